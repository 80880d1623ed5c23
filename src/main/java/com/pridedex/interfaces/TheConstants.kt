package com.pridedex.interfaces

object TheConstants {
    // Settings are fetched from AppServer.SETTING_DOMAINS.
    @get:JvmName("produceUrl")
    val isProduceUrl: Boolean = true

    // Some callers write isProduceUrl(), others read the property.
    fun isProduceUrl(): Boolean = isProduceUrl

    object AppServer {
        // The app's own server, from the "ll.server" setting.
        private val server: String = System.getProperty("ll.server", "http://127.0.0.1:8081/")

        var BASE_URL: String = server

        val SETTING_DOMAINS: MutableList<String> = mutableListOf(server)
    }

    object AppKey {
        const val RONG_IM = "rong-app-key"

        // User id of the matchmaker account.
        const val MATCHMAKER_ID = "matchmaker"
    }
}
