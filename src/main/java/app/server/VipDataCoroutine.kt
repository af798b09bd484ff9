package app.server

import kotlin.coroutines.Continuation

/**
 * Yields Unit; the list is read from the view model's response flow.
 */
suspend fun ServerListFragment.vipDataCoroutine()= viewModel.value.fetchVipList()

/** The suspend block Java passes to launchWithNoData; it runs vipDataCoroutine. */
class VipDataCoroutine(private val fragment: ServerListFragment, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = fragment.vipDataCoroutine()
}
