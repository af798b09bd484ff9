/*
 * Immutable data record of an image path and URL, id, name, and the integer counts clickNum and
 * showNum.
 */
package com.valtavo.ad_model.bean

data class GameNativeAd(
    val imgPath: String,
    val imgUrl: String,
    val id: String,
    val name: String,
    val clickNum: Int,
    val showNum: Int,
)
