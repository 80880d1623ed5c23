package com.pridedex.interfaces.entities

import java.io.Serializable

/**
 * Reply of a follow/unfollow; callers only look at whether the call succeeded.
 */
class AttentionEntity : Serializable
