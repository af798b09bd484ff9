package app.server

/**
 * Returns the fetched result directly, unlike the VIP fetch, which publishes it to a state flow.
 */
suspend fun FreeServerListFragment.freeDataCoroutine()=viewModel.fetchFreeList()
