/*
 * Matchers for Wicket components by their state: required, wicket id, visibility and enablement in
 * the hierarchy, model object, child label, list view, multi-line label and bookmarkable link. An
 * item of another kind than the one a matcher is for does not match. The value forms are the
 * matcher forms with equalTo.
 */
package com.quatelix.matchers;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.instanceOf;

import java.util.function.Function;

import org.apache.wicket.Component;
import org.apache.wicket.MarkupContainer;
import org.apache.wicket.Page;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.basic.MultiLineLabel;
import org.apache.wicket.markup.html.form.FormComponent;
import org.apache.wicket.markup.html.link.BookmarkablePageLink;
import org.apache.wicket.markup.html.list.ListView;
import org.apache.wicket.request.mapper.parameter.PageParameters;
import org.hamcrest.FeatureMatcher;
import org.hamcrest.Matcher;

@SuppressWarnings("unchecked")
public class ComponentMatchers {

    /**
     * Matches an item of the given type whose feature, read by the function, the matcher matches.
     * An item of another type, or null, is a mismatch; the function is then not called.
     */
    static <T, U> Matcher<T> feature(Class<U> type, String name, Function<U, ?> value, Matcher<?> matcher) {
        Matcher<Object> feature = new FeatureMatcher<Object, Object>((Matcher<Object>) matcher, name, name) {
            @Override
            protected Object featureValueOf(Object actual) {
                return value.apply(type.cast(actual));
            }
        };
        return (Matcher<T>) (Matcher<?>) allOf(instanceOf(type), feature);
    }

    public static <T extends Component> Matcher<T> required() {
        return feature(FormComponent.class, "required", FormComponent::isRequired, equalTo(true));
    }

    public static <T extends Component> Matcher<T> label(Matcher<?> value) {
        Matcher<Component> label = feature(Label.class, "label with model object", Label::getDefaultModelObject, value);
        return feature(MarkupContainer.class, "children", Function.identity(), hasItem(label));
    }

    public static <T extends Component> Matcher<T> label(String value) {
        return label(equalTo(value));
    }

    public static <T extends Component> Matcher<T> hasId(String id) {
        return hasId(equalTo(id));
    }

    public static <T extends Component> Matcher<T> hasId(Matcher<String> idMatcher) {
        return feature(Component.class, "id", Component::getId, idMatcher);
    }

    public static <T extends Component> Matcher<T> visibleInHierarchy() {
        return feature(Component.class, "visible in hierarchy", Component::isVisibleInHierarchy, equalTo(true));
    }

    public static <T extends Component> Matcher<T> enabledInHierarchy() {
        return feature(Component.class, "enabled in hierarchy", Component::isEnabledInHierarchy, equalTo(true));
    }

    public static <T extends Component> Matcher<T> hasModelObject(Matcher<?> m) {
        return feature(Component.class, "model object", Component::getDefaultModelObject, m);
    }

    public static <T extends Component> Matcher<T> hasModelObject(Object o) {
        return hasModelObject(equalTo(o));
    }

    public static <T extends Component> Matcher<T> listViewThat(Matcher<?> items) {
        return feature(ListView.class, "list", ListView::getDefaultModelObject, items);
    }

    public static <T extends Component> Matcher<T> multiLineLabel(Matcher<String> value) {
        return feature(MultiLineLabel.class, "text", MultiLineLabel::getDefaultModelObjectAsString, value);
    }

    public static <T extends Component> Matcher<T> multiLineLabel(String value) {
        return multiLineLabel(equalTo(value));
    }

    /** Matches a link to exactly that page class with no page parameters. */
    public static <T extends Component, S extends Page> Matcher<T> bookmarkableLink(Class<S> clazz) {
        return bookmarkableLink(clazz, new PageParameters());
    }

    public static <T extends Component, S extends Page> Matcher<T> bookmarkableLink(Class<S> clazz, PageParameters params) {
        return allOf(feature(BookmarkablePageLink.class, "page class", BookmarkablePageLink::getPageClass, equalTo(clazz)),
                feature(BookmarkablePageLink.class, "page parameters", BookmarkablePageLink::getPageParameters, equalTo(params)));
    }
}
