package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the native ad templates' view: shows the ad's headline on the style's background. */
public class TemplateView extends FrameLayout {

    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        // The attributes, which pick the SDK's small or medium layout, are not read here.
        super(context, attrs);
        headline = new TextView(context);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        headline.setPadding(padding, padding, padding, padding);
        addView(headline);
    }

    public void setStyles(NativeTemplateStyle styles) {
        setBackground(styles.getMainBackgroundColor());
    }

    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
    }
}
