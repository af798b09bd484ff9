/*
 * Sealed set of view states (empty, loading flag, toast text, typed data), so a when over them can
 * be exhaustive.
 */
package com.first.net_library.net

sealed class ViewEffect{
    object Empty:ViewEffect()
    data class ShowLoading(val isShow:Boolean):ViewEffect()
    data class ShowToast(val message:String):ViewEffect()
    data class Success<T>(val data:T):ViewEffect()
}
