package com.pridedex.interfaces.support

// Where a conversation was opened from; passed through intents as a Serializable.
enum class MessageResourceType {
    /**
     * Enum constants serialize by name, so renaming one breaks any value already in flight in an
     * intent.
     */
    TYPE_FROM_CHAT,
    TYPE_FROM_COMMENT,
    TYPE_FROM_DETAIL,
    TYPE_FROM_GREET
}
