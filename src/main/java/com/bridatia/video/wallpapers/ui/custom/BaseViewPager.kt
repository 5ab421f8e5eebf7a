package com.bridatia.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

open class BaseViewPager : ViewPager {

    var scrollDuration = 1000
    var touched = true

    constructor(context: Context) : super(context) {
        initScroller()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initScroller()
    }

    /**
     * Puts a FixedDurationScroller into the ViewPager field "mScroller" by reflection. On any failure the
     * error is printed and the default scroller stays. The value of scrollDuration at construction
     * is used, so later changes do not reach the scroller.
     */
    private fun initScroller() {
        try {
            val scrollerField: Field = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField.set(this, FixedDurationScroller(context, scrollDuration))
        } catch (e: Exception) {
            print(BaseViewPager::class.java.name + e.toString())
        }
    }

    /**
     * While touched is false the pager neither intercepts nor handles touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!touched) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!touched) false else super.onTouchEvent(ev)
    }

    // Scroller that ignores the requested duration of every scroll and uses a fixed one
    class FixedDurationScroller(
        context: Context,
        var fixedDuration: Int, interpolator: Interpolator = DecelerateInterpolator()
    ) : Scroller(context, interpolator) {

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, fixedDuration)
        }

        /**
         * An explicit duration is replaced by fixedDuration too; ViewPager always passes one.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, fixedDuration)
        }
    }
}
