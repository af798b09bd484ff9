/*
 * Immutable holder of six strings describing an IP's status, query and location.
 */
package com.valtavo.vpntwelve.bean

data class IpBean(
    val status: String,
    val country: String,
    val countryCode: String,
    val query: String,
    val city: String,
    val regionName: String
)
