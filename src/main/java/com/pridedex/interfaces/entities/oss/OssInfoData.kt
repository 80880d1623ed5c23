package com.pridedex.interfaces.entities.oss

import java.io.Serializable

/**
 * Short-lived OSS credentials for one upload.
 */
class OssInfoData : Serializable {
    var accessKeyId: String = ""
    var accessKeySecret: String = ""
    var securityToken: String = ""
    var bucket: String = ""
}
