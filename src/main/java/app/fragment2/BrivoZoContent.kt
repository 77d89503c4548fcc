/*
 * Serves BrivoZoFragment as two-argument Compose content and as a consent handler, with the role
 * picked by kind. Kinds 0 and 2 and every other kind except 1 take the composer as their first
 * argument and render. Kind 1 takes a ConsentType and a WalkThroughAdapter and answers with a
 * dialog or with navigation. The catch-all kind is the full panel. It reads the view model's UI
 * state and the fragment's refreshTrigger through StateCollector, turns the trigger into two fade
 * fractions, remembers one effect per state and draws MyStationPanel.
 */
package app.fragment2

import app.content.ConsentType
import app.content.MobilityNavigator
import app.core2.showImagePopupDialog
import app.editor.WalkThroughAdapter
import app.goout.ui.MyStationPanel
import app.goout.ui.BrivoZoUiState
import app.mycollection.SwitchedSuspendLambda
import app.ui8.StateCollector
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment
import androidx.compose.runtime.Composer

class BrivoZoContent(
    val fragment: BrivoZoFragment,
    val kind: Int,
    marker: Byte,
) : (Any?, Any?) -> Unit {
    // The int argument is ignored: this constructor always builds kind 2.
    constructor(fragment: BrivoZoFragment, kind: Int) : this(fragment, 2, 0)

    override fun invoke(o1: Any?, o2: Any?) {
        when (this.kind) {
            0 -> {
                val composer = o1 as s2.i0_2
                val changed = o2 as Int
                // When composer.V returns false, the group is skipped with skipToGroupEnd and
                // renderScreen is not called.
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    this.fragment.renderScreen(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val type = o1 as ConsentType

                val walkThroughAdapter = o2 as WalkThroughAdapter

                // Only the first adapter is kept; a later one is ignored while the field is set.
                if (this.fragment.walkThroughAdapter == null) {
                    this.fragment.walkThroughAdapter = walkThroughAdapter
                }

                val brivoZo = this.fragment

                // LOCATION and PUSH show image popups whose answers return under
                // LOCATION_FUNCTION_INDUCTION and PUSH_FUNCTION_INDUCTION. SIGN_IN goes to member
                // registration, and requireView throws if the fragment has no view. ADVERTISING
                // does nothing.
                when (type) {
                    ConsentType.LOCATION -> brivoZo.showImagePopupDialog(
                        2131165835, brivoZo.getString(R.string.dialog_location_function_induction_title), brivoZo.getString(R.string.dialog_location_function_induction_contents), actionButtonIconResId = R.drawable.ic_common_spot, actionButton = brivoZo.getString(R.string.dialog_location_function_induction_action_button), cancelButton = brivoZo.getString(R.string.dialog_function_induction_cancel_button), resultKey = "LOCATION_FUNCTION_INDUCTION"
                    )
                    ConsentType.PUSH -> brivoZo.showImagePopupDialog(
                        2131165836, brivoZo.getString(R.string.dialog_push_function_induction_title), brivoZo.getString(R.string.dialog_push_function_induction_contents), actionButtonIconResId = R.drawable.ic_common_notification, actionButton = brivoZo.getString(R.string.dialog_push_function_induction_action_button), cancelButton = brivoZo.getString(R.string.dialog_function_induction_cancel_button), resultKey = "PUSH_FUNCTION_INDUCTION"
                    )
                    ConsentType.SIGN_IN -> {
                        val companies = MobilityNavigator.SHARE_COMPANIES
                        val view = brivoZo.requireView()
                        MobilityNavigator.navigateToMemberRegistration(view)
                    }
                    ConsentType.ADVERTISING -> {}
                }
            }
            2 -> {
                val composer = o1 as s2.i0_2
                this.fragment.renderScreen(s2.h_2.Q(1), composer)
            }
            else -> {
                val composer = o1 as s2.i0_2
                val changed = o2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val value = StateCollector.collect(this.fragment.viewModel.uiState, composer).value as BrivoZoUiState

                    // The trigger may arrive as any Number and is truncated to Int.
                    val intValue1 = (StateCollector.collect(this.fragment.refreshTrigger, composer).value as Number).toInt()
                    // With a trigger of zero or less, f stays 1 and f1 stays 0.
                    var f = 1.0f
                    var f1 = 0.0f
                    // Steps 1..30 fade the first fraction out, 61..90 fade the second one in
                    if (intValue1 > 0) {
                        // Worked values: trigger 15 gives f = 1 - 15/30 = 0.5 and f1 = 0. Trigger
                        // 45 gives both 0. Trigger 75 gives f = 0 and f1 = 15/30 = 0.5. Trigger 91
                        // and above gives f = 0 and f1 = 1, so f returns to 1 only when the
                        // trigger drops to 0 or below.
                        if (1 > intValue1 || intValue1 >= 31) {
                            if (31 <= intValue1 && intValue1 < 61) {
                                f1 = 0.0f
                                f = 0.0f
                            } else {
                                f1 = if (61 <= intValue1 && intValue1 < 91) {
                                    (intValue1 - 60).toFloat() / 30.0f
                                } else {
                                    1.0f
                                }
                                f = 0.0f
                            }
                        } else {
                            f = 1.0f - intValue1 / 30.0f
                        }
                    }
                    val action = value.action
                    // The effect is rebuilt only on first composition or when the fragment or UI
                    // state instance changes. Otherwise the remembered SwitchedSuspendLambda is
                    // reused, so s2.d0_2.f receives the same block across recompositions.
                    val keysChanged = composer.changedInstance(this.fragment) or composer.changedInstance(value)
                    var effect: Any? = composer.rememberedValue()
                    if (keysChanged || effect === Composer.Empty) {
                        effect = SwitchedSuspendLambda(this.fragment, value, null, 9)
                        composer.updateRememberedValue(effect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    s2.d0_2.f(action, effect as Function2<Any?, Any?, Any?>, composer)
                    // f1 and f are passed in that order, after a null second argument.
                    MyStationPanel(value, null, f1, f, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
