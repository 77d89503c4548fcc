/*
 * Builds one of two Compose lambdas depending on kind. Kind 0 wraps a modifier in a moving
 * gradient background, and kind 1 hands a lazy-list item scope and a fixed index to a content
 * lambda. For kind 0, a remembered size state sets the range of an infinite float animation, and
 * the animated value places the gradient's start and end points.
 */
package app.ui.compose5

import androidx.compose.ui.Modifier
import app.query.n_2
import app.dispatch4.g_2
import q3.d0_2
import runtime.snapshot.d1_2
import runtime.snapshot.i0_2
import runtime.snapshot.l
import sizing.SizeStateLambda

// Kind 0 is the shimmer background modifier, kind 1 wraps a content lambda with an index
class ShimmerModifier private constructor(
    val kind: Int,
    val index: Int,
    val value: Any,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * A list of keys selects kind 0, and index goes to the animation spec builder.
     */
    constructor(index: Int, value: List<*>) : this(0, index, value)

    /**
     * A content lambda selects kind 1, and index is passed to it on each call.
     */
    constructor(value: g_2, index: Int) : this(1, index, value)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val keys = value as List<*>
                val modifier = p1 as Modifier
                val state = p2 as i0_2
                state.startReplaceGroup(288856034)
                // Created once per call site: the packed size begins at 0L and is reused on later
                // compositions.
                var sizeValue = state.rememberedValue()
                val empty = l.a
                if (sizeValue === empty) {
                    sizeValue = s2.h_2.F(f5.l(0L))
                    state.updateRememberedValue(sizeValue)
                }
                val size = sizeValue as d1_2
                // The range is set by the width held in the high 32 bits, so a width of 100
                // animates from -300 to 300.
                val transition = a1.e_2.d(
                    a1.e_2.l("ShimmerInfiniteTransition", state, 0),
                    ((size.getValue() as f5.l).a shr 32).toInt() * -3.0f,
                    ((size.getValue() as f5.l).a shr 32).toInt() * 3.0f,
                    a1.e_2.j(a1.e_2.o(index, 0, null, 6), null, 6),
                    "ShimmerFloatAnimation",
                    state,
                    28680,
                    0
                )
                // Offsets are packed as two float bit patterns in one long
                val start = ((transition.v.getValue() as Number).toFloat().toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL)
                // The end x is the animated value plus the width, so at value 50 with width 100
                // the gradient spans x 50 to 150.
                val endX = (transition.v.getValue() as Number).toFloat() + ((size.getValue() as f5.l).a shr 32).toInt()
                // The low 32 bits hold the height, which becomes the end y, while the start y
                // stays 0.
                val endY = ((size.getValue() as f5.l).a and 0xffffffffL).toInt().toFloat()
                val end = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
                val background = n_2.f(modifier, d0_2(keys, null, start, end))
                // The size callback wraps the same size state and is remembered once, like the
                // state itself.
                var onSize = state.rememberedValue()
                if (onSize === empty) {
                    onSize = SizeStateLambda(size, 9)
                    state.updateRememberedValue(onSize)
                }
                @Suppress("UNCHECKED_CAST")
                val result = g4.d0_2.l(background, onSize as Function1<Any?, Unit>)
                // Closes the replace group opened above, so the start and end calls stay paired.
                state.q(false)
                return result
            }
            else -> {
                val content = value as g_2
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val scope = p2 as i0_2
                var changed = p3 as Int
                // When neither of the two low flag bits is set, 4 or 2 is added depending on
                // scope.f(itemScope).
                if ((changed and 6) == 0) {
                    changed = changed or if (scope.f(itemScope)) 4 else 2
                }
                if (scope.V(changed and 1, (changed and 0x13) != 18)) {
                    // Only bits 1 to 3 of the flags reach the content lambda.
                    content.i(itemScope, index, scope, changed and 0xe)
                } else {
                    scope.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
