package com.pridedex.interfaces.view

interface ITodayFatePopup {
    fun toast(message: String?)
}
