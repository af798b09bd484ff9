/*
 * Group item for a data-bound, expandable list, whose itemSublist reads and writes the typed
 * sublist field while the other fields hold display values.
 */
package com.valtavo.vpntwelve.bean

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover
import com.drake.brv.item.ItemPosition

class VpnGroup : BaseObservable(), ItemExpand, ItemHover, ItemPosition {
    override var itemPosition = 0
    override var itemExpand: Boolean = false
        set(value) {
            field = value
            // notifyChange marks every property of this item as changed, so all of its bindings
            // refresh, not only the expand state.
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
    override var itemSublist: List<Any?>?
        get() = sublist
        set(value) {
            sublist = value as List<VpnListBean>
        }

    var sublist: List<VpnListBean> = emptyList()
}
