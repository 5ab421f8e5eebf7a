/*
 * Gives the custom-view attribute arrays one place to be read from; callers index the TypedArray
 * by the positions noted, as AnimatedPreviewView does with 0 and 1.
 */
package app.core.common.main;

import com.bridatia.video.wallpapers.R;

/**
 * Attribute sets of the app's custom views, in the order their index constants read them.
 */
public final class Styleables {
    /** 0 starHeight, 1 starPadding (spacing), 2 starRating, 3 starWidth. */
    public static final int[] RatingBar = R.styleable.RatingBar;
    /** 0 statusBarColor. */
    public static final int[] StatusBarView = R.styleable.StatusBarView;
    /** 0 previewColor, 1 previewTextColor. */
    public static final int[] AnimatedPreviewView = R.styleable.AnimatedPreviewView;

    private Styleables() {
    }
}
