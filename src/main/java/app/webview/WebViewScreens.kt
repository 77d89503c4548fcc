/*
 * Compose UI for a screen that shows a WebView with a toolbar, an error dialog and a share sheet.
 * WebViewScreen lays out a Scaffold with ActionBar on top, CommonDialog in the bottom bar slot and
 * WebViewContent as the body. The WebView from rememberWebView reaches the caller through
 * onWebInstanceChanged, while the back and forward buttons act on the separately passed view. The
 * share button sets a local flag that composes ActionBottomSheet.
 */
package app.webview

import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import app.ui3.ToolbarIndicator
import app.ui3.rememberWebView

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem

import app.ui8.ConfirmDialog
import app.ui8.defaultTextStyle

/**
 * Top toolbar: a TopAppBar holding the web view action row, with ToolbarIndicator drawn below it
 * from isBackwardActive.
 */
@Composable
fun ActionBar(
	isBackwardActive: Boolean,
	isForwardActive: Boolean,
	isMemoEnable: Boolean,
	isTopAndBottomScrollEvent: Boolean,
	onBackwardClick: () -> Unit,
	onForwardClick: () -> Unit,
	onMemoClick: () -> Unit,
	onShareClick: () -> Unit,
) {
	Column {
		TopAppBar(
			backgroundColor = MaterialTheme.colors.surface,
			contentPadding = PaddingValues(horizontal = 16.dp),
		) {
			// WebViewTopBarActions takes its arguments in a different order from ActionBar's
			// parameters, and several are same-typed lambdas or Booleans, so a swapped pair would
			// still compile. invoke(this) renders it in the TopAppBar content's RowScope.
			WebViewTopBarActions(
				onBackwardClick,
				onMemoClick,
				isMemoEnable,
				onForwardClick,
				isForwardActive,
				isTopAndBottomScrollEvent,
				onShareClick
			).invoke(this)
		}
		ToolbarIndicator(isBackwardActive)
	}
}

@Composable
fun WebViewPlaceholder() {
	Box(modifier = Modifier.fillMaxSize()) {
		Text(
			text = "WebView画面のコンテンツです",
			modifier = Modifier.align(Alignment.Center),
			textAlign = TextAlign.Center,
			style = MaterialTheme.typography.defaultTextStyle()
		)
	}
}

@Composable
fun WebViewContent(
    webViewClient: WebViewClient,
    onWebInstanceChanged: (WebView) -> Unit,
    modifier: Modifier
) {
	// The init block installs the client and hands the instance to the caller, so the caller's
	// reference and the view on screen are the same object.
	val webView = rememberWebView {
		it.webViewClient = webViewClient
		onWebInstanceChanged(it)
	}
	// factory returns the remembered instance instead of building a new WebView.
	AndroidView(factory = { webView }, modifier = modifier)
}

@Composable
fun CommonDialog(dialog: DialogState) {
	// NoneState emits nothing, so no dialog is shown. For CommonError, the same onDismiss fills
	// both callback arguments of ConfirmDialog, and the title, message and button label come from
	// string resources.
	when (dialog) {
		NoneState -> {}
		is CommonError -> {
            ConfirmDialog(
                dialog.onDismiss,
                stringResource(R.string.dialog_ok_button),
                dialog.onDismiss,
                stringResource(R.string.ma_dialog_webview_error_dialog_title),
                stringResource(R.string.ma_error_please_reload_with_good_network_connection),
            )
        }
	}
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActionBottomSheet(
    actions: List<BottomSheetItem>,
    onActionSelected: (BottomSheetItem) -> Unit,
    onDismiss: () -> Unit
) {
    // Starting at Expanded shows the sheet as soon as it enters composition. The effect's first
    // run sees Expanded and does nothing, so onDismiss is called only after the state settles at
    // Hidden.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
    // シートが閉じられたら呼び出し元に通知する
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onDismiss()
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            ShareSheetContent(actions, onActionSelected)
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        content = { /* 背景部分 */ }
    )
}

@Composable
fun ShareSheetContent(
    items: List<BottomSheetItem>,
    onItemSelected: (BottomSheetItem) -> Unit
) {
    // Bottom navigation bar insets are padded so the last row stays above the system bar. With an
    // empty list, only the trailing 8dp spacer is shown.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // clickable comes before padding, so the 16dp vertical band is inside each row's touch
        // area.
        items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemSelected(item) }
                    .padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // item.icon and item.text are resource ids. The icon has a null
                // contentDescription, so the label alone describes the row.
                Icon(
                    painter = painterResource(id = item.icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colors.onSurface
                )

                Spacer(modifier = Modifier.width(12.dp))

                Text(
                    text = stringResource(id = item.text),
                    style = MaterialTheme.typography.body1
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun WebViewScreen(
    uiState: CommonWebViewUiState,
    webViewClient: WebViewClient,
    view: WebView?,
    onWebInstanceChanged: (WebView) -> Unit,
    onMemoClick: (() -> Unit)?
) {
    // Remembered per WebViewScreen. True composes the share sheet, and every close path sets it
    // back to false.
    var isLoDetailBottomSheetOpened by remember { mutableStateOf(false) }

    // The back and forward lambdas do nothing while view is null, and the memo lambda does nothing
    // while onMemoClick is null.
    Scaffold(
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
        topBar = {
            ActionBar(
                uiState.isBackwardActive,
                uiState.isForwardActive,
                uiState.isMemoEnable,
                uiState.isTopAndBottomScrollEvent,
                { view?.goBack() },
                { view?.goForward() },
                { onMemoClick?.invoke() },
                { isLoDetailBottomSheetOpened = true }
            )
        },
        bottomBar = {
            CommonDialog(uiState.dialog)
        },
        content = { padding ->
            WebViewContent(webViewClient, onWebInstanceChanged, Modifier.padding(padding))
        }
    )

    // Setting the flag to false removes ActionBottomSheet from composition, which discards its
    // sheet state, so the next open starts Expanded again.
    if (isLoDetailBottomSheetOpened) {
        val items = listOf(
            BottomSheetItem(
                icon = R.drawable.ic_common_tel,
                text = R.string.ma_web_sheet_share,
                action = ShareOption.SHARE
            ),
            BottomSheetItem(
                icon = R.drawable.ic_common_copy,
                text = R.string.ma_web_sheet_url_copy,
                action = ShareOption.COPY
            )
        )
        // Choosing an item clears the flag before forwarding it to uiState.onBottomSheetAction, so
        // the sheet closes on any selection. A swipe or scrim tap reaches the dismiss lambda
        // through the Hidden check.
        ActionBottomSheet(
            items,
            { item ->
                isLoDetailBottomSheetOpened = false
                uiState.onBottomSheetAction(item)
            },
            { isLoDetailBottomSheetOpened = false }
        )
    }
}
