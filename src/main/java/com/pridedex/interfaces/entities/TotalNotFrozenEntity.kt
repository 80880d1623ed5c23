package com.pridedex.interfaces.entities

import java.io.Serializable

class TotalNotFrozenEntity : Serializable
