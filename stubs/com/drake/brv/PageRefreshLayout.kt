// Stand-in for BRV's refresh layout (com.drake.brv.PageRefreshLayout), on the served
// SmartRefreshLayout: the refresh job given to onRefresh runs on a pull, autoRefresh or refresh.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshListener { refreshBlock?.invoke(this) }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    /** Runs the refresh job at once, without the pull animation. */
    fun refresh() {
        refreshBlock?.invoke(this)
    }

    /** Ends the refresh; hasMore false marks that there is no more data to load. */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        finishRefresh(success)
        setNoMoreData(!hasMore)
    }
}
