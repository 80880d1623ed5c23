package com.destinytech.base_library.base.repository

import com.destinytech.base_library.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Hands a server reply to the caller's blocks: success with its data, token expiry, or an error
 * with the server's message.
 */
open class BaseRepository {

    companion object {
        /**
         * Reply code of a request whose sign-in token is no longer accepted.
         */
        const val CODE_TOKEN_EXPIRED = 401
    }

    open suspend fun <T : Any> executeRequest(
        resp: ApiResponse<T>?,
        successBlock: (suspend CoroutineScope.(data: T?) -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.(errorMsg: String) -> Unit)? = null,
        tokenExpired: (suspend CoroutineScope.() -> Unit)? = null
    ) {
        // Runs the chosen block in the caller's context and returns only after it ends, rethrowing
        // its failure.
        coroutineScope {
            when {
                // A missing reply counts as an error with an empty message.
                resp == null -> errorBlock?.invoke(this, "")
                // Checked before expiry; success data may still be null.
                resp.isSuccess() -> successBlock?.invoke(this, resp.data)
                // Without a tokenExpired block, expiry falls through to errorBlock with the server
                // message.
                resp.code == CODE_TOKEN_EXPIRED && tokenExpired != null -> tokenExpired.invoke(this)
                else -> errorBlock?.invoke(this, resp.message ?: "")
            }
        }
    }

    /**
     * The two-block overloads send token expiry to the error block.
     */
    suspend fun <T : Any> executeRequest(
        resp: ApiResponse<T>?,
        onSuccess: suspend CoroutineScope.(data: T?) -> Unit,
        onError: suspend CoroutineScope.(errorMsg: String) -> Unit
    ) {
        executeRequest(resp, onSuccess, onError, null)
    }

    /**
     * Both overloads erase to the same JVM signature; the distinct JVM name keeps them apart.
     */
    @JvmName("executeRequestNonNull")
    suspend fun <T : Any> executeRequest(
        resp: ApiResponse<T>,
        success: suspend CoroutineScope.(data: T?) -> Unit,
        failed: suspend CoroutineScope.(errorMsg: String) -> Unit
    ) {
        executeRequest(resp, success, failed, null)
    }
}
