/*
 * Returns the activity's default ViewModel creation extras, read from the activity on every
 * invocation.
 */
package com.valtavo.vpntwelve

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasGetter(
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
