package com.first.net_library.net

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Runs the request in the owner's scope and hands its reply to the matching callback of the
 * builder, on the main thread.
 */
fun <T> LifecycleOwner.launchAndCollect(
    requestBlock: suspend () -> ApiResponse<T>,
    listenerBuilder: ResultBuilder<T>.() -> Unit
) {
    lifecycleScope.launch {
        requestBlock().dispatchTo(listenerBuilder)
    }
}

/** Runs the request in the owner's scope; its result is not handed anywhere. */
fun LifecycleOwner.launchWithNoData(requestBlock: suspend () -> Unit) {
    lifecycleScope.launch {
        requestBlock()
    }
}

/**
 * Collects the replies while the owner is at least in minActiveState, each to the builder's
 * matching callback.
 */
fun <T> Flow<ApiResponse<T>>.launchAndCollectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    listenerBuilder: ResultBuilder<T>.() -> Unit
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(minActiveState) {
            collect { it.dispatchTo(listenerBuilder) }
        }
    }
}

// A plain ApiResponse (a state before any reply) reaches no callback.
private fun <T> ApiResponse<T>.dispatchTo(listenerBuilder: ResultBuilder<T>.() -> Unit) {
    val listener = ResultBuilder<T>().apply(listenerBuilder)
    when (this) {
        is ApiSuccessResponse -> listener.success(response)
        is ApiFailedResponse -> listener.failed(code, message)
        is ApiErrorResponse -> listener.error(throwable)
        else -> {}
    }
}
