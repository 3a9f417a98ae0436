/*
 * Gathers Hamcrest matcher factories for Wicket components, form components, models and rendered
 * markup behind one class, so a test needs only one static import. Every method forwards its
 * arguments unchanged to a static factory on one of the matcher classes and returns that result.
 * It keeps no state and needs no call order. Most methods are generic in a component type bounded
 * by Component, which the compiler infers from where the matcher is used, so one factory serves
 * any component subtype.
 */
package com.quatelix;

import com.quatelix.matchers.ComponentMatchers;
import com.quatelix.matchers.ComponentWithParent;
import com.quatelix.matchers.ContainerWithChild;
import com.quatelix.matchers.FormComponentMatchers;
import com.quatelix.matchers.HasBehavior;
import com.quatelix.matchers.HasCorrespondingTag;
import com.quatelix.matchers.HasFeedbackMessage;
import com.quatelix.matchers.ModelMatchers;

import org.apache.wicket.Component;
import org.apache.wicket.Page;
import org.apache.wicket.behavior.Behavior;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.form.FormComponent;
import org.apache.wicket.model.IModel;
import org.apache.wicket.request.mapper.parameter.PageParameters;
import org.apache.wicket.util.tester.BaseWicketTester;
import org.hamcrest.Matcher;

/**
 * Suppresses unchecked warnings for every method in the class, so a method added here will not
 * warn about unchecked conversions in its delegate's return type.
 */
@SuppressWarnings("unchecked")
public class WicketMatchers {

    /**
     * Matches component that is required.
     *
     * @param <T>
     *            type of the component
     */
    public static <T extends Component> Matcher<T> required() {
        return ComponentMatchers.required();
    }

    /**
     * Matches components that have a child label that matches the matcher.
     *
     * @param <T>
     *            type of the component
     */
    public static <T extends Component> Matcher<T> label(Matcher<?> value) {
        // With a String argument the String overload is chosen. A bare null literal fits both
        // overloads, so the call does not compile without a cast.
        return ComponentMatchers.label(value);
    }

    /**
     * Matches components that have a child label with certain model object.
     *
     * @param <T>
     *            type of the component
     */
    public static <T extends Component> Matcher<T> label(String value) {
        return ComponentMatchers.label(value);
    }

    /**
     * Matches components with certain wicket-id.
     *
     * @param <T>
     *            type of the component
     * @param id
     *            expected wicket id
     */
    public static <T extends Component> Matcher<T> hasId(String id) {
        // Forwards to the String overload of the delegate. The Matcher overload below is chosen
        // only when the argument is typed as a Matcher.
        return ComponentMatchers.hasId(id);
    }

    /**
     * Matches components with matching wicket-id.
     *
     * @param <T>
     *            type of the component
     * @param idMatcher
     *            matcher for the expected wicket id
     */
    public static <T extends Component> Matcher<T> hasId(Matcher<String> idMatcher) {
        return ComponentMatchers.hasId(idMatcher);
    }

    /**
     * Matches components that are visibleInHierarchy.
     *
     * @param <T>
     *            type of the component
     */
    public static <T extends Component> Matcher<T> visibleInHierarchy() {
        return ComponentMatchers.visibleInHierarchy();
    }

    /**
     * Matches components that are enabledInHierarchy.
     *
     * @param <T>
     *            type of the component
     */
    public static <T extends Component> Matcher<T> enabledInHierarchy() {
        return ComponentMatchers.enabledInHierarchy();
    }

    /**
     * Matches component which model object matches the matcher.
     *
     * @param <T>
     *            type of the component
     * @param m
     *            matcher for model object of the component
     */
    public static <T extends Component> Matcher<T> hasModelObject(Matcher<?> m) {
        // A Matcher argument goes to this overload, the more specific one, not to the Object one
        // below. To compare the model object with a Matcher instance itself, cast the argument to
        // Object.
        return ComponentMatchers.hasModelObject(m);
    }

    /**
     * Matches component which model object is equal with given object
     *
     * @param <T>
     *            type of the component
     * @param o
     *            expected model object
     */
    public static <T extends Component> Matcher<T> hasModelObject(Object o) {
        // Reached for any argument not statically typed as a Matcher. How equality is decided is
        // left to the delegate.
        return ComponentMatchers.hasModelObject(o);
    }

    /**
     * Matches a list view whose items match the matcher.
     *
     * @param <T>
     *            type of the component
     * @param items
     *            matcher for the modelObject of the listView
     */
    public static <T extends Component> Matcher<T> listViewThat(Matcher<?> items) {
        return ComponentMatchers.listViewThat(items);
    }

    /**
     * Matches a multiline label whose contents match the matcher.
     *
     * @param <T>
     *            type of the component
     * @param value
     *            matcher for contents of the label
     */
    public static <T extends Component> Matcher<T> multiLineLabel(Matcher<String> value) {
        return ComponentMatchers.multiLineLabel(value);
    }

    /**
     * Matches a multiline label
     *
     * @param value
     *            contents of the multilabel
     */
    public static <T extends Component> Matcher<T> multiLineLabel(String value) {
        // Passing the content as a String selects this overload. A String matcher selects the one
        // above.
        return ComponentMatchers.multiLineLabel(value);
    }

    /**
     * BookmarkableLink to page without any page parameters
     *
     * @param clazz
     *            class of the target page
     */
    public static <T extends Component, S extends Page> Matcher<T> bookmarkableLink(Class<S> clazz) {
        return ComponentMatchers.bookmarkableLink(clazz);
    }

    /**
     * BookmarkableLink to page with page parameters
     */
    public static <T extends Component, S extends Page> Matcher<T> bookmarkableLink(Class<S> clazz, PageParameters params) {
        // Same generic shape as the one-argument form, and the parameters go to the delegate as
        // given.
        return ComponentMatchers.bookmarkableLink(clazz, params);
    }

    public static <T extends Component> Matcher<T> hasParent(Matcher<?> parent) {
        // Like the other component factories, T is inferred from the assertion target, while the
        // parent matcher is unbounded.
        return ComponentWithParent.hasParent(parent);
    }

    /**
     * Matches containers that have a child matching the matcher.
     *
     * @param child
     *            matcher for child component
     */
    public static Matcher<WebMarkupContainer> hasChild(Matcher<? super Component> child) {
        // The return type is fixed to WebMarkupContainer rather than generic. It can be applied
        // only where the value under test is a WebMarkupContainer or subtype, and the child
        // matcher must accept any Component.
        return ContainerWithChild.hasChild(child);
    }

    public static <T extends FormComponent<?>> Matcher<T> hasLabel(Matcher<String> label) {
        // Generic over FormComponent subtypes, unlike the String overload below, whose return type
        // is fixed.
        return FormComponentMatchers.hasLabel(label);
    }

    public static Matcher<FormComponent<?>> hasLabel(String label) {
        // Returns a matcher typed exactly to FormComponent with a wildcard. Where a matcher for a
        // specific FormComponent subtype is required, the Matcher overload above may be needed.
        return FormComponentMatchers.hasLabel(label);
    }

    /**
     * Matches Component with certain behavior
     *
     * @param b
     *            expected behavior
     */
    public static <T extends Component> Matcher<T> hasBehavior(Behavior b) {
        // One of three overloads that differ only in parameter type: a Behavior instance, a
        // matcher over behaviors, or a behavior class. A null literal fits all three and will not
        // compile uncast.
        return HasBehavior.hasBehavior(b);
    }

    /**
     * Matches component with behavior that matches a matcher
     *
     * @param behavior
     *            expected behaviorMatcher
     */
    public static <T extends Component> Matcher<T> hasBehavior(Matcher<? super Behavior> behavior) {
        // The wildcard bound lets matchers written for Behavior or any supertype of it be passed.
        return HasBehavior.hasBehavior(behavior);
    }

    /**
     * Matches Component with behavior of the given class
     *
     * @param behaviorClazz
     *            expected behavior class
     */
    public static <T extends Component> Matcher<T> hasBehavior(Class<? extends Behavior> behaviorClazz) {
        return HasBehavior.hasBehavior(behaviorClazz);
    }

    /**
     * Matches component's markup in document
     *
     * @param <T>
     *            type of the component
     * @param response
     *            document containing markup to match
     */
    public static <T extends Component> HasCorrespondingTag<T> hasTag(String response) {
        // Returns the concrete HasCorrespondingTag type rather than plain Matcher, so whatever
        // HasCorrespondingTag offers beyond Matcher stays reachable from the caller.
        return HasCorrespondingTag.hasTag(response);
    }

    public static <T extends Component> HasCorrespondingTag<T> hasTag(BaseWicketTester wicketTester) {
        // Takes the tester instead of a response string. The delegate decides which markup is read
        // from it.
        return HasCorrespondingTag.hasTag(wicketTester);
    }

    /**
     * Matches component that has error feedback message attached
     *
     * @param <T>
     *            type of the component
     */
    public static <T extends Component> Matcher<T> hasError() {
        return HasFeedbackMessage.hasError();
    }

    /**
     * Matches feedback message with matching level number and message
     *
     * @param level
     *            matcher for level
     * @param message
     *            matcher for message
     */
    public static <T extends Component> Matcher<T> hasFeedback(Matcher<Integer> level, Matcher<?> message) {
        // The level is matched as an Integer, so the level matcher must be typed for Integer.
        return HasFeedbackMessage.hasFeedback(level, message);
    }

    /**
     * Matches feedback with given level and message
     *
     * @param <T>
     *            type of the component
     * @param level
     *            level of message to match against
     * @param message
     *            message to match against
     */
    public static <T extends Component> Matcher<T> hasFeedback(int level, String message) {
        // The int level is passed straight through to the delegate. No range check is made here.
        return HasFeedbackMessage.hasFeedback(level, message);
    }

    /**
     * Matches IModel against expected model object
     *
     * @param modelObject
     *            expected modelObject
     */
    public static <T> Matcher<IModel<?>> modelThat(T modelObject) {
        // Generic in the expected value only, and the returned matcher is always typed for IModel
        // with a wildcard. A Matcher argument goes to the overload below, the more specific one.
        return ModelMatchers.modelThat(modelObject);
    }

    public static Matcher<IModel<?>> modelThat(Matcher<?> modelObject) {
        // Takes over whenever the argument is statically a Matcher, so the given matcher is passed
        // to the delegate rather than treated as an expected value.
        return ModelMatchers.modelThat(modelObject);
    }
}
