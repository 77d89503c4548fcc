package zallato.`fun`.myroute.feature.agreementUpdate.ui

import agreement2.AgreementCollectSuspendLambda
import agreement2.AgreementUpdateLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import kotlinx.coroutines.launch
import runtime.snapshot.ComposerArguments

/**
 * The agreement update's content: the compiled screen (AgreementUpdateLambda type 1: the theme, a surface and the
 * terms screen over the view model), with the screen's collectors (AgreementCollectSuspendLambda): its state (a
 * refused agreement's message) and its events (agreed: the done navigation).
 */
@Composable
fun AgreementUpdateScreen() {
    val fragment = LocalView.current.findFragment<AgreementUpdateFragment>()
    LaunchedEffect(fragment) {
        launch { AgreementCollectSuspendLambda(fragment, 0).run() }
        AgreementCollectSuspendLambda(fragment, 1).run()
    }
    ComposerArguments(AgreementUpdateLambda(fragment, 1))(currentComposer, 0)
}
