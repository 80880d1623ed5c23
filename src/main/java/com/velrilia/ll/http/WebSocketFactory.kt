/*
 * Opens an OkHttp WebSocket, reconnects it after failures, and passes every incoming frame to the
 * registered listeners. One OkHttpClient is built on the first connection and reused, and each
 * connect replaces sWebSocket with the new socket. The one-argument startWebSocketRequest supplies
 * a listener that pushes text and binary frames to the listener list. On failure it reconnects at
 * most once per five-second window. clearListener and stopWebSocketRequest both cancel the current
 * socket, and stopWebSocketRequest also cancels the coroutine scope that runs delayed reconnects.
 */
package com.velrilia.ll.http

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class WebSocketFactory<T> {
    /**
     * Stays null until the first startWebSocketRequest call and is then shared by every later
     * connection.
     */
    private var sClient: OkHttpClient?=null

    private fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // OkHttp sends a ping every 10 seconds and fails the socket if pongs stop arriving, which
        // leads into the reconnect logic in onFailure.
        builder.pingInterval(10, TimeUnit.SECONDS)

        //添加拦截器
        builder.addInterceptor(HeadersInterceptor())
        /*
         *构造客户端
         */
        return builder.build()
    }


    private fun pushData(text: String) {
        onWebSocketListenerList.forEach { it.pushData(text) }
    }

    /**
     * CopyOnWriteArrayList lets pushData iterate on the socket thread while listeners are added or
     * removed from other threads.
     */
    private val onWebSocketListenerList = CopyOnWriteArrayList<OnWebSocketListener>()

    /**
     * Removing an existing entry first means the same listener is never held twice and a re-added
     * listener moves to the end of the notification order.
     */
    fun addListener(listener: OnWebSocketListener) {
        if (onWebSocketListenerList.contains(listener)) {
            onWebSocketListenerList.remove(listener)
        }
        onWebSocketListenerList.add(listener)
    }

    fun clearListener() {
        onWebSocketListenerList.clear()
        sWebSocket?.cancel()
    }

    fun removeListener(listener: OnWebSocketListener) {
        if (onWebSocketListenerList.contains(listener)) {
            onWebSocketListenerList.remove(listener)
        }
    }

    private val mainScope: CoroutineScope = MainScope()
    private var retryTime = 0
    var sWebSocket: WebSocket? = null
    /**
     * Time of the last reconnect attempt in epoch milliseconds; 0 means no attempt has been made
     * yet.
     */
    private var mFailedTime = 0L

    fun startWebSocketRequest(url: String) {
        startWebSocketRequest(url, object : WebSocketListener() {
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                // A failure whose message is "Socket closed" never triggers a reconnect.
                // Otherwise, if the last attempt was at 98000 ms and the failure comes at 104000,
                // then 104000 > 103000 and it reconnects at once. A failure at 100000 takes the
                // else branch instead.
                if (t.message.toString() != "Socket closed"
                    && (mFailedTime == 0L || System.currentTimeMillis() > mFailedTime + 5 * 1000)
                ) {
                    startWebSocketRequest(url)
                    mFailedTime = System.currentTimeMillis()
                } else if (t.message.toString() != "Socket closed") {
                    mainScope.launch {
                        // Waits out the rest of the window: 98000 + 5000 - 100000 = 3000 ms before
                        // reconnecting.
                        delay(mFailedTime + 5 * 1000 - System.currentTimeMillis())
                        startWebSocketRequest(url)
                        mFailedTime = System.currentTimeMillis()
                    }
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                pushData(text)
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                // The reset runs on the main scope, and retryTime is only ever reset here.
                mainScope?.launch {
                    retryTime = 0
                }

            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                // Binary frames reach listeners as okio's ByteString.toString() description, not
                // as decoded UTF-8.
                pushData(bytes.toString())
            }
        })
    }

    fun stopWebSocketRequest() {
        // Cancelling the scope also drops any delayed reconnect that is still waiting.
        mainScope?.cancel()
        sWebSocket?.cancel()
        sWebSocket?.close(4010,"user stop")
    }

    /**
     * Each call opens a new socket on the shared client and overwrites sWebSocket without closing
     * the previous one.
     */
    fun startWebSocketRequest(url: String, socketListener: WebSocketListener): WebSocket? {
        if (sClient == null) {
            sClient = getOkHttpClient()
        }
        val request = Request.Builder().url(url).build()
        sWebSocket = sClient?.newWebSocket(request, socketListener)
        return sWebSocket
    }

    companion object {
        private const val TAG = "WebSocketFactory"
        private const val WRITE_TIMEOUT = 20
        private const val CONNECT_TIMEOUT = 15
        private const val READ_TIMEOUT = 20
        private const val MAX_RETRY_TIMES = 6
    }

    /**
     * Receives the payload of every incoming frame as a string.
     */
    interface OnWebSocketListener {
        fun pushData(text: String)
    }

}
