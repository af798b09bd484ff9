// Stand-in for BRV's positioned model (com.drake.brv.item.ItemPosition): BindingAdapter sets
// itemPosition to the row's position when it binds the row.
package com.drake.brv.item

interface ItemPosition {
    var itemPosition: Int
}
