package com.first.net_library.net

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
