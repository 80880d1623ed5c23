package com.pridedex.base.mvp

/**
 * Base of all presenters: holds the attached view weakly between onCreate and onDestroy, and has
 * the component fill the presenter's own @Inject fields when a view attaches.
 */
open class BasePresenter<V> {

    /**
     * Empty until onCreate attaches a view, and cleared again by onDestroy, so callbacks that
     * arrive later find no view.
     */
    var view: ViewReference<V> = ViewReference(null)

    /**
     * The property getter already compiles to getView().
     */
    @JvmName("viewReference")
    fun getView(): ViewReference<V> = view

    @Suppress("UNCHECKED_CAST")
    open fun onCreate(view: Any?) {
        // The cast is unchecked. A view of the wrong type fails only where it is used.
        this.view = ViewReference(view as V?)
        // Runs after the view is set and again on every onCreate call.
        ComponentUtils.inject(this, BaseApplication.getAppContext())
    }

    open fun onDestroy(view: Any?) {
        // The referent is cleared, but the same ViewReference object is kept.
        this.view.clear()
    }
}
