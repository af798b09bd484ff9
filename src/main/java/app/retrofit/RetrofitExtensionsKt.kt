package app.retrofit

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Suspends, then rethrows the exception in the caller's coroutine after a dispatch on Dispatchers.Default
suspend fun suspendAndThrow(throwable: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // intercepted() resumes on the caller's own dispatcher, not on Default.
            continuation.intercepted().resumeWithException(throwable)
        })
        // The caller waits for the dispatched resume.
        COROUTINE_SUSPENDED
    }
}
