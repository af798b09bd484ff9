package com.first.net_library.net

/**
 * The backend's reply envelope: data with the reply's code and message. The subclasses sort a
 * reply into success, failure (another code) and error (an exception). error never comes from
 * the wire, so it is transient.
 */
open class ApiResponse<T> @JvmOverloads constructor(
    open val data: T? = null,
    open val code: Int? = null,
    open val message: String? = null,
    @Transient open val error: Throwable? = null
)
