/*
 * Draws a purchase-terms screen driven by GaldeBexViewModel. TermsContent collects the view
 * model's UI state and forwards back results, resume events and the state's pending action to the
 * view model. It then draws ActionButtons, a modal loading indicator and whatever dialog the state
 * holds. ActionButtons is a scaffold with a back arrow and a scrolling column that holds
 * PurchaseConfirmationFooter, whose items are drawn with BulletText. ShowDialog turns each
 * TermsDialogState case into a CommonDialog, and external pages open through NavController with an
 * ExternalWebDestination built from a string resource.
 */
package app.galdebex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import jp.co.toyota.myroute.R
import navigation.registerBackResultListener
import uikit.CommonDialog
import uikit.ModalLoadingIndicator
import uikit.bodyStyle
import uikit.collectWithCurrentLifecycle
import uikit.headlineStyle
import uikit.outline
import uikit.surfaceVariant

// Bullet mark followed by the item text.
@Composable
fun BulletText(
    text: String,
    modifier: Modifier = Modifier
) {
    // The mark Text is measured first, so the item Text gets the rest of the row width and wraps
    // inside it, leaving the mark beside the first line.
    Row(modifier = modifier.fillMaxWidth()) {
        Text(
            text = "\u30fb",
            modifier = Modifier.padding(end = 4.dp),
            style = MaterialTheme.typography.bodyStyle
        )
        Text(
            text = text,
            style = MaterialTheme.typography.bodyStyle
        )
    }
}

@Composable
fun ActionButtons(
    uiState: TermsUiState,
    onBackClick: () -> Unit = {},
    onEditClick: () -> Unit = {},
    onItemClick: (Int) -> Unit = {},
    onTermsAndConditionsClick: () -> Unit = {},
    onTermsOfServiceClick: () -> Unit = {},
    onCommercialTransactionsClick: () -> Unit = {},
    onPurchaseClick: () -> Unit = {}
) {
    // Scaffold passes innerPadding so the column starts below the top bar. That padding goes
    // before verticalScroll, which keeps the bar outside the scroll area, while the 16.dp after it
    // pads the scrolled content itself.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // With contentDescription null, accessibility services get no spoken label
                        // for this back arrow.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            PurchaseConfirmationFooter()
        }
    }
}

@Composable
fun ShowDialog(dialog: TermsDialogState) {
    // NoDialogState draws nothing, so the dialog closes as soon as the state returns to it. The
    // other two cases pass dialog.onDismiss both as the dismiss request and as the OK action, so
    // tapping outside and pressing OK act the same way.
    when (dialog) {
        NoDialogState -> {}

        is MessageDialogState -> {
            CommonDialog(
                onDismissRequest = dialog.onDismiss,
                confirmButtonText = stringResource(R.string.dialog_ok_button),
                onConfirmClick = dialog.onDismiss,
                message = dialog.message
            )
        }

        is TitledMessageDialogState -> {
            CommonDialog(
                onDismissRequest = dialog.onDismiss,
                confirmButtonText = stringResource(R.string.dialog_ok_button),
                onConfirmClick = dialog.onDismiss,
                title = dialog.title,
                message = dialog.message
            )
        }
    }
}

@Composable
fun TermsContent(
    navController: NavController,
    viewModel: GaldeBexViewModel
) {
    // Delegating with by gives a State read, so this composable recomposes each time the collected
    // flow emits a new uiState.
    val uiState by viewModel.uiStateFlow.collectWithCurrentLifecycle()
    // stringResource can only be called during composition, so the three URLs are resolved here
    // and captured by the click lambdas below.
    val termsUrl = stringResource(R.string.url_myroute_trems_and_conditions)
    val privacyUrl = stringResource(R.string.url_myroute_trems_of_service)
    val commercialUrl = stringResource(R.string.url_myroute_commercial_transactions_about)

    // This calls the BackHandler declared in this file, which goes through
    // registerBackResultListener, not the androidx activity BackHandler.
    BackHandler(navController = navController) {
        viewModel.onBackPressed()
    }

    // Runs on every ON_RESUME of the current lifecycle owner, not only the first, so the view
    // model is told each time the screen comes back to the foreground.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    // Keyed on uiState.action, this effect restarts only when the action value changes. Two equal
    // actions in a row therefore trigger handleAction once, and a newer action cancels a
    // still-running previous call.
    LaunchedEffect(uiState.action) {
        viewModel.handleAction(uiState.action, navController)
    }

    ActionButtons(
        uiState = uiState,
        onBackClick = {
            viewModel.onBackClick(navController)
        },
        onEditClick = {
            viewModel.onEditClick(navController)
        },
        onItemClick = { index ->
            viewModel.onItemClick(index, navController)
        },
        onTermsAndConditionsClick = {
            navController.navigate(
                ExternalWebDestination.from(
                    url = termsUrl
                )
            )
        },
        onTermsOfServiceClick = {
            navController.navigate(
                ExternalWebDestination.from(
                    url = privacyUrl
                )
            )
        },
        onCommercialTransactionsClick = {
            navController.navigate(
                ExternalWebDestination.from(
                    url = commercialUrl
                )
            )
        },
        onPurchaseClick = {
            viewModel.onPurchaseClick()
        }
    )

    // Drawn after ActionButtons so the indicator sits above the screen content while isLoading is
    // true.
    if (uiState.isLoading) {
        ModalLoadingIndicator()
    }
    ShowDialog(uiState.dialog)
}

@Composable
fun BackHandler(
    navController: NavController,
    onBackResult: () -> Unit
) {
    // The trailing lambda only forwards to onBackResult, so callers choose what a back result
    // does.
    registerBackResultListener(navController) {
        onBackResult()
    }
}

@Composable
fun PurchaseConfirmationFooter(modifier: Modifier = Modifier) {
    // clip comes before border and background so the fill takes the rounded 4.dp corners, and
    // padding comes last so the text sits 16.dp inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .border(1.dp, MaterialTheme.colors.outline, RoundedCornerShape(4.dp))
            .background(MaterialTheme.colors.surfaceVariant)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.cp_purchase_confirmation_footer_headline),
            style = MaterialTheme.typography.headlineStyle
        )
        BulletText(stringResource(R.string.cp_purchase_confirmation_footer_bullet_1))
        BulletText(stringResource(R.string.cp_purchase_confirmation_footer_bullet_2))
    }
}
