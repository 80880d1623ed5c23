package com.pridedex.base.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.apache.log4j.Logger

/**
 * GridLayoutManager that logs, instead of crashing on, the inconsistency RecyclerView reports when
 * the adapter changed without a matching notify.
 */
class MyGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    companion object {
        private val logger = Logger.getLogger(MyGridLayoutManager::class.java)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Only IndexOutOfBoundsException is caught, and other errors still propagate. After a
        // caught one, this layout pass is left unfinished.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            logger.warn("layout after unannounced data change", e)
        }
    }
}
