package com.velrilia.ll.presenter

// Supplies the initial, empty key list.
internal object PersonalDetailPresenterKeys2 : () -> List<String> {
  /**
   * A fresh mutable list on every call, so callers never share state.
   */
  override fun invoke(): List<String> {
    return ArrayList()
  }
}
