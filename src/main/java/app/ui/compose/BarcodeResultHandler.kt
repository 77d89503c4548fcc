/*
 * Kind 0 pushes every non-null raw value from a list of sessions into both state and the listener,
 * so several hits call the listener several times and leave state holding the last one. Kind 1
 * stores a ScreenModel and forwards it. Any other kind maps a position through the stored model's
 * paragraphs and does nothing while no model is stored.
 */
package app.ui.compose

import app.session2.SessionHolder
import app.text.ScreenModel
import ui.geometry.Offset
import runtime.snapshot.BooleanSink

class BarcodeResultHandler(
    val state: BooleanSink,
    val listener: (Any?) -> Unit,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (arg as List<SessionHolder>).forEach {
                it.session.rawValue()?.let { result ->
                    state.value = result
                    listener(result)
                }
            }
        }

        1 -> {
            state.value = arg as ScreenModel
            listener(arg)
        }

        else -> {
            val position = arg as Offset
            (state.value as ScreenModel?)?.let {
                listener(
                    it.paragraphs.offsetAt(position.packedValue)
                )
            }
            Unit
        }
    }
}
