package com.pridedex.interfaces.entities

import java.io.Serializable

/**
 * Verification states; each is -1 (never submitted), 0 (in review), 1 (passed), 2 or 3 (rejected,
 * with the reason in the matching *_remark).
 */
class CertifyStatusEntity : Serializable {
    var phone: Int = -1
    var id_card: Int = -1
    var alipay: Int = -1
    var bank_card: Int = -1
    var real_people: Int = -1
    var real_people_remark: String? = null
    var avatar: Int = -1
    var avatar_remark: String? = null
    var real_people_photo: Int = -1
    var real_people_photo_remark: String? = null
    var real_people_video: Int = -1
    var real_people_video_remark: String? = null
}
