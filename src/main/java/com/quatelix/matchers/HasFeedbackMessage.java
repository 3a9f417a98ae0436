/*
 * Matches a Wicket component by the feedback messages it holds. Level and message are matched on
 * one and the same message.
 */
package com.quatelix.matchers;

import static com.quatelix.matchers.ComponentMatchers.feature;
import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.anything;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.greaterThanOrEqualTo;
import static org.hamcrest.Matchers.hasItem;

import org.apache.wicket.Component;
import org.apache.wicket.feedback.FeedbackMessage;
import org.hamcrest.Matcher;

public class HasFeedbackMessage {

    /** Matches a component holding a message of level ERROR or above. */
    public static <T extends Component> Matcher<T> hasError() {
        return hasFeedback(greaterThanOrEqualTo(FeedbackMessage.ERROR), anything());
    }

    public static <T extends Component> Matcher<T> hasFeedback(Matcher<Integer> level, Matcher<?> message) {
        Matcher<Object> feedback = allOf(feature(FeedbackMessage.class, "level", FeedbackMessage::getLevel, level),
                feature(FeedbackMessage.class, "message", FeedbackMessage::getMessage, message));
        return feature(Component.class, "feedback messages", Component::getFeedbackMessages, hasItem(feedback));
    }

    public static <T extends Component> Matcher<T> hasFeedback(int level, String message) {
        return hasFeedback(equalTo(level), equalTo(message));
    }
}
