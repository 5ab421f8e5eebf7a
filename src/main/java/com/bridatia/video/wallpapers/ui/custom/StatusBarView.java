/*
 * Fills its width, and takes the status bar's height whatever the parent asks. The color comes
 * from the statusBarColor attribute, read once when inflated.
 */
package com.bridatia.video.wallpapers.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.core.common.main.Styleables;

import com.bridatia.video.wallpapers.R;

/**
 * Spacer as tall as the system status bar, so content laid out below it starts under the bar;
 * filled with statusBarColor.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attributes the color stays 0, which is fully transparent.
        int color = 0;
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.StatusBarView);
            // Index 0 of Styleables.StatusBarView; a missing attribute also gives 0.
            color = attributes.getColor(0, 0);
            attributes.recycle();
        }
        setBackgroundColor(color);
    }

    /** The status bar height of this device, or the usual 24dp when the system does not say. */
    public static int statusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimension, which selects the app's
        // default.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        return resources.getDimensionPixelSize(R.dimen.status_bar_default_height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores heightMeasureSpec, so the view is as tall as the status bar even in a
        // smaller parent.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight(getContext()));
    }
}
