/*
 * Computes per-item insets so every column ends up equally wide and every gap, outer edges
 * included, is spacing pixels.
 */
package app.animation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts an equal gap of spacing pixels around and between the cells of a grid (outer edges
 * included); items spanning several columns get the gaps of their first and last column.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            // Without grid layout params the gap is split evenly, so two neighbouring halves make
            // one full gap.
            outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) layoutManager;
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = grid.getSpanCount();
        int column = params.getSpanIndex();
        int spanSize = Math.max(1, params.getSpanSize());
        // Left and right shares add up to spacing between neighbours and at both edges.
        outRect.left = spacing - column * spacing / spanCount;
        // Example with spacing 12 and 3 columns: column 0 gets left 12, right 4; column 1 left 8,
        // right 8; column 2 left 4, right 12, so neighbours add 4+8 and 8+4.
        outRect.right = (column + spanSize) * spacing / spanCount;
        int position = parent.getChildAdapterPosition(view);
        // Only the first row gets a top gap and every row a bottom one, so rows end up spacing
        // apart; an item without an adapter position gets no top.
        boolean firstRow = position != RecyclerView.NO_POSITION
                && grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
        outRect.top = firstRow ? spacing : 0;
        outRect.bottom = spacing;
    }
}
