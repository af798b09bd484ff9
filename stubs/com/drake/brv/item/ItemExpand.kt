// Stand-in for BRV's expandable model (com.drake.brv.item.ItemExpand): BindingAdapter's
// expandOrCollapse shows or hides itemSublist after the model's row.
package com.drake.brv.item

interface ItemExpand {
    var itemExpand: Boolean
    var itemGroupPosition: Int
    var itemSublist: List<Any?>?
}
