/*
 * Checks that CustomGridLayoutManager, when asked to smooth-scroll to a distant position, first
 * jumps near the target. The test builds a 300x600 RecyclerView with 300 items of 100 px in 3
 * columns and lays it out by hand. It reads the visible span, requests a smooth scroll to 200,
 * lays out again, and checks where the list landed relative to a distance derived from that span.
 */
package com.bridatia.video.wallpapers.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomGridLayoutManagerTest {

    @Test
    public void farTargetJumpsNearItBeforeTheSmoothScroll() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // Each item is 100 px tall, so six rows (18 items, positions 0 to 17) fill the 600
                // px height.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(view) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 300; }
        });
        activity.setContentView(recyclerView, new FrameLayout.LayoutParams(300, 600));
        // Measuring and laying out by hand makes the visible positions available synchronously,
        // without waiting for a frame.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 300, 600);
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // With first 0 and last 17, diff = 17 * 5 / 2 = 85 / 2, which integer division truncates
        // to 42, so the expected landing item is 200 - 42 = 158.
        int diff = (last - first) * 5 / 2;

        layoutManager.smoothScrollToPosition(recyclerView, null, 200);
        // Laying out again is what moves the list to the jumped-to position before the assertions
        // read it.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 300, 600);

        // The jump brings 200 - diff into view; the smooth scroll covers the rest.
        assertTrue(layoutManager.findFirstVisibleItemPosition() <= 200 - diff);
        // Exactly 158, not just at most: 158 ends its row (156 to 158), so a row aligned to the
        // bottom edge makes it the last visible item.
        assertEquals(200 - diff, layoutManager.findLastVisibleItemPosition());
    }
}
