/*
 * Matches a Wicket form component by the object of its label model. A form component with no
 * label model does not match. The value form is the matcher form with equalTo.
 */
package com.quatelix.matchers;

import static com.quatelix.matchers.ComponentMatchers.feature;
import static com.quatelix.matchers.ModelMatchers.modelThat;
import static org.hamcrest.Matchers.equalTo;

import org.apache.wicket.markup.html.form.FormComponent;
import org.hamcrest.Matcher;

public class FormComponentMatchers {

    public static <T extends FormComponent<?>> Matcher<T> hasLabel(Matcher<String> label) {
        return feature(FormComponent.class, "label", FormComponent::getLabel, modelThat(label));
    }

    public static Matcher<FormComponent<?>> hasLabel(String label) {
        return hasLabel(equalTo(label));
    }
}
