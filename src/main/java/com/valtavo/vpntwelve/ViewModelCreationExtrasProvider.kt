/*
 * Exposes the activity's default ViewModel creation extras as a no-argument function, read fresh
 * on each call.
 */
package com.valtavo.vpntwelve

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
