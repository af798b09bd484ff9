/*
 * Wraps a Throwable as an ApiResponse, passing null for the other three arguments.
 */
package com.first.net_library.net

data class ApiErrorResponse<T>(val throwable: Throwable):ApiResponse<T>(null,null,null,throwable)
