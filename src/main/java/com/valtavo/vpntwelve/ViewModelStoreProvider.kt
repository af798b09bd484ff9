/*
 * Exposes the activity's ViewModelStore as a no-argument function, read fresh on each call.
 */
package com.valtavo.vpntwelve

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
