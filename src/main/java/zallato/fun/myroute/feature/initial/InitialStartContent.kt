package zallato.`fun`.myroute.feature.initial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import app.startup.InitialViewModel
import app.ui8.SplashAnimation

/**
 * The splash: the splash animation on white. Once it has played, navigation may leave the initial screen.
 */
@Composable
fun InitialStartContent(viewModel: InitialViewModel = viewModel()) {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        SplashAnimation(finishAnimation = viewModel::resetInitialAction)
    }
}
