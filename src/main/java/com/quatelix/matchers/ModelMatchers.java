/*
 * Matches a Wicket model by its object. The value form is the matcher form with equalTo.
 */
package com.quatelix.matchers;

import static com.quatelix.matchers.ComponentMatchers.feature;
import static org.hamcrest.Matchers.equalTo;

import org.apache.wicket.model.IModel;
import org.hamcrest.Matcher;

public class ModelMatchers {

    public static <T> Matcher<IModel<?>> modelThat(T modelObject) {
        return modelThat(equalTo(modelObject));
    }

    public static Matcher<IModel<?>> modelThat(Matcher<?> modelObject) {
        return feature(IModel.class, "model object", IModel::getObject, modelObject);
    }
}
