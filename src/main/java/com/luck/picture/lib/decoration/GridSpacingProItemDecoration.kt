package com.luck.picture.lib.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing with separate horizontal and vertical gaps (the library's GridSpacingItemDecoration
 * takes one gap for both). With includeEdge the outer edges get the gaps too.
 */
class GridSpacingProItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // Assumes every item takes one span.
        val column = position % spanCount
        if (includeEdge) {
            // Three spans, gap 30: columns get left/right 30/10, 20/20 and 10/30, so every gap,
            // edges included, is 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
            outRect.right = (column + 1) * horizontalSpacing / spanCount
            // Only the first row gets a top gap; every row gets a bottom gap.
            if (position < spanCount) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        } else {
            // Three spans, gap 30: columns get left/right 0/20, 10/10 and 20/0, so inner gaps are
            // 30 and edges 0.
            outRect.left = column * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
            // Every row but the first gets the vertical gap above it.
            if (position >= spanCount) outRect.top = verticalSpacing
        }
    }
}
