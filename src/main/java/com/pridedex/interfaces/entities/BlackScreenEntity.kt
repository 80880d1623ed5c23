package com.pridedex.interfaces.entities

import java.io.Serializable

class BlackScreenEntity : Serializable
