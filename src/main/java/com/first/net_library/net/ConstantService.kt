package com.first.net_library.net

/**
 * Switches from the backend's ad config, set by AdPositionManager.applyConfig.
 */
object ConstantService {
    var vpn_control: Int = 1
    var vpn_controls: Int = 2
}
