/*
 * Forwards one argument to an owner callback picked by kind: 0 casts it to a state map for
 * onStatesSaved, any other value casts it to a String for onSectionChanged.
 */
package app.editor

import android.os.Parcelable

/**
 * SectionParentAdapter のコールバックへ転送する Lambda
 */
class ForwardingCallback(
    val owner: SectionParentAdapter,
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val states = p1 as HashMap<String, Parcelable>
                owner.onStatesSaved?.invoke(states)
            }

            else  -> {
                val id = p1 as String
                owner.onSectionChanged?.invoke(id)
            }
        }
    }
}
