package com.pridedex.base.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.apache.log4j.Logger

/**
 * Observer for counters and timers. Every item goes to onNext(T) and then to onSuccess, so a
 * subclass that leaves onNext empty still gets each item in onSuccess.
 */
abstract class CommonObserver<T : Number> : Observer<Any> {

    companion object {
        private val logger = Logger.getLogger(CommonObserver::class.java)
    }

    abstract fun onSuccess(data: T)

    open fun onNext(t: T) {
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onNext(t: Any) {
        // Items arrive as Any; the unchecked cast assumes the source emits only T values.
        onNext(t as T)
        // Runs after onNext(T), so state set there is visible here for the same item.
        onSuccess(t)
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        logger.error(e.message, e)
    }

    override fun onComplete() {
    }
}
