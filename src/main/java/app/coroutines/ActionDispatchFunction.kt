package app.coroutines

import android.view.View

/** A section's action: kind 0 a tap on its action header, which hands the tap to [action]. */
class ActionDispatchFunction(val kind: Int, private val action: (Any?) -> Unit) : (Any?) -> Unit, View.OnClickListener {
    override fun invoke(value: Any?) = action(value)

    override fun onClick(v: View) = action(v)
}
