// app.state.flow.ConfirmationAction: the state that calendar.flags.FlagFactory's saver keeps and restores: an id, a title,
// a text, two packed offsets (two ints each) and one more long value.
package app.state.flow

class ConfirmationAction(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val text: String,
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val extra: Long
)
