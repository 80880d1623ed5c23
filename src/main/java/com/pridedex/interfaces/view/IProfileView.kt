/*
 * Single callback receiving a nullable profile entity.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.ProfileEntity

interface IProfileView {
    fun onProfileResponse(profile: ProfileEntity?)
}
