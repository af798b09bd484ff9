/*
 * Carries a code and message that override ApiResponse's properties, both may be null.
 */
package com.first.net_library.net

data class ApiFailedResponse<T>(override val code: Int?, override val message: String?):ApiResponse<T>(code = code, message = message)
