package com.velrilia.ll.view.popup

/**
 * Listener types shared by the popups.
 */
object PopupListeners {

    /**
     * As a fun interface it can be given as a Kotlin lambda, for example ConfirmListener { ... }.
     */
    fun interface ConfirmListener {
        fun onConfirm()
    }
}
