/*
 * Phone certify popup callbacks: code input, mission list and toast.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.MissionEntity

interface IPhoneCertifyPopup {
    fun onInputCode()
    fun onCodeResponse(missions: List<MissionEntity>)
    fun toast(message: String)
}
