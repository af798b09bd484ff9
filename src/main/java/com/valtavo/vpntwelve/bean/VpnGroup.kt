package com.valtavo.vpntwelve.bean

import androidx.databinding.BaseObservable
import z3.ExpandableItem
import z3.HoverableItem
import z3.PositionedItem

class VpnGroup : BaseObservable(), ExpandableItem, HoverableItem, PositionedItem {
    override var itemPosition = 0
    override var itemExpand: Boolean = false
        set(value) {
            field = value
            // Notifies on every write, even when the value is unchanged.
            notifyChange()
        }
    override var itemHover = true
    var totalSize = 0
    var ivSelect = 0
    var b02 = ""
    var b04 = ""
    var ipAddr = ""
    var countryCode = ""
    var delayTime = ""
    override var itemGroupPosition = 0
    /**
     * Shares its backing list with sublist, so a write to either replaces both.
     */
    override var itemSublist: List<Any?>?
        get() = sublist
        set(value) {
            sublist = value as List<VpnListBean>
        }

    var sublist: List<VpnListBean> = emptyList()
}
