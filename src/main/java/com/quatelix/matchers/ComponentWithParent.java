/*
 * Matches a Wicket component by its parent container.
 */
package com.quatelix.matchers;

import static com.quatelix.matchers.ComponentMatchers.feature;

import org.apache.wicket.Component;
import org.hamcrest.Matcher;

public class ComponentWithParent {

    public static <T extends Component> Matcher<T> hasParent(Matcher<?> parent) {
        return feature(Component.class, "parent", Component::getParent, parent);
    }
}
