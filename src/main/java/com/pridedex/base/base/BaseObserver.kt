package com.pridedex.base.base

import com.pridedex.base.ext.showCustomMsg
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.apache.log4j.Logger

/**
 * Observer with empty default handlers, so callers override only what they need. A failure is
 * logged here; showing it to the user is left to the caller.
 */
interface BaseObserver<T : Any> : Observer<T> {

    /**
     * The Disposable is not kept, so an implementer that needs to cancel must override this and
     * store it.
     */
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
    }

    override fun onError(e: Throwable) {
        // Passing e as well as the message keeps the stack trace in the log.
        Logger.getLogger(BaseObserver::class.java).error(e.showCustomMsg, e)
    }

    override fun onComplete() {
    }
}
