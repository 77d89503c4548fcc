/*
 * Builds the Compose content of the multi-modal search screen and handles section selection. Kind
 * 0 wraps a remembered kind 1 lambda in AppTheme. Kind 1 remembers three callbacks tied to the
 * fragment and passes them to MultiModalSettingsScreen. Any other kind is the section callback
 * itself: it receives a section name and its items, then wires the fragment to the bottom sheet's
 * result and to arrival at the search destination.
 */
package app.handler

import app.callbacks.MultiLambda
import app.callbacks4.MultiModalSettingsScreen
import app.core2.FragmentExtensions
import app.dispatch4.ComposableLambdas
import app.flow.ActionFunction
import app.navigation.StationClickListener
import app.ui8.AppTheme
import app.ui8.observeNavResult
import jp.co.toyota.myroute.R
import zallato.`52`.MultiModalSearchFragment
import zallato.`64`.BottomSheetMultiModalItem
import runtime.snapshot.ComposerConstants
import runtime.snapshot.ComposerSession

class MultiModalSearchComposable(
    private val fragment: MultiModalSearchFragment,
    private val kind: Int,
) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                p1 as ComposerSession
                p2 as Int

                // Skip check
                if (p1.shouldExecute(p2 and 0b1, p2 and 0b11 != 0b10)) {
                    AppTheme.Content(
                        ComposableLambdas.rememberLambda(-307040082, MultiModalSearchComposable(fragment, 1), p1),
                        p1,
                        6,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
            1 -> {
                p1 as ComposerSession
                p2 as Int

                // Skip check
                if (p1.shouldExecute(p2 and 0b1, p2 and 0b11 != 0b10)) {
                    // Each callback is remembered for as long as the fragment instance stays the same
                    val empty = ComposerConstants.Empty

                    // The three blocks read remembered values in sequence, each with its own
                    // changed(fragment) check. A callback is rebuilt on first composition or when
                    // the fragment differs.
                    val actionChanged = p1.changed(fragment)
                    var onAction = p1.rememberedValue()
                    if (actionChanged || onAction === empty) {
                        onAction = ActionFunction(fragment, 18)
                        p1.updateRememberedValue(onAction)
                    }

                    val valueChanged = p1.changed(fragment)
                    var onValue = p1.rememberedValue()
                    if (valueChanged || onValue === empty) {
                        onValue = MultiLambda(fragment, 8)
                        p1.updateRememberedValue(onValue)
                    }

                    val sectionChanged = p1.changed(fragment)
                    var onSectionSelected = p1.rememberedValue()
                    if (sectionChanged || onSectionSelected === empty) {
                        // The section callback is this same class with kind 2, so it lands in the
                        // last branch below.
                        onSectionSelected = MultiModalSearchComposable(fragment, 2)
                        p1.updateRememberedValue(onSectionSelected)
                    }

                    MultiModalSettingsScreen(
                        null,
                        onAction as Function0<*>,
                        onValue as Function1<*, *>,
                        onSectionSelected as Function2<*, *, *>,
                        p1,
                        0,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
            else -> {
                // p1 is the section name and p2 holds its items; either cast throws
                // ClassCastException if the value has another type.
                val sectionName = p1 as String
                @Suppress("UNCHECKED_CAST")
                val items = p2 as Array<BottomSheetMultiModalItem>

                // Registers a StationClickListener, bound to the fragment and the selected section
                // name, for the "bottom_sheet_result" key of the account_multi_modal_search
                // destination.
                observeNavResult(
                    fragment,
                    R.id.account_multi_modal_search,
                    "bottom_sheet_result",
                    StationClickListener(29, fragment, sectionName),
                )

                // The chosen items are captured in a MultiLambda that is handed to
                // onDestinationReached for the same destination.
                FragmentExtensions.onDestinationReached(
                    fragment,
                    R.id.account_multi_modal_search,
                    MultiLambda(items, 9),
                )
            }
        }
        // Every kind returns Unit, including the skipped branches.
        return Unit
    }
}
