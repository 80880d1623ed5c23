package com.velrilia.ll.im.provider

import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider

/**
 * Image messages; the read state is shown only to users of sex 1.
 */
class CustomImageMessageItemProvider(private val sex: Int) : ImageMessageItemProvider() {

    init {
        // Any value but 1, including 0, hides the read state.
        mConfig.showReadState = sex == 1
    }
}
