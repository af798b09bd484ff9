package com.first.net_library.net

/**
 * The callbacks a caller registers for a request; those not set do nothing.
 */
class ResultBuilder<T> {
    internal var success: (T) -> Unit = {}
    internal var failed: (Int?, String?) -> Unit = { _, _ -> }
    internal var error: (Throwable) -> Unit = {}

    fun setOnSuccess(callback: (T) -> Unit) {
        success = callback
    }

    fun setOnFailed(callback: (Int?, String?) -> Unit) {
        failed = callback
    }

    fun setOnError(callback: (Throwable) -> Unit) {
        error = callback
    }
}
