/*
 * Groups a Cfg with three Position lists and an order_config value.
 */
package com.valtavo.ad_model.bean

data class Positions(
    val cfg: Cfg,
    val position: List<Position>,
    val gg: List<Position>,
    val fb: List<Position>,
    var order_config: Int
)
