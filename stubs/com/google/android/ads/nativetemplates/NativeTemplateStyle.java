package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/** Stand-in for the native ad templates' style: the main background alone, set by Builder.b. */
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

        /** Sets the main background. */
        public Builder b(ColorDrawable mainBackgroundColor) {
            this.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle(mainBackgroundColor);
        }
    }
}
