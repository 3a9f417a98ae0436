/*
 * Matches a Wicket container by its direct children.
 */
package com.quatelix.matchers;

import static com.quatelix.matchers.ComponentMatchers.feature;
import static org.hamcrest.Matchers.hasItem;

import java.util.function.Function;

import org.apache.wicket.Component;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.hamcrest.Matcher;

public class ContainerWithChild {

    /**
     * Any other component, even a container that is not a WebMarkupContainer, does not match;
     * identity hands the container itself to hasItem, which iterates it over its children.
     */
    public static Matcher<WebMarkupContainer> hasChild(Matcher<? super Component> child) {
        return feature(WebMarkupContainer.class, "children", Function.identity(), hasItem(child));
    }
}
