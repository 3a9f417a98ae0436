/*
 * Tests of the matchers through the facade, as a user's test calls them: one test a job, each with
 * a match and a mismatch, and the rules the jobs rest on.
 */
package com.quatelix;

import static com.quatelix.WicketMatchers.*;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.*;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.behavior.AttributeAppender;
import org.apache.wicket.feedback.FeedbackMessage;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.basic.MultiLineLabel;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.link.BookmarkablePageLink;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;
import org.apache.wicket.markup.html.pages.AccessDeniedPage;
import org.apache.wicket.markup.html.pages.PageExpiredErrorPage;
import org.apache.wicket.model.Model;
import org.apache.wicket.request.mapper.parameter.PageParameters;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.jupiter.api.Test;

class WicketMatchersTest {

    /**
     * Declared before the components because building a component reads the application that
     * WicketTester binds to the thread; each test gets a fresh instance, so parent and label start
     * detached, with no messages or behaviors.
     */
    private final WicketTester tester = new WicketTester();
    private final WebMarkupContainer parent = new WebMarkupContainer("parent");
    private final Label label = new Label("label", "hello");

    @Test
    void requiredMatchesOnlyRequiredFormComponents() {
        assertThat(new TextField<String>("field").setRequired(true), required());
        assertThat(new TextField<String>("field"), not(required()));
        assertThat(label, not(required()));
        // The mismatch is reported by the instanceOf step of feature, so the message names
        // FormComponent rather than the required flag.
        AssertionError error = assertThrows(AssertionError.class, () -> assertThat(label, required()));
        assertThat(error.getMessage(), containsString("FormComponent"));
    }

    @Test
    void labelLooksAmongDirectChildren() {
        // MultiLineLabel is not a Label subclass, so its text "other" is never seen by label(...),
        // and the match holds only through the Label child.
        parent.add(label, new MultiLineLabel("text", "other"));
        assertThat(parent, label("hello"));
        assertThat(parent, label(startsWith("hel")));
        assertThat(parent, not(label("other")));
        // A Label is not a MarkupContainer, so it fails before its own text is read.
        assertThat(label, not(label("hello")));
        // Only direct children are searched: outer holds parent, and the Label one level further
        // down is not reached.
        assertThat(new WebMarkupContainer("outer").add(parent), not(label("hello")));
    }

    @Test
    void hasIdMatchesWicketId() {
        assertThat(label, hasId("label"));
        assertThat(label, not(hasId(startsWith("x"))));
    }

    @Test
    void hiddenOrDisabledParentHidesOrDisablesChild() {
        parent.add(label);
        assertThat(label, both(visibleInHierarchy()).and(enabledInHierarchy()));
        // isVisibleInHierarchy also checks the parents, so hiding the parent is enough to hide the
        // label; the same holds for enabling below.
        parent.setVisible(false);
        assertThat(label, not(visibleInHierarchy()));
        parent.setEnabled(false);
        assertThat(label, not(enabledInHierarchy()));
    }

    @Test
    void hasModelObjectMatchesDefaultModelObject() {
        assertThat(label, hasModelObject("hello"));
        assertThat(label, hasModelObject(endsWith("lo")));
        assertThat(label, not(hasModelObject("other")));
    }

    @Test
    void listViewThatMatchesOnlyListViews() {
        ListView<String> list = new ListView<>("list", List.of("a", "b")) {
            @Override
            protected void populateItem(ListItem<String> item) {
            }
        };
        assertThat(list, listViewThat(hasItem("a")));
        assertThat(list, not(listViewThat(hasItem("c"))));
        // The model object holds "a", yet a Label is not a ListView, so the instanceOf step fails
        // first.
        assertThat(new Label("label", Model.ofList(List.of("a"))), not(listViewThat(hasItem("a"))));
    }

    @Test
    void multiLineLabelMatchesOnlyMultiLineLabels() {
        assertThat(new MultiLineLabel("text", "a\nb"), multiLineLabel("a\nb"));
        assertThat(new MultiLineLabel("text", "a\nb"), not(multiLineLabel(containsString("c"))));
        assertThat(new Label("text", "a\nb"), not(multiLineLabel("a\nb")));
    }

    @Test
    void bookmarkableLinkNeedsSamePageClassAndParameters() {
        PageParameters params = new PageParameters().add("id", 7);
        BookmarkablePageLink<Void> plain = new BookmarkablePageLink<>("link", AccessDeniedPage.class);
        BookmarkablePageLink<Void> withParams = new BookmarkablePageLink<>("link", AccessDeniedPage.class, params);
        assertThat(plain, bookmarkableLink(AccessDeniedPage.class));
        assertThat(plain, not(bookmarkableLink(PageExpiredErrorPage.class)));
        // The one-argument form compares with an empty PageParameters, so a link that carries id=7
        // does not match it.
        assertThat(withParams, not(bookmarkableLink(AccessDeniedPage.class)));
        // A separately built PageParameters with the same entry matches, so parameters are
        // compared with equals, not by identity.
        assertThat(withParams, bookmarkableLink(AccessDeniedPage.class, new PageParameters().add("id", 7)));
        assertThat(withParams, not(bookmarkableLink(AccessDeniedPage.class, new PageParameters().add("id", 8))));
        assertThat(label, not(bookmarkableLink(AccessDeniedPage.class)));
    }

    @Test
    void hasParentAndHasChild() {
        parent.add(label);
        assertThat(label, hasParent(sameInstance(parent)));
        assertThat(label, not(hasParent(nullValue())));
        // hasId is inferred here as a Matcher<Component>, which fits the Matcher<? super
        // Component> that hasChild takes.
        assertThat(parent, hasChild(hasId("label")));
        assertThat(parent, not(hasChild(hasId("other"))));
    }

    @Test
    void hasLabelMatchesLabelModelObject() {
        TextField<String> field = new TextField<>("field");
        // Without setLabel, getLabel gives null, which fails the instanceOf step, so even a
        // matcher for a null object does not match.
        assertThat(field, not(hasLabel(nullValue(String.class))));
        field.setLabel(Model.of("Name"));
        assertThat(field, hasLabel("Name"));
        assertThat(field, not(hasLabel(startsWith("x"))));
    }

    @Test
    void hasBehaviorByInstanceMatcherOrClass() {
        AttributeAppender appender = AttributeModifier.append("class", "x");
        label.add(appender);
        assertThat(label, hasBehavior(appender));
        assertThat(label, hasBehavior(sameInstance(appender)));
        // The class form matches subclasses: the appender is an AttributeAppender, which extends
        // AttributeModifier.
        assertThat(label, hasBehavior(AttributeModifier.class));
        // A different behavior built by replace is not among the label's behaviors, so the
        // instance form does not match it.
        assertThat(label, not(hasBehavior(AttributeModifier.replace("class", "x"))));
        assertThat(parent, not(hasBehavior(AttributeModifier.class)));
    }

    @Test
    void hasTagFindsMarkupIdInRenderedDocument() {
        // setOutputMarkupId makes the rendered tag carry the id attribute that hasTag looks for.
        tester.startComponentInPage(label.setOutputMarkupId(true));
        // The tester form reads the last response when the assertion runs; the string form below
        // reads the same response now.
        assertThat(label, hasTag(tester));
        assertThat(label, hasTag(tester.getLastResponseAsString()));
        // A label that was never rendered has no tag with its markup id in the response.
        assertThat(new Label("other", "x"), not(hasTag(tester)));
    }

    @Test
    void hasErrorNeedsErrorLevelOrAbove() {
        // A warning is below ERROR, so hasError fails until an error message is added.
        label.warn("careful");
        assertThat(label, not(hasError()));
        label.error("broken");
        assertThat(label, hasError());
    }

    @Test
    void hasFeedbackMatchesLevelAndTextOfOneMessage() {
        label.error("bad");
        label.info("fine");
        assertThat(label, hasFeedback(FeedbackMessage.ERROR, "bad"));
        assertThat(label, hasFeedback(greaterThan(FeedbackMessage.WARNING), startsWith("b")));
        // An ERROR message and a "fine" message both exist, but not as one message, so this does
        // not match.
        assertThat(label, not(hasFeedback(FeedbackMessage.ERROR, "fine")));
    }

    @Test
    void modelThatMatchesModelObject() {
        assertThat(Model.of("x"), modelThat("x"));
        assertThat(Model.of("x"), not(modelThat(startsWith("y"))));
    }
}
