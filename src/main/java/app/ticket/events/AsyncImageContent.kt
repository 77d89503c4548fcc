/*
 * Renders an image once a subcompose async image has a painter state. It first computes change
 * flags for its scope and state. Unless the group is skipped, it passes the state's painter to
 * ua.l.f with a k2 modifier chain built from padding, the caller's modifier appended after it, and
 * a value built from color.
 */
package app.ticket.events

import app.compose.util.k2

internal class AsyncImageContent(
    private val padding: Float,
    private val modifier: androidx.compose.ui.Modifier,
    private val color: Long,
) : Function4<coil.compose.SubcomposeAsyncImageScope, coil.compose.AsyncImagePainter.State, s2.i0_2, Int, Unit> {
    override fun invoke(
        scope: coil.compose.SubcomposeAsyncImageScope,
        state: coil.compose.AsyncImagePainter.State,
        composer: s2.i0_2,
        changed: Int,
    ) {
        // Recompute the change flags for the scope and state arguments.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(scope)) 4 else 2) or changed
        } else {
            // If bits 6 of changed already carry flags, the caller's value is kept as it is.
            changed
        }
        if ((changed and 0x30) == 0) {
            // Bit 0x40 picks changedInstance instead of f for the state, and the result adds 32
            // when true and 16 when false.
            val stateChanged = if ((changed and 0x40) == 0) composer.f(state) else composer.changedInstance(state)
            dirty = dirty or (if (stateChanged) 32 else 16)
        }
        // For example, dirty 0x92 gives (dirty and 0x93) equal to 146, so V gets false. Dirty 0xA2
        // gives 0x82, so V gets true.
        if (composer.V(dirty and 1, (dirty and 0x93) != 146)) {
            val painter = state.painter
            // (dirty and 0xe) or 0x200 forwards the scope's flag bits with 0x200 added.
            ua.l.f(
                scope,
                k2.e(k2.d(j3.l.d, 1.0f), padding).then(modifier),
                painter,
                null,
                null,
                null,
                0.0f,
                q3.m_2(16, color),
                false,
                composer,
                (dirty and 0xe) or 0x200,
                188,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
