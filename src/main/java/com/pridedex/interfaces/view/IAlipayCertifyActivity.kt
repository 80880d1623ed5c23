/*
 * Single certification outcome: a success flag, a nullable certification entity and a message
 * string.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.AlipayCertifiedEntity

interface IAlipayCertifyActivity {
    fun onAlipayCertify(success: Boolean, alipayCertifiedEntity: AlipayCertifiedEntity?, message: String)
}
