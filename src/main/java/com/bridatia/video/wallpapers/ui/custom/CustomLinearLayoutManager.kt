/*
 * Horizontal, non-reversed LinearLayoutManager created without a context. Its smooth scroll
 * override reads the first and last visible positions, then throws NullPointerException.
 */
package com.bridatia.video.wallpapers.ui.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager protected constructor() : LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val firstVisibleItem = findFirstVisibleItemPosition()
        val lastVisibleItem = findLastVisibleItemPosition()

        throw NullPointerException()
    }
}
