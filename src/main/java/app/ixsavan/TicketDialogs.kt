/*
 * Builds the ticket-receive screen in Compose and picks how a dialog state is drawn.
 * TicketReceiveScreen stacks a toolbar above a lazy list that holds a description and the
 * processing content. Every control reads its callbacks and the isProcessing flag from one
 * TicketReceiveUiState. While processing, the toolbar gets isLoading and the card and cancel
 * button are disabled together. showDialog switches on the DialogState subtype: ProcessingDialog
 * draws nothing, and ErrorDialogState shows a confirm dialog whose confirm and dismiss paths both
 * call the same callback.
 */
@file:JvmName("TicketDialogs")

package app.ixsavan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.ActionButton
import app.ui3.AdBannerCard
import app.ui3.StyledText
import app.ui3.ToolbarWithTitle
import app.ui8.ConfirmDialog
import theme.listBackgroundColor as backgroundColor
import theme.textPrimaryColor as textColor
import jp.co.toyota.myroute.R

/**
 * チケット受け取り画面
 *
 * [uiState] ビューモデルが保持するUI状態
 */
@Composable
@JvmName("showReceiveScreen")
fun TicketReceiveScreen(
    uiState: TicketReceiveUiState,
    modifier: Modifier = Modifier,
) {
    // チケット受け取り待ちUI
    Column(
        modifier = modifier
            .fillMaxSize(),
    ) {
        // The close icon here and the cancel button in ProcessingContent both lead to onClickBack,
        // so the screen has one exit path.
        ToolbarWithTitle(
            titleText = stringResource(R.string.using_ticket_receive_appbar_title),
            leftButtonPainter = painterResource(R.drawable.ic_common_close),
            onLeftButtonClick = { uiState.onClickBack() },
            isLoading = uiState.isProcessing,
        )
        // The list holds exactly two items, the description first and then the controls.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = MaterialTheme.colorScheme.backgroundColor
                ),
        ) {
            item { TicketReceiveDescription() }
            item { ProcessingContent(uiState) }
        }
    }
}

/**
 * チケット受け取り画面の説明文
 */
@Composable
private fun TicketReceiveDescription() {
    // チケット受け取り待ち時の説明文
    StyledText(
        text = stringResource(R.string.using_ticket_receive_description),
        color = MaterialTheme.colorScheme.textColor,
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        style = MaterialTheme.typography.titleSmall,
    )
}

/**
 * 処理中を表すUIを表示する
 *
 * @param state ビューモデルが保持する処理中状態
 */
@Composable
private fun ProcessingContent(
    state: TicketReceiveUiState,
    modifier: Modifier = Modifier,
) {
    // There is no bottom padding here because the trailing 20dp spacer supplies the space below
    // the cancel button.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundColor,
            )
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This local shadows the modifier parameter, so the card and button get a fresh full-width
        // modifier and the caller's modifier only reaches the outer Column.
        val modifier = Modifier.fillMaxWidth()

        // チケット
        AdBannerCard(
            leadingIconRes = R.drawable.ic_common_ticket,
            text = stringResource(R.string.using_ticket_change_description_processing_3_emphasis),
            onClick = state.onClickReceive,
            modifier = modifier,
            enabled = !state.isProcessing
        )

        // 戻るボタン
        Spacer(
            modifier = Modifier.height(12.dp).fillMaxWidth()
        )
        // This uses the same !isProcessing condition as the card, so both controls switch between
        // enabled and disabled together.
        ActionButton(
            modifier = modifier,
            text = stringResource(R.string.using_ticket_receive_cancel),
            onClick = state.onClickBack,
            enabled = !state.isProcessing
        )
        Spacer(
            modifier = Modifier.height(20.dp).fillMaxWidth()
        )
    }
}

/**
 * ダイアログ
 *
 * @param dialog ダイアログの状態
 */
@Composable
fun showDialog(dialog: DialogState) {
    // ProcessingDialog is matched only so that it renders nothing; ErrorDialogState is the only
    // case here that produces a visible dialog.
    when (dialog) {
        // 処理中は何も表示しない
        is ProcessingDialog -> {}
        is ErrorDialogState -> showErrorDialog(dialog)
    }
}

/**
 * エラーダイアログ
 *
 * @param state ダイアログの状態
 */
@Composable
private fun showErrorDialog(state: ErrorDialogState) {
    // A null message falls back to the default API error string. Tapping OK and dismissing both
    // invoke onDismissRequest, so the caller clears the dialog the same way on either path.
    ConfirmDialog(
        onDismissRequest = state.onDismissRequest,
        title = state.message ?: stringResource(R.string.dialog_default_api_error_message),
        confirmButtonText = stringResource(R.string.dialog_ok_button),
        onConfirmRequest = { state.onDismissRequest() }
    )
}
