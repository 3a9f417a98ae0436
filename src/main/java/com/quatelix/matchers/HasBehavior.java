/*
 * Matches a Wicket component by the behaviors added to it: a given one, one that a matcher matches,
 * or one of a given class or its subclasses.
 */
package com.quatelix.matchers;

import static com.quatelix.matchers.ComponentMatchers.feature;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.instanceOf;

import org.apache.wicket.Component;
import org.apache.wicket.behavior.Behavior;
import org.hamcrest.Matcher;

public class HasBehavior {

    public static <T extends Component> Matcher<T> hasBehavior(Behavior b) {
        return hasBehavior(equalTo(b));
    }

    public static <T extends Component> Matcher<T> hasBehavior(Matcher<? super Behavior> behavior) {
        return feature(Component.class, "behaviors", Component::getBehaviors, hasItem(behavior));
    }

    public static <T extends Component> Matcher<T> hasBehavior(Class<? extends Behavior> behaviorClazz) {
        return hasBehavior(instanceOf(behaviorClazz));
    }
}
