package com.pridedex.interfaces.entities

import java.io.Serializable

class BankCardEntity(
    var id: String? = null,
    var name: String? = null,
    var number: String? = null,
    var phone: String? = null,
    var username: String? = null,
    var code: String? = null,
    var valid_from: String? = null,
    var valid_end: String? = null
) : Serializable
