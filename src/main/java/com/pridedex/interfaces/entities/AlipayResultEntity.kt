package com.pridedex.interfaces.entities

import java.io.Serializable

class AlipayResultEntity(var success: Boolean = false, var message: String = "") : Serializable
