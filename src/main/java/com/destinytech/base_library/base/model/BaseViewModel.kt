package com.destinytech.base_library.base.model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * View model whose coroutines run in mViewModelScope, on the main thread unless moved, and are
 * cancelled when the view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * SupervisorJob keeps one failed child from cancelling the others; Main.immediate runs at once
     * when already on the main thread.
     */
    val mViewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Called by the screen once the view model is attached to it.
     */
    abstract fun start()

    fun launchOn(block: suspend CoroutineScope.() -> Unit): Job = mViewModelScope.launch(block = block)

    /**
     * The block runs on IO, so it must switch to the main thread before touching views.
     */
    fun launchOnIO(block: suspend CoroutineScope.() -> Unit): Job =
        mViewModelScope.launch(Dispatchers.IO, block = block)

    override fun onCleared() {
        super.onCleared()
        // Cancels every launched job; launches after this return jobs that are already cancelled.
        mViewModelScope.cancel()
    }
}
