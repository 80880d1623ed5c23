/*
 * Holds a code, an optional DataBean describing one published entry, and a private message that is
 * reachable only through setMessage and getMessage.
 */
package com.velrilia.ll.entity

class PublishEntity {

    var code: Int = 0
    var data: DataBean? = null
    /**
     * Starts as null, so getMessage returns null until setMessage is called; the setter accepts
     * only non-null strings.
     */
    private var message: String? = null

    fun setMessage(message: String) {
        this.message = message
    }

    fun getMessage(): String? = message

    class DataBean {

        var user_id: String? = null
        var id: String? = null
        var title: String? = null
        var age_begin: Int = 0
        var age_end: Int = 0
        var height_begin: Int = 0
        var height_end: Int = 0
        var location: String? = null
        var residential_city: String? = null
        var education: String? = null
        var images: String? = null
        var effective_duration: Int = 0
        var introduction_marriage: String? = null
        var expiration_time: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
    }
}
