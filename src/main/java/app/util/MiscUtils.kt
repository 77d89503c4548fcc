/*
 * Holds three separate helpers: a composable that emits one layout node with a modifier and
 * alignment and runs its content inside it, a widening of IntArray to LongArray, and an in-place
 * XOR of the buffer segments a cursor walks against a repeating key.
 */
package app.util

import androidx.compose.ui.Modifier
import buffer.BufferCursor
import app.dispatch4.ComposableLambda
import java.io.Serializable
import layout.Alignment
import layout.Arrangement
import layout.ComposeSetterKeys
import app.viewinterop.ParamLambda
import runtime.snapshot.ComposeUtils
import runtime.snapshot.Composer
import ui.ModifierCompanion
import ui.NodeApplier

fun AlignedContent(modifier: Modifier, alignment: Alignment, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int): Unit {
    var resolvedModifier: Modifier
    var resolvedAlignment: Alignment
    composer.startRestartGroup(1959221577)
    val modifierDefault = defaults and 1

    // Each parameter owns three bits: modifier in 14, alignment in 112 and content in 896. The
    // values 2, 16 and 128 mean unchanged, 4, 32 and 256 mean changed, and a defaulted parameter
    // is marked 6 or 48 without comparing.
    var dirty = if (modifierDefault != 0) changed or 6 else if ((changed and 14) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
    val alignmentDefault = defaults and 2
    dirty = if (alignmentDefault != 0) dirty or 48 else if ((changed and 112) == 0) dirty or (if (composer.changed(alignment)) 32 else 16) else dirty
    if ((changed and 896) == 0) dirty = dirty or (if (composer.changed(content)) 256 else 128)

    // Skips only when every parameter reported unchanged. For example, default modifier 6 and
    // default alignment 48 mask to 2 and 16, but changed content 256 masks to 0, giving 18 rather
    // than 146, so the body runs.
    if ((dirty and 731) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedAlignment = alignment
    } else {
        resolvedModifier = if (modifierDefault != 0) ModifierCompanion.instance else modifier
        resolvedAlignment = if (alignmentDefault != 0) Alignment.defaultValue else alignment
        val nodeFactory = Arrangement.nodeFactory
        composer.startReplaceableGroup(578571862)
        val contentDirty = dirty and 896
        composer.startReplaceableGroup(-548224868)
        val applier = composer.applier
        if (applier !is NodeApplier) ComposeUtils.invalidApplier()
        composer.startReusableNode()

        // A first composition creates the node from nodeFactory, while later passes reuse the
        // existing node; the updateNode calls then set modifier and alignment on it.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }

        ComposeUtils.updateNode(resolvedModifier, ComposeSetterKeys.modifierSetter, composer)
        ComposeUtils.updateNode(resolvedAlignment, ComposeSetterKeys.alignmentSetter, composer)
        // Shifting right by 6 moves content's bits into the first slot the lambda reads; for
        // example, 128 becomes 2, meaning unchanged.
        content.invoke(composer, contentDirty shr 6 and 14)
        // Closes the reusable node, then both replaceable groups, in reverse of their opening
        // order.
        composer.end(true)
        composer.end(false)
        composer.end(false)
    }

    // A null scope means nothing can restart this call. Otherwise the block stores the resolved
    // arguments with the caller's original flags.
    val scope = composer.endRestartGroup() ?: return
    scope.block = ParamLambda(resolvedModifier, resolvedAlignment, content, changed, defaults, 2)
}
fun Serializable?.toLongArray(): LongArray? {
    // An IntArray becomes a new LongArray, for example [1, -2] to [1L, -2L]. A LongArray is
    // returned as the same instance, and null or any other type gives null.
    return when (val value: Any? = this) {
        is IntArray -> LongArray(value.size) { value[it].toLong() }

        is LongArray -> value

        else -> null
    }
}
/**
 * The key index carries across segments: a 3-byte key over segments of 5 and 2 bytes uses indices
 * 0,1,2,0,1 and then 2,0.
 */
fun xorWithKey(cursor: BufferCursor, key: ByteArray) {
    val length = key.size
    var i = 0
    do {

        val data = cursor.data
        var pos = cursor.start
        val end = cursor.end
        if (data != null) {
            while (pos < end) {
                val adjIdx = i % length
                data[pos] = (data[pos].toInt() xor key[adjIdx].toInt()).toByte()
                pos++
                i = adjIdx + 1
            }
        }

        // Throws when the cursor's offset already equals the buffer's size, before seeking again.
        if (cursor.offset == cursor.buffer!!.size) {
            throw IllegalStateException("no more bytes")
        }

        // An offset of -1 restarts at 0; otherwise the next segment begins after the current one,
        // and a seek result of -1 ends the loop.
        val newOffset = if (cursor.offset == -1L) 0L else cursor.offset + (cursor.end - cursor.start)
    } while (cursor.seek(newOffset) != -1)
}
