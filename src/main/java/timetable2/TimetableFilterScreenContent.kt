package timetable2

import androidx.navigation.fragment.findNavController
import app.ui.route.FilterSheet
import runtime.snapshot.ComposeEffect as Effects
import runtime.snapshot.ComposerConstants as Composers
import runtime.snapshot.SlotComposer
import runtime.snapshot.compose
import timetable.TimetableFilterUiState
import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFilterActionCollector
import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFilterFragment

/**
 * app.dispatch6.ComposeActionLambda's kind 8, moved out as it stands: the timetable filter's card content. Its action
 * runs through TimetableFilterActionCollector, and the sheet (TimetableFilterScreen.content, TrainInfoScreenKt's
 * FilterSheet) closes by popping the screen (the merged FragmentAction kind 9, in no file).
 */
class TimetableFilterScreenContent(private val firstArg: Any?, private val secondArg: Any?) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        val uiState = firstArg as TimetableFilterUiState
        val fragment = secondArg as TimetableFilterFragment
        val composer = p1 as SlotComposer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The effect is keyed on the filter's action, so a new action value restarts it even if
            // the lambda is reused.
            val effectKey = uiState.action
            val effectInvalid = composer.changedInstance(fragment) or composer.changedInstance(uiState)
            // Each rememberedValue call reads the next remembered slot. The effect read
            // must stay before the onClose read or the two stored values would be swapped.
            var effect = composer.rememberedValue()
            val empty = Composers.EMPTY
            // The lambda is rebuilt only when the fragment or state instance changes, or
            // when nothing has been stored yet.
            if (effectInvalid || effect === empty) {
                effect = TimetableFilterActionCollector(fragment, uiState)
                composer.updateRememberedValue(effect)
            }
            Effects.launchedEffect(effectKey, effect as Function2<*, *, *>, composer)
            // onClose depends only on the fragment, so a new uiState alone keeps the
            // stored callback.
            val closeInvalid = composer.changedInstance(fragment)
            var onClose = composer.rememberedValue()
            if (closeInvalid || onClose === empty) {
                onClose = { fragment.findNavController().popBackStack(); Unit }
                composer.updateRememberedValue(onClose)
            }
            composer.compose { FilterSheet(uiState, onClose as () -> Unit) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
