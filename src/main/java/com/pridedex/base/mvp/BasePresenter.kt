package com.pridedex.base.mvp

/**
 * Base of all presenters: holds the attached view weakly between onCreate and onDestroy.
 */
open class BasePresenter<V> {

    /**
     * Empty until onCreate attaches a view, and cleared again by onDestroy, so callbacks that
     * arrive later find no view.
     */
    var view: ViewReference<V> = ViewReference(null)

    @JvmName("viewReference")
    fun getView(): ViewReference<V> = view

    @Suppress("UNCHECKED_CAST")
    open fun onCreate(view: Any?) {
        this.view = ViewReference(view as V?)
    }

    open fun onDestroy(view: Any?) {
        this.view.clear()
    }
}
