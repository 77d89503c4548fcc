/*
 * Shows a dialog where the user enters a terms-of-use code, rendered with Compose from the view
 * model's state. The primary action sends the entered code to the view model, and the secondary
 * action closes the dialog. Once the view exists, events from the view model's uiEventHandler also
 * close it, so the view model decides when a submitted code ends the flow.
 */
package zallato.`fun`.myroute.feature.termsOfUseInputCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import analytics.AnalyticsLogger

import dagger.hilt.android.AndroidEntryPoint

import inputcode.TermsOfUseInputCodeViewModel

import jp.co.toyota.myroute.R

import tracking.ScreenName

import viewlifecycle.launchOnViewLifecycle

@AndroidEntryPoint
class TermsOfUseInputCodeDialog : DialogFragment() {

    private val viewModel: TermsOfUseInputCodeViewModel by viewModels()

    /**
     * Supplies the dialog theme that the DialogFragment applies when it builds its dialog.
     */
    override fun getTheme() = R.style.Theme_Myroute_Dialog_TermsOfUseInputCodeDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MyrouteTheme {
                    TermsOfUseInputCodeView(
                        state = viewModel.viewStateFlow.collectAsState().value,
                        onClickPrimaryAction = { inputCode ->
                            viewModel.inputAppCodeTermsOfUse(inputCode)
                        },
                        onClickSecondaryAction = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so the screen is recorded again each time the dialog returns to
        // the foreground.
        AnalyticsLogger.logScreen(ScreenName.APP_OTOKU_CODE_INPUT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchOnViewLifecycle(this) {
            // Any emitted event dismisses the dialog, whatever its value.
            viewModel.uiEventHandler.collect { dismiss() }
        }
    }
}
