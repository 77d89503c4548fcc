/*
 * Draws icon at the stored size as subcompose image content and ignores both scope and state. It
 * runs only when composer.V returns true, and otherwise skips the group.
 */
package app.ticket.events

internal class SubcomposeImageContent(
    private val size: Float,
) : Function4<coil.compose.SubcomposeAsyncImageScope, ua.d_2, s2.i0_2, Int, Unit> {
    override fun invoke(
        scope: coil.compose.SubcomposeAsyncImageScope,
        state: ua.d_2,
        composer: s2.i0_2,
        changed: Int,
    ) {
        if (composer.V(changed and 1, (changed and 0x81) != 128)) {
            icon(size, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
