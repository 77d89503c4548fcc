package app.compose.search

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Helpers that the app's generated code shares.
 */
object GeneralUtils {
    /** The five parts joined as one string (the navigation arguments' toString). */
    @JvmStatic
    fun concatFive(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String = "$a$b$c$d$e"

    /** The same join under the name that app/ui8/StringUtils.java calls. */
    @JvmStatic
    fun concat(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String = concatFive(a, b, c, d, e)

    /** The prefix, the int and the suffix joined (the toString of generated classes with one int field). */
    @JvmStatic
    fun concatWithInt(value: Int, prefix: String, suffix: String): String = "$prefix$value$suffix"

    /** The first label, a, the second label, b and the third label in a builder that the caller goes on appending to (generated toStrings). */
    @JvmStatic
    fun buildAlternating(a: Int, b: Int, first: String, second: String, third: String): StringBuilder =
        StringBuilder().append(first).append(a).append(second).append(b).append(third)

    /** Opens destination resId with args on the controller; name is the checked argument's name. */
    @JvmStatic
    fun sendResultToReceiver(navController: NavController, name: String, resId: Int, args: Bundle?) =
        navController.navigate(resId, args)

    /** The same, called on the controller (CouponDetailAction). */
    @JvmName("sendResultToReceiverOn")
    fun NavController.sendResultToReceiver(name: String, resId: Int, args: Bundle?) =
        sendResultToReceiver(this, name, resId, args)

    /** The builder's text with the list and the suffix appended (the toString of generated classes ending in a list). */
    @JvmStatic
    fun appendListAndString(builder: StringBuilder, list: List<*>?, suffix: String): String =
        builder.append(list).append(suffix).toString()
}
