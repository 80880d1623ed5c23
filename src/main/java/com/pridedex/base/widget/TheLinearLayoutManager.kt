package com.pridedex.base.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.apache.log4j.Logger

/**
 * Vertical LinearLayoutManager that survives an adapter changed without a matching notify: the
 * inconsistency RecyclerView reports during layout is logged instead of crashing the app.
 */
class TheLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    companion object {
        private val logger = Logger.getLogger(TheLinearLayoutManager::class.java)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            logger.warn("layout after unannounced data change", e)
        }
    }
}
