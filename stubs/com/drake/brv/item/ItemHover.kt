// Stand-in for BRV's pinned-row model (com.drake.brv.item.ItemHover); the stand-in adapter pins no
// rows.
package com.drake.brv.item

interface ItemHover {
    var itemHover: Boolean
}
