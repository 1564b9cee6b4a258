// Stands for Material's MaterialAttributes.resolveTypedValueOrThrow: the theme's value of an attribute.
package com.google.android.material.resources;

import android.content.Context;
import android.util.TypedValue;

public final class MaterialAttributes {
    private MaterialAttributes() {
    }

    /**
     * The attribute comes before the context here, while Material's method takes the context
     * first.
     */
    public static TypedValue resolveTypedValueOrThrow(int attributeResId, Context context, String errorMessageComponent) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attributeResId, value, true)) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. "
                            + "You can either set the attribute in your theme or update your theme to inherit from "
                            + "Theme.MaterialComponents (or a descendant).",
                    errorMessageComponent, context.getResources().getResourceName(attributeResId)));
        }
        return value;
    }
}
