/*
 * Groups ad and VPN settings, all stored as strings with defaults, so numeric ones such as
 * ad_refresh must be parsed before use.
 */
package com.valtavo.ad_model.bean

data class AdConfig(
    val vpn_control:String = "1",
    val vpn_controls:String = "2",
    //广告刷新周期
    val ad_refresh:String = "10",
    //连接时间
    val connect_time:String = "15",
    val click_scope:String = "100",
    val open_type:String = "100",
    //topon广告
    val topOnOpen:String = "1"
)
