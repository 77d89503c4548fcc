/*
 * Holds two standalone helpers: couponArgsFrom rebuilds CouponDetailFragmentArgs from a
 * SavedStateHandle and insists that both keys are present, and formatTemplate fills each %s in a
 * template with the next argument's string form, appending any leftover arguments in square
 * brackets.
 */
package app.ui7

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.coupon.detail.CouponDetailFragmentArgs
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import java.io.Serializable
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Both keys must be present in the handle or IllegalArgumentException is thrown; only couponData
 * may hold a null value, while a null coupon_cd is rejected.
 */
fun couponArgsFrom(savedStateHandle: SavedStateHandle): CouponDetailFragmentArgs {
    val couponCd : Int
    = if (savedStateHandle.contains("coupon_cd")) {
        savedStateHandle.get<Int>("coupon_cd") ?: throw IllegalArgumentException("Argument \"coupon_cd\" of type integer does not support null values")
    } else {
        throw IllegalArgumentException("Required argument \"coupon_cd\" is missing and does not have an android:defaultValue")
    }
    val couponData : CouponSectionItem?
    = if (savedStateHandle.contains("couponData")) {
        // Runtime guard that throws UnsupportedOperationException before any read when
        // CouponSectionItem is neither Parcelable nor Serializable.
        if (!Parcelable::class.java.isAssignableFrom(CouponSectionItem::class.java)
            && !Serializable::class.java.isAssignableFrom(CouponSectionItem::class.java)) {
            throw UnsupportedOperationException(CouponSectionItem::class.java.name
                + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A stored value of some other type fails this cast with ClassCastException.
        savedStateHandle["couponData"] as CouponSectionItem?
    } else {
        throw IllegalArgumentException("Required argument \"couponData\" is missing and does not have an android:defaultValue")
    }
    return CouponDetailFragmentArgs (couponCd, couponData)}

fun formatTemplate(template: String, vararg args: Any?): String {
    // Arguments are replaced in place by their string form
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    // A toString that throws does not stop formatting: the value becomes a marker such as
    // <Foo@1a2b threw IllegalStateException>, and a warning is logged.
    for (i in values.indices) {
        val arg = values[i]
        values[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // Capacity allows 16 characters per argument on top of the template length.
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var argsIndex = 0
    // Stops when the arguments run out or no %s remains, so ("a %s b %s", 1) gives "a 1 b %s".
    while (argsIndex < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[argsIndex++])
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)
    // Unused arguments are listed after the text, so ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
    if (argsIndex < args.size) {
        builder.append(" [")
        builder.append(args[argsIndex++])
        while (argsIndex < args.size) {
            builder.append(", ")
            builder.append(args[argsIndex++])
        }
        builder.append(']')
    }

    return builder.toString()
}
