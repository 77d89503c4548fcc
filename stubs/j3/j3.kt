// j3: Modifier's companion under its renamed name l (a_2, which materializes a modifier, is a_2.java: the served
// function is visible from Java only), and the helpers that the renamed-package stubs share.
package j3

import androidx.compose.ui.Modifier

/** Modifier's companion: d is the empty Modifier. */
object l {
    @JvmField val d: Modifier = Modifier
}

// Helpers the renamed-package files in stubs/ share: they run served composables with the composer
// that a decompiled caller hands in, and turn the decompiled code's packed values back into the
// served value classes.

/** Runs [content] as a composable call on [composer]. */
@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: androidx.compose.runtime.Composer, content: @androidx.compose.runtime.Composable () -> Unit) {
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
}

/** Calls a decompiled composable lambda that takes no scope. */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
internal fun callContent(content: Any?) {
    val composer = androidx.compose.runtime.currentComposer
    if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(composer, 0)
    else (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
}

/** Calls a decompiled composable lambda that takes a scope first. */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
internal fun <S> callContent(content: Any?, scope: S) {
    // A served ComposableLambda implements every arity, so Kotlin's arity check on a cast would fail.
    val composer = androidx.compose.runtime.currentComposer
    if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(scope, composer, 0)
    else (content as (S, androidx.compose.runtime.Composer, Int) -> Unit).invoke(scope, composer, 0)
}

/** A decompiled composable lambda as the served content type, or null. */
internal fun composable0(content: Any?): (@androidx.compose.runtime.Composable () -> Unit)? =
    if (content == null) null else { { callContent(content) } }

/** A colour in its packed form (Color.value's bits), as the decompiled code passes it. */
internal fun color(packed: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(packed.toULong())

internal fun packed(color: androidx.compose.ui.graphics.Color): Long = color.value.toLong()

/** A TextUnit in its packed form: the unit in bits 32 and 33 (1 sp, 2 em), the value's float bits below. */
internal fun textUnit(packed: Long): androidx.compose.ui.unit.TextUnit {
    val value = java.lang.Float.intBitsToFloat(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
        0x200000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Em)
        else -> androidx.compose.ui.unit.TextUnit.Unspecified
    }
}

/** A TextAlign from its boxed form or its int value. */
internal fun textAlign(value: Any?): androidx.compose.ui.text.style.TextAlign? = when (value) {
    is androidx.compose.ui.text.style.TextAlign -> value
    is Int -> androidx.compose.ui.text.style.TextAlign.values().firstOrNull { it.hashCode() == value }
    else -> null
}

/** A TextOverflow from its int value (1 clip, 2 ellipsis, 3 visible). */
internal fun textOverflow(value: Int): androidx.compose.ui.text.style.TextOverflow = when (value) {
    2 -> androidx.compose.ui.text.style.TextOverflow.Ellipsis
    3 -> androidx.compose.ui.text.style.TextOverflow.Visible
    else -> androidx.compose.ui.text.style.TextOverflow.Clip
}

/** True where bit [index] of a decompiled call's defaults mask says the argument was left out. */
internal fun omitted(defaults: Int, index: Int): Boolean = (defaults shr index) and 1 != 0
