/*
 * Certification callbacks: no-payload change signals for client data and phone, the fetched status
 * entity, and Boolean outcomes for phone binding, onBindWx and finishing certification.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.CertifyStatusEntity

interface ICertifyActivity : IBaseView {
    fun onClientDataChanged()
    fun onStatusChanged(status: CertifyStatusEntity)
    fun onPhoneChanged()
    fun onBindPhone(success: Boolean)
    fun onBindWx(success: Boolean)
    /**
     * success reports the request outcome while data is a separate returned flag, so the two are
     * read apart.
     */
    fun onCertifyComplete(success: Boolean, data: Boolean)
}
