package login

/**
 * Holds one action to run after the user has logged in (e.g. the screen that asked for a login).
 * The login screen reports the login with [onLogin]; MyApp runs [handle] when "key_login_success"
 * arrives and the holder [isReady].
 */
class LoginSuccessHandler private constructor() {

    /** The action waiting for the next login; cleared once it has run. */
    @Volatile
    var pendingAction: Runnable? = null

    @Volatile
    private var loggedIn = false

    fun onLogin() {
        loggedIn = true
    }

    fun isReady(): Boolean = loggedIn && pendingAction != null

    fun handle() {
        val action = pendingAction
        // Cleared before running, so an action that registers a new pendingAction keeps it, and
        // one that throws never runs twice.
        pendingAction = null
        loggedIn = false
        action?.run()
    }

    companion object {
        private val handler = LoginSuccessHandler()

        @JvmStatic
        fun getInstance(): LoginSuccessHandler = handler
    }
}
