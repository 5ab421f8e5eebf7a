/*
 * Grid layout manager whose smooth scroll first jumps close to a distant target, so the animated
 * part covers only a short run of items.
 */
package com.bridatia.video.wallpapers.ui.custom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CustomGridLayoutManager(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {

        val firstVisibleItem = findFirstVisibleItemPosition()
        val lastVisibleItem = findLastVisibleItemPosition()

        val visible = lastVisibleItem - firstVisibleItem
        // With first visible 10 and last 19, visible is 9, diff is 22 and mid is 14. For target
        // 100 the distance of 86 exceeds 22, so it jumps to 78 and then animates the last 22
        // positions.
        val diff = visible * 5 / 2

        val midVisibleItem = (firstVisibleItem + lastVisibleItem) ushr 1
        // Jump near the target first so that the smooth scroll stays short
        if (Math.abs(midVisibleItem - position) > diff) {
            scrollToPosition(
                if (position < midVisibleItem)
                    position + diff
                else
                    position - diff
            )
        }

        val smoothScroller = LinearSmoothScroller(recyclerView.context)
        // The scroller animates the rest of the way from wherever the jump left the list.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
