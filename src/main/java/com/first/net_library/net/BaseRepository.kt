package com.first.net_library.net

/**
 * Runs a request and sorts its reply: the success code gives ApiSuccessResponse with the data,
 * another code ApiFailedResponse with the code and message, an exception ApiErrorResponse.
 */
open class BaseRepository {

    suspend fun <T> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        return try {
            val response = block()
            if (response.code == SUCCESS_CODE) {
                @Suppress("UNCHECKED_CAST")
                ApiSuccessResponse(response.data as T)
            } else {
                ApiFailedResponse(response.code, response.message)
            }
        } catch (e: Exception) {
            ApiErrorResponse(e)
        }
    }

    companion object {
        const val SUCCESS_CODE = 200
    }
}
