/*
 * Compose UI for the collection screens: a round floating button that runs the click handler held
 * in its state, and an empty-state column with an image, two texts and an arrow. The call path is
 * ScreenScaffold, then ErrorStateContent, then ScreenContent, then CreateMemoButtonContent, all
 * passing one CreateMemoButtonUiState down. The three top-level values hold ComposableLambda
 * instances, each built once with its own integer key.
 */
package app.mycollection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import extensions.blackArgb
import extensions.emptyStateBackground
import extensions.mission
import extensions.subTextColor
import extensions.successArgb
import extensions.transparentArgb
import jp.co.toyota.myroute.R
import q3.t_2

/**
 * Kept at top level so the same ComposableLambda instance is reused. The number is the key passed
 * to composableLambdaInstance, and false is its tracked flag.
 */
val emptyStateLambda: ComposableLambda = composableLambdaInstance(
    -1774958166,
    false,
    PreviewContentLambda(0)
)

/**
 * Built from the same ScreenComposables class as errorStateLambda; only the index passed in, 0
 * here, tells them apart.
 */
val saveButtonLambda: ComposableLambda = composableLambdaInstance(
    -529945419,
    false,
    ScreenComposables(0)
)

/**
 * Same class as saveButtonLambda, built with index 1.
 */
val errorStateLambda: ComposableLambda = composableLambdaInstance(
    918819822,
    false,
    ScreenComposables(1)
)

@Composable
fun ScreenContent(
    state: CreateMemoButtonUiState,
    modifier: Modifier = Modifier,
) {
    // The click handler comes straight from the state, so the button does whatever the caller
    // stored there.
    val onClickEvent = state.onClickCreateMemoButton
    // remember keeps one interaction source across recompositions, so press state is not reset on
    // every redraw.
    val interactionSource = remember { MutableInteractionSource() }
    // RoundedCornerShape(50) means 50 percent corners, which gives a pill or circle outline
    // whatever the button's size.
    FloatingActionButton(
        onClick = onClickEvent,
        modifier = modifier,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(50),
        containerColor = MaterialTheme.colorScheme.successArgb,
        contentColor = MaterialTheme.colorScheme.blackArgb,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 4.dp),
    ) {
        CreateMemoButtonContent(state)
    }
}

@Composable
fun EmptyStateContent(modifier: Modifier = Modifier) {

    // The outer column fills the screen and paints the empty-state background behind everything.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.emptyStateBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights 0.45 and 0.55 split the spare height, which places the content slightly above
        // centre. For example, 1000 dp of spare height gives 450 dp above and 550 dp below.
        Spacer(modifier = Modifier.weight(0.45f))
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_empty_state_image),
                contentDescription = "",
                modifier = Modifier.size(120.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.try_pressing_save_button),
                color = MaterialTheme.colorScheme.transparentArgb,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.mission
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.keep_registering_spot_and_event),
                color = MaterialTheme.colorScheme.subTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.i
            )
            Spacer(
                modifier = Modifier.height(20.dp)
            )
            // The arrow image sets only its height, so its width follows the drawable's aspect
            // ratio.
            Image(
                painter = painterResource(id = R.drawable.ic_empty_state_arrow),
                contentDescription = "",
                modifier = Modifier.height(76.dp),
            )
        }
        Spacer(modifier = Modifier.weight(0.55f))
    }
}

@Composable
fun ErrorStateContent(state: CreateMemoButtonUiState) {
    Column(
        modifier = Modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The button is fixed at 52 dp high with 10 dp of end padding. wrapContentSize lets it
        // keep its own width inside that.
        ScreenContent(
            state = state,
            modifier = Modifier
                .wrapContentSize()
                .height(52.dp)
                .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
        )
        // The 12 dp spacer leaves a gap below the button inside the column.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Wraps the button column in a Surface with a fixed color.
 */
@Composable
fun ScreenScaffold(
    state: CreateMemoButtonUiState,
) {
    Surface(
        color = t_2.g,
    ) {
        ErrorStateContent(
            state,
        )
    }
}
