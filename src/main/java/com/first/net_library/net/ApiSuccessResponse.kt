/*
 * Wraps a value of type T, passed as ApiResponse's first constructor argument.
 */
package com.first.net_library.net

data class ApiSuccessResponse<T>(val response: T):ApiResponse<T>(response)
