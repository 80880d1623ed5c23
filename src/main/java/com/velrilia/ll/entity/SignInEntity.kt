/*
 * Holds a code, a private message behind explicit accessors, and a list of day entries, each with
 * a date, a week number and two sign-in flags.
 */
package com.velrilia.ll.entity

class SignInEntity {

    var code: Int = 0
    private var message: String? = null
    var data: DataBean? = null

    fun setMessage(message: String) {
        this.message = message
    }

    fun getMessage(): String? = message

    class DataBean {
        var list: MutableList<ListBean>? = null

        class ListBean {

            var sign_in_date: String? = null
            var week_number: Int = 0
            var isMark: Boolean = false       //是否已经签
            var markEnable: Boolean = false    //是否可以签到

            /**
             * These accessors read and write the same fields as isMark and markEnable, only under
             * different names.
             */
            fun getisIsMark(): Boolean = isMark

            fun setisIsMark(isIsMark: Boolean) {
                isMark = isIsMark
            }

            fun getisMarkEnable(): Boolean = markEnable

            fun setisMarkEnable(isMarkEnable: Boolean) {
                markEnable = isMarkEnable
            }
        }
    }
}
