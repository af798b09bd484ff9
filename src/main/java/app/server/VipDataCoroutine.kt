package app.server

/**
 * Yields Unit; the list is read from the view model's response flow.
 */
suspend fun ServerListFragment.vipDataCoroutine()= viewModel.fetchVipList()
