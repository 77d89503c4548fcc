// Material's ExtendedFloatingActionButton private size fields under their renamed names (Z0/a1 = extendedPaddingStart/End, g1/h1 = originalWidth/Height), read from the served class.
package com.google.android.material.floatingactionbutton

private fun ExtendedFloatingActionButton.intField(name: String): Int =
    ExtendedFloatingActionButton::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(this)

val ExtendedFloatingActionButton.Z0: Int get() = intField("extendedPaddingStart")
val ExtendedFloatingActionButton.a1: Int get() = intField("extendedPaddingEnd")
val ExtendedFloatingActionButton.g1: Int get() = intField("originalWidth")
val ExtendedFloatingActionButton.h1: Int get() = intField("originalHeight")
