/*
 * Data class wrapping a single Google value, so each Adv holds exactly one.
 */
package com.valtavo.ad_model.bean

data class Adv(
    val google: Google
)
