/*
 * Contract whose getTargetClient returns a nullable ClientEntity for a user id, so callers must
 * handle null.
 */
package com.pridedex.interfaces.support

import com.pridedex.interfaces.entities.ClientEntity

interface ISuggestSupport {
    fun getBanner(refresh: Boolean, type: Int)
    fun getTargetClient(userId: String): ClientEntity?
    fun updateLike(userId: String)
}
