package zallato.`fun`.myroute.feature.initial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.startup.InitialViewModel
import jp.co.toyota.myroute.R

/**
 * The splash: the app's name on white. Once it is shown, navigation may leave the initial screen.
 */
@Composable
fun InitialStartContent(viewModel: InitialViewModel = viewModel()) {
    LaunchedEffect(Unit) {
        viewModel.resetInitialAction()
    }
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = stringResource(R.string.app_name))
    }
}
