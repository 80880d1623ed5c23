/*
 * Routes API responses through the base repository's result handling, passing success and error
 * callbacks straight through while token expiry gets an empty handler instead of the caller's.
 */
package com.velrilia.ll.target.repository

import com.destinytech.base_library.base.repository.BaseRepository
import com.destinytech.base_library.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope

class CommonRepository : BaseRepository() {
    override suspend fun <T : Any> executeRequest(
        resp: ApiResponse<T>?,
        successBlock: (suspend CoroutineScope.(data: T?) -> Unit)?,
        errorBlock: (suspend CoroutineScope.(errorMsg: String) -> Unit)?,
        tokenExpired: (suspend CoroutineScope.() -> Unit)?
    ) {
        // The caller's tokenExpired handler is replaced by a no-op
        super.executeRequest(resp, successBlock, errorBlock) {
        }
    }
}
