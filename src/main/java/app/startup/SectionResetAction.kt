package app.startup

import app.common.CountdownHolder
import app.common.ProgressSection
import android.view.View

// Ends a section's busy state: cancels its countdown, re-enables its button (ActionDispatcher's kinds 18 and 19, moved out:
// their holders stand in no file).
class SectionResetAction(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            18 ->
            {
                (target as CountdownHolder).countDownTimer?.cancel()
                // Does nothing when no timer is set.
                Unit
            }
            19 ->
            {
                val section = target as ProgressSection
                // Re-enables the button and hides the progress group together, so the section
                // leaves its busy state.
                section.binding.buttonLayout.button.isEnabled = true
                val progressGroup = section.binding.commonSectionProgressGroup
                progressGroup.visibility = View.GONE
                Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
