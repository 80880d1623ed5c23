/*
 * Holds a status code, a message and a list of DataBean entries, which defaults to empty.
 */
package com.velrilia.ll.adapter

class DataTimeBean {

    var status_code = 0
    var message: String? = null
    var data: List<DataBean> = ArrayList()

    class DataBean {
        var id = 0
        var ids = 0
        var time = 0
        var title: String? = null
    }
}
