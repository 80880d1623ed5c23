package com.velrilia.ll.presenter

// Supplies the initial, empty OSS key list.
internal object PersonalDetailPresenterOssKeys2 : () -> List<String> {
  /**
   * A fresh list each call, so no instance is shared.
   */
  override fun invoke(): List<String> {
    return ArrayList()
  }
}
