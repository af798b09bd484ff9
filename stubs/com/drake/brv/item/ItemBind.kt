// Stand-in for BRV's self-binding model (com.drake.brv.item.ItemBind): BindingAdapter calls onBind
// when it binds the model's row.
package com.drake.brv.item

import com.drake.brv.BindingAdapter

interface ItemBind {
    fun onBind(holder: BindingAdapter.BindingViewHolder)
}
