// mj: c_2 = the push message's notification parameters (the messaging SDK's reader of the gcm.n.* keys of a message's data bundle); the SDK is a stand-in (stubs/com/google/firebase/messaging), so this is its plain reader.
package mj

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import org.json.JSONArray
import org.json.JSONException

class c_2(@JvmField val e: Bundle) {
    /** The value under key, or under its long form (gcm.notification.*). */
    fun Q(key: String): String? = e.getString(key) ?: e.getString(key.replace("gcm.n.", "gcm.notification."))

    fun C(key: String): Boolean = Q(key).let { it == "1" || it.toBoolean() }

    fun F(key: String): Int? = Q(key)?.toIntOrNull()

    /** The event time in milliseconds. */
    fun L(): Long? = Q("gcm.n.event_time")?.toLongOrNull()

    private fun array(key: String): JSONArray? = try {
        Q(key)?.let { JSONArray(it) }
    } catch (e: JSONException) {
        null
    }

    fun R(): LongArray? = try {
        array("gcm.n.vibrate_timings")?.let { timings -> LongArray(timings.length()) { timings.getLong(it) } }
    } catch (e: JSONException) {
        null
    }

    /** The light settings as colour, on and off milliseconds. */
    fun I(): IntArray? = try {
        array("gcm.n.light_settings")?.takeIf { it.length() == 3 }
            ?.let { intArrayOf(Color.parseColor(it.getString(0)), it.getInt(1), it.getInt(2)) }
    } catch (e: RuntimeException) {
        null
    } catch (e: JSONException) {
        null
    }

    /** The analytics keys of the message. */
    fun U(): Bundle {
        val analytics = Bundle()
        for (key in e.keySet()) {
            if (key.startsWith("google.c.a.") || key == "from") analytics.putString(key, e.getString(key))
        }
        return analytics
    }

    /** The text under key, else the string resource named by key_loc_key, formatted with key_loc_args. */
    fun N(resources: Resources, packageName: String, key: String): String? {
        Q(key)?.takeIf { it.isNotEmpty() }?.let { return it }
        val name = Q(key + "_loc_key") ?: return null
        val id = resources.getIdentifier(name, "string", packageName)
        if (id == 0) return null
        val args = array(key + "_loc_args") ?: return resources.getString(id)
        return resources.getString(id, *Array<Any>(args.length()) { args.optString(it) })
    }
}
