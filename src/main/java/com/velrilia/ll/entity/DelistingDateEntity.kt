/*
 * Holds a code plus one page of records: DataBean carries the paging counters limit, page,
 * totalPage and total alongside a nullable list of ListBean entries, each describing a post with
 * its author's nickname, avatar and status flags.
 */
package com.velrilia.ll.entity

class DelistingDateEntity {

    var code: Int = 0
    var data: DataBean? = null

    class DataBean {

        var limit: Int = 0
        var page: Int = 0
        var totalPage: Int = 0
        var total: Int = 0
        /**
         * Stays null until set, so callers must handle a missing list separately from an empty
         * one.
         */
        var list: List<ListBean>? = null

        class ListBean {

            var id: String? = null
            var user_id: String? = null
            var nickname: String? = null
            var content: String? = null
            var images: String? = null
            var video: String? = null
            var status: Int = 0
            var rt_status: Int = 0
            var remark: Any? = null
            var createdAt: String? = null
            var updatedAt: String? = null
            var deletedAt: Any? = null
            var isHas_liked: Boolean = false
            var isIs_in_plaza: Boolean = false
            var real_people: Int = 0
            var avatar: String? = null
            var login_time: Long = 0
            var online_status: Int = 0
            var isHasChat: Boolean = false
            var is_on_voice_call: Int = 0
            var is_on_video_call: Int = 0
        }
    }
}
