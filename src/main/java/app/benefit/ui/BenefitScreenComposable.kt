package app.benefit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import benefit.BenefitScreen
import zallato.`fun`.myroute.view.fragment.benefit.BenefitActionCollector
import zallato.`fun`.myroute.view.fragment.benefit.BenefitFragment

/**
 * The benefit screen's compose content: draws BenefitScreen from the view model's state and runs each state's
 * action through BenefitActionCollector (ActionSuspendLambda's kind 17: the fragment and the state).
 */
@Composable
fun BenefitScreenComposable(fragment: BenefitFragment) {
    val uiState by fragment.viewModel.uiStateFlow.collectAsState()
    LaunchedEffect(uiState) { BenefitActionCollector(fragment, uiState).invoke(this) }
    BenefitScreen(uiState)
}
