package com.pridedex.interfaces.entities.request

import java.io.Serializable

class GiftWallEntity : Serializable
