/*
 * App bar behavior that lets nested scrolling move the bar only when the scrolling list is long
 * enough, and never handles flings. The decision made when a nested scroll starts is stored, and
 * it also gates direct drags on the bar.
 */
package com.bridatia.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

class CustomBehavior : AppBarLayout.Behavior {

    private var allowDrag = true
    private var minItemCount = 10

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // A RecyclerView target needs more than 10 items; a null adapter counts as 0 and blocks.
        // Any other target is allowed.
        allowDrag = if (target is RecyclerView) target.adapter?.itemCount ?: 0 > minItemCount else true
        return allowDrag && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        return allowDrag && super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Returning false without calling super leaves every fling unhandled by the app bar.
        return false
    }
}
