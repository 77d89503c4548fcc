/*
 * Serves two roles: it names a text field's line limit, with value 0 printed as SingleLine, and it
 * converts a TextFieldState to and from a list of plain values for saving. f writes the text, the
 * selection start, the selection end and a two-element undo list. g reads those four positions
 * back in the same order and rebuilds the state, so the two methods must change together.
 */
package app.textfield

import app.textfield.f_2
import app.textfield.k
import g3.b_2
import g3.j_2
import t4.g0_2

/**
 * Line limits of a text field; the same type also saves and restores a [TextFieldState].
 */
class TextFieldLineLimits(
    val value: Int
) : f_2, j_2<Any?, Any> {
    override fun toString(): String = when (value) {
        0 -> "TextFieldLineLimits.SingleLine"
        else -> super.toString()
    }

    // Saves text, selection start/end and the undo state as nested lists.
    override fun f(scope: b_2, original: Any?): Any? {
        val state = original as TextFieldState
        val text = state.text.text.toString()
        val selection = state.text.selection
        // The selection Long packs the start in the upper 32 bits and the end in the lower 32; for
        // example, start 3 and end 7 is (3 shl 32) or 7.
        val start = (selection shr 32).toInt()
        val end = (state.text.selection and 0xffffffffL).toInt()
        val undoState = state.annotatedString
        // When nothing is staged, null is saved as the first element of the undo list, and g
        // restores it as null.
        val staged = undoState.i.value as f2.d_2?
        val stagedList = if (staged != null) {
            // The two Long fields of the staged entry are each split into upper and lower halves,
            // so the saved list holds only Ints.
            listOf(
                staged.a,
                staged.b,
                staged.c,
                (staged.d shr 32).toInt(),
                (staged.d and 0xffffffffL).toInt(),
                (staged.e shr 32).toInt(),
                (staged.e and 0xffffffffL).toInt(),
                staged.f
            )
        } else {
            null
        }
        return listOf(
            text,
            start,
            end,
            listOf(
                stagedList,
                k.d.f(scope, undoState.e)
            )
        )
    }

    override fun g(saved: Any): Any? {
        val list = saved as List<*>
        val text = list[0]
        val start = list[1]
        val end = list[2]
        val undo = list[3]
        val textValue = text as String
        val startValue = start as Int
        // Start and end are packed back into one selection value for the new state.
        val selection = g0_2.b(startValue, end as Int)
        val undoList = undo!! as List<*>
        val staged = undoList[0]
        val undoManager = undoList[1]
        val stagedOperation = if (staged != null) f2.d_2.i.g(staged) as f2.d_2 else null
        val restoredUndoManager = k.d.g(undoManager!!) as f2.e_2
        return TextFieldState(textValue, selection, tm.a_2(stagedOperation, restoredUndoManager))
    }

    companion object {
        @JvmField
        val SingleLine = TextFieldLineLimits(0)

        @JvmField
        val MultiLine = TextFieldLineLimits(1)
    }
}
