package com.pridedex.interfaces.entities

import java.io.Serializable

/**
 * Outcome of the start checks: whether the user may go on, whether a retry makes sense, and the
 * reason otherwise.
 */
class SplashLoginInfoSingleEntity(
    var isSuccess: Boolean = false,
    var retry: Boolean = false,
    var message: String = ""
) : Serializable
