package app.server

/**
 * Sends the same request as freeDataCoroutine and returns its result to the caller.
 */
suspend fun FreeServerListFragment.freeInitDataCoroutine()=viewModel.fetchFreeList()
