package com.pridedex.base.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.pridedex.interfaces.router.IInterceptor
import com.pridedex.interfaces.router.IRouterManager
import java.io.Serializable
import org.apache.log4j.Logger

/**
 * Path-based navigation: a path is registered with an Activity or Fragment class. Routing to an
 * Activity path starts it with the extras; routing to a Fragment path returns a new instance with
 * the extras as arguments. Interceptors registered for a path run first, in ascending priority,
 * and may send the route to another path.
 */
class RouterManagerImpl(private val context: Context) : IRouterManager {

    companion object {
        private val logger = Logger.getLogger(RouterManagerImpl::class.java)
    }

    /**
     * Registering a path again replaces its class.
     */
    private val routes = HashMap<String, Class<*>>()
    private val interceptors = HashMap<String, MutableList<Pair<Int, IInterceptor>>>()

    override fun registerRouter(path: String, clazz: Class<*>) {
        routes[path] = clazz
    }

    /**
     * The interceptor is made now, through its constructor taking the application Context.
     */
    override fun registerInterceptor(path: String, priority: Int, clazz: Class<out IInterceptor>) {
        // Needs a public constructor taking a Context. Without one, the reflection exception
        // reaches the caller.
        val interceptor = clazz.getConstructor(Context::class.java).newInstance(context)
        val list = interceptors.getOrPut(path) { mutableListOf() }
        list.add(priority to interceptor)
        // sortBy is stable. For example, priorities 5, 1, 5 run as 1, then the first 5, then the
        // second 5.
        list.sortBy { it.first }
    }

    override fun routeToPath(from: Any?, path: String): Any? = routeToPath(from, path, null)

    /**
     * Extras with a null value are left out, as if not given.
     */
    override fun routeToPath(from: Any?, path: String, extra: Map<String, Any?>?): Any? {
        val extras = mutableMapOf<String, Any>()
        // The caller's map is copied, so interceptors can add or change extras without touching
        // it.
        extra?.forEach { (key, value) -> if (value != null) extras[key] = value }
        // Only the interceptors of the requested path run. A path they redirect to does not run
        // its own interceptors.
        val target = intercept(path, from, extras)
        val clazz = routes[target]
        if (clazz == null) {
            logger.warn("no route registered for $target")
            return null
        }
        if (Fragment::class.java.isAssignableFrom(clazz)) {
            // The Fragment class needs an accessible no-argument constructor.
            val fragment = clazz.getDeclaredConstructor().newInstance() as Fragment
            fragment.arguments = toBundle(extras)
            // The fragment is returned unattached, and the caller adds it.
            return fragment
        }
        val starter = contextOf(from)
        val intent = Intent(starter, clazz).putExtras(toBundle(extras))
        // Android requires NEW_TASK when starting an activity from a Context that is not an
        // Activity.
        if (starter !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        starter.startActivity(intent)
        // Returns null both here and for an unregistered path.
        return null
    }

    override fun routeToActivityForResult(activity: Activity, path: String, requestCode: Int) {
        val extras = mutableMapOf<String, Any>()
        // Only extras added by interceptors reach the started activity.
        val target = intercept(path, activity, extras)
        val clazz = routes[target]
        if (clazz == null) {
            logger.warn("no route registered for $target")
            return
        }
        activity.startActivityForResult(Intent(activity, clazz).putExtras(toBundle(extras)), requestCode)
    }

    private fun intercept(path: String, from: Any?, extras: MutableMap<String, Any>): String {
        var target = path
        // Each interceptor receives the path returned by the one before it.
        interceptors[path]?.forEach { (_, interceptor) ->
            target = interceptor.invoke(target, from, extras)
        }
        return target
    }

    /**
     * The Context to start from: the caller itself, its activity or view context, or the
     * application Context when the caller gives none.
     */
    private fun contextOf(from: Any?): Context = when (from) {
        is Context -> from
        is Fragment -> from.activity ?: context
        is View -> from.context
        else -> context
    }

    private fun toBundle(extras: Map<String, Any>): Bundle {
        val bundle = Bundle()
        // The order of the checks matters. A String goes in as a String, not a CharSequence, and a
        // Bundle goes in as a Bundle, not a Parcelable. A class that is both Parcelable and
        // Serializable goes in as Parcelable.
        extras.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Short -> bundle.putShort(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> logger.warn("extra $key of type ${value.javaClass.name} cannot be passed")
            }
        }
        return bundle
    }
}
