/*
 * Builder sets only a main background colour, which the built style returns; unset gives null.
 */
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/** Stand-in for the native ad templates' style: the main background alone. */
public class NativeTemplateStyle {

    private final ColorDrawable mainBackgroundColor;

    private NativeTemplateStyle(ColorDrawable mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {

        private ColorDrawable mainBackgroundColor;

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            this.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle(mainBackgroundColor);
        }
    }
}
