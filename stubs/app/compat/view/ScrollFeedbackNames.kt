// app.compat.view.ActionButton: core's scroll feedback provider (ScrollFeedbackProviderCompat's implementation interface,
// private in androidx.core), as calendar.flags.FlagFactory implements it with no feedback.
package app.compat.view

interface ActionButton {
    fun onScrollLimit(position: Int, offsetX: Int, offsetY: Int, isTransient: Boolean)
    fun onScrollProgress(position: Int, offsetX: Int, offsetY: Int, duration: Int)
}
