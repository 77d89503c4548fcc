// Renamed private fields of the served material BaseProgressIndicator that the progress binding reads (u0 delayedShow,
// v0 delayedHide, v showDelay, w minHideDelay, H lastShowStartTime), read from the served class.
package app.progress

import com.google.android.material.progressindicator.BaseProgressIndicator

private fun BaseProgressIndicator<*>.field(name: String): Any? =
    BaseProgressIndicator::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val BaseProgressIndicator<*>.u0: Runnable get() = field("delayedShow") as Runnable
val BaseProgressIndicator<*>.v0: Runnable get() = field("delayedHide") as Runnable
val BaseProgressIndicator<*>.v: Int get() = field("showDelay") as Int
val BaseProgressIndicator<*>.w: Int get() = field("minHideDelay") as Int
val BaseProgressIndicator<*>.H: Long get() = field("lastShowStartTime") as Long
