/*
 * Matches a Wicket component whose markup stands in a rendered document: the document holds a tag
 * whose id attribute is the component's markup id. The document is read when the matcher runs.
 */
package com.quatelix.matchers;

import java.util.function.Supplier;

import org.apache.wicket.Component;
import org.apache.wicket.util.tester.BaseWicketTester;
import org.apache.wicket.util.tester.TagTester;
import org.hamcrest.Description;
import org.hamcrest.TypeSafeMatcher;

public class HasCorrespondingTag<T extends Component> extends TypeSafeMatcher<T> {

    private final Supplier<String> document;

    private HasCorrespondingTag(Supplier<String> document) {
        this.document = document;
    }

    public static <T extends Component> HasCorrespondingTag<T> hasTag(String response) {
        return new HasCorrespondingTag<>(() -> response);
    }

    /** Matches against the tester's last response. */
    public static <T extends Component> HasCorrespondingTag<T> hasTag(BaseWicketTester wicketTester) {
        return new HasCorrespondingTag<>(wicketTester::getLastResponseAsString);
    }

    @Override
    protected boolean matchesSafely(T component) {
        return TagTester.createTagByAttribute(document.get(), "id", component.getMarkupId()) != null;
    }

    @Override
    public void describeTo(Description description) {
        description.appendText("a component with a tag in the document");
    }

    @Override
    protected void describeMismatchSafely(T component, Description mismatch) {
        mismatch.appendText("no tag has id ").appendValue(component.getMarkupId());
    }
}
