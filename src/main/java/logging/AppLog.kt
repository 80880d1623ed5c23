/*
 * Sends every call to one log4j logger named "AppLog".
 */
package logging

import org.apache.log4j.Logger

/** App-wide log lines (HTTP traces, lifecycle, push registration) written through log4j. */
object AppLog {

    /**
     * The logger is looked up once, when the object is first used, and shared by all calls.
     */
    private val logger: Logger = Logger.getLogger("AppLog")

    @JvmStatic
    fun log(message: String?) = logger.info(message)

    @JvmStatic
    fun print(message: String?) = logger.info(message)

    @JvmStatic
    fun printBody(body: String?) = logger.info(body)

    @JvmStatic
    fun info(message: String?) = logger.info(message)

    @JvmStatic
    fun i(message: String?) = logger.info(message)

    /**
     * error and e log at ERROR level; the other five methods are aliases that log at INFO.
     */
    @JvmStatic
    fun error(message: String?) = logger.error(message)

    @JvmStatic
    fun e(message: String?) = logger.error(message)
}
