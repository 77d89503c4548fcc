/*
 * Builds the purchase form flow in Compose, driven by a CertificateViewModel. PurchaseFlowScreen
 * collects the view model's uiState and registers activity-result launchers whose results go back
 * into the view model. It turns each new navigationAction into a navigation callback or a launcher
 * call. It also passes remembered view-model callbacks down to PurchaseScaffold, which places the
 * top bar above FormScreenContent. Loading and dialog overlays follow the scaffold. The remaining
 * composables are small form inputs: a dropdown selector that waits for the keyboard to close, an
 * image picker area, and a text field.
 */
package app.ui7

import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.fragment.app.y0_2
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.accountsetup.CertificateInfoUiState
import app.accountsetup.CertificateViewModel
import app.accountsetup.FormScreenContent
import galdebex.PurchaseNavigationAction
import common.FullscreenLoading
import common.disabledArgb
import components.RemovableImage
import components.TextButton
import jp.co.toyota.myroute.R
import app.compose.util.d_2
import app.terms.CountryDropdownMenuContent
import app.galdebex.settings.UserInputOption
import q3.z_2
import widgets.ActionButtonWithIcon
import widgets.StyledTextField

/**
 * 購入画面の主要スキャフォルド。
 * トップバー・フォーム内容を組み合わせて描画します。
 */
@Composable
fun PurchaseScaffold(
    uiState: CertificateInfoUiState,
    onBackPress: () -> Unit,
    onConfirm: () -> Unit,
    onClosePress: () -> Unit,
    onOptionSelect: (UserInputOption, Int) -> Unit,
    onTextInput: (String, Int) -> Unit,
    onDateClick: (Int) -> Unit,
    onAddImageClick: (Int) -> Unit,
    onDeleteImageClick: (Int) -> Unit,
) {
    // Every form callback, including onBackPress, goes to FormScreenContent. The top bar receives
    // only the back and close handlers.
    Scaffold(
        topBar = { PurchaseTopBar(onBackPress, onClosePress) },
        content = {
            FormScreenContent(
                uiState = uiState,
                onOptionSelect = onOptionSelect,
                onTextInput = onTextInput,
                onDateClick = onDateClick,
                onAddImageClick = onAddImageClick,
                onDeleteImageClick = onDeleteImageClick,
                onBackPress = onBackPress,
                onConfirm = onConfirm,
            )
        },
    )
}



/**
 * 購入フロー全体を管理するコンポーザブルエントリポイント。
 */
@Composable
fun PurchaseFlowScreen(
    viewModel: CertificateViewModel = viewModel(),
    onNavigateBack: () -> Unit,
    onNavigateNext: (Int) -> Unit,
    navigateOutOfPurchaseFlow: () -> Unit,
) {
    val vm = viewModel

    val context = LocalContext.current
    // Collecting with lifecycle awareness means updates are gathered only while the lifecycle is
    // at least started, and each new state recomposes this screen.
    val uiState = vm.uiState.collectAsStateWithLifecycle().value

    // ActivityResult ランチャー
    val cameraLauncher = rememberLauncherForActivityResult(y0_2(2)) { result ->
        vm.setCameraResult(context, result)
    }
    // The calendar result is not read. The view model's onDateClick(0) runs whenever the launcher
    // returns.
    val calendarLauncher = rememberLauncherForActivityResult(y0_2(6)) {
        vm.onDateClick(0)
    }
    // The picked file is passed to pickFile together with the context.
    val imageLauncher = rememberLauncherForActivityResult(y0_2(false)) {
        vm.pickFile(context, it)
    }
    // Keyed on navigationAction, so the block reruns only when the action value changes. Emitting
    // an equal action twice in a row does not trigger it again.
    LaunchedEffect(uiState.navigationAction) {
        when (uiState.navigationAction) {
            PurchaseNavigationAction.NavigateConfirmation -> onNavigateNext(1)
            PurchaseNavigationAction.NavigateOutOfFlow -> navigateOutOfPurchaseFlow()
            is PurchaseNavigationAction.ShowCalendar -> calendarLauncher.launch(vm.convertToCalendarArgs())
            PurchaseNavigationAction.PickFile -> imageLauncher.launch()
            else -> Unit
        }
    }

    // Keyed on onNavigateBack as well as the view model, so a new back callback from the caller
    // produces a new lambda instead of a stale one.
    val onBackPressOnclick = remember(viewModel, onNavigateBack) { { vm.onBackClick(onNavigateBack) } }
    // Remembering the method references keeps the same lambda instances across recompositions, so
    // the callbacks passed down do not change on every frame.
    val onConfirm = remember(vm) { vm::onNextClick }
    val onClosePress = remember(vm) { vm::onCancelClick }
    val onOptionSelect = remember(vm) { vm::onOptionSelected }
    val onTextInput = remember(vm) { vm::onUserInput }
    val onDateClick = remember(vm) { vm::onDateClick }
    val onAddImageClick = remember(vm) { vm::onImageAddClick }
    val onDeleteImageClick = remember(vm) { vm::onImageDeleteClick }
    PurchaseScaffold(
        uiState = uiState,
        onBackPress = onBackPressOnclick,
        onConfirm = onConfirm,
        onClosePress = onClosePress,
        onOptionSelect = onOptionSelect,
        onTextInput = onTextInput,
        onDateClick = onDateClick,
        onAddImageClick = onAddImageClick,
        onDeleteImageClick = onDeleteImageClick,
    )

    // Emitted after the scaffold, inside the same parent, while isLoading is true.
    if (uiState.isLoading) {
        FullscreenLoading()
    }

    // ダイアログ表示
    val dialogState = uiState.dialog
    val resetDialog = remember(vm) { vm::resetDialog }
    val onDateSelected = remember(vm) { vm::onDateSelected }
    // These lambdas capture context or the camera launcher, so they are keyed on them and rebuilt
    // if either changes.
    val onCameraPress = remember(vm, context) { { vm.onCameraPress(context) } }
    val onAddImagePress = remember(vm, cameraLauncher) { { vm.launchCamera(cameraLauncher) } }
    val onCertCancel = remember(vm, context) { { vm.onCertCancel(context) } }
    val onPurchaseCancel = remember(vm) { vm::onPurchaseCancel }
    // The dialog's onDateClick slot receives onCameraPress, onAddImageClick launches the camera
    // through the launcher, onPurchaseCancel runs onCertCancel, and onNavigateOut runs
    // onPurchaseCancel.
    ShowDialog(
        state = dialogState,
        onDismissDialog = resetDialog,
        onDateSelected = onDateSelected,
        onDateClick = onCameraPress,
        onAddImageClick = onAddImagePress,
        onPurchaseCancel = onCertCancel,
        onNavigateOut = onPurchaseCancel,
    )
}

/**
 * OptionSelector
 * 選択中の項目を表示し、タップでドロップダウンメニューを開くセレクタ。
 */
@Composable
internal fun OptionSelector(
    options: List<UserInputOption>,
    onClickSelect: (UserInputOption) -> Unit,
    onDismissRequest: () -> Unit
) {
    // expanded drives the menu. dummyStateForModifier marks an open request that is waiting for
    // the keyboard to close.
    val expanded = remember { mutableStateOf(false) }
    val dummyStateForModifier = remember { mutableStateOf(false) }
    // Re-read on each recomposition. Any bottom inset above zero counts as the keyboard being
    // shown.
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0

    // Takes the first option flagged selected. With none, the button shows the select hint.
    var selectedOption = options.filter { it.selected }.firstOrNull()

    // キーボードが閉じるのを待ってからメニューを開く
    LaunchedEffect(dummyStateForModifier.value, isImeVisible) {
        // The pending flag is cleared before the menu opens, so the effect restarted by that key
        // change finds the condition false and does nothing more.
        if (dummyStateForModifier.value && !isImeVisible) {
            dummyStateForModifier.value = false
            expanded.value = true
        }
    }
    Box(contentAlignment = Alignment.TopStart) {
        val currentTextMsg = selectedOption?.name ?: stringResource(R.string.ma_common_hint_select)
        TextButton(
            text = currentTextMsg,
            onClick = {
                if (isImeVisible) {
                    // While the keyboard is visible, the tap calls onDismissRequest and only
                    // records the request. The effect above opens the menu once the inset reaches
                    // zero.
                    onDismissRequest()
                    dummyStateForModifier.value = true
                } else {
                    expanded.value = true
                }
            },
        )
        // Dismissing from outside only closes the menu; the selection is left unchanged.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // Receives the expanded state holder itself, not its value, so the content can change
            // it.
            CountryDropdownMenuContent(
                options,
                onClickSelect,
                expanded,
            )
        }
    }
}

/**
 * MediaInputContent
 * 画像アップロード用ファイル選択領域（選択前）と、選択後のサムネイル＋削除ボタンを表示します。
 */
@Composable
internal fun MediaInputContent(
    imagePath: String,
    onAddImageClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // An empty or whitespace-only path counts as no image, so the add button is shown.
    if (imagePath.isBlank()) {
        ActionButtonWithIcon(
            text = MediaInputText(R.string.ma_media_input_tab_item_image_add_text),
            contentDescription = null,
            onClick = onAddImageClick,
            iconRes = R.drawable.ic_common_pluscircle,
            iconSize = 16,
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
        )
    } else {
        val defaultColor = MaterialTheme.colors
        val defaultColor1 = disabledArgb(defaultColor)

        // The thumbnail is full width with a 1 dp border in the color returned by disabledArgb,
        // using the same z_2.b shape that RemovableImage gets.
        val dummyModifier = d_2.g(
            Modifier.fillMaxWidth(1f).border(1.dp, defaultColor1, z_2.b),
            1.5f,
        )
        RemovableImage(
            imagePath,
            dummyModifier,
            shape = z_2.b,
            onDeleteClick = onDeleteClick,
        )
    }
}

/**
 * テキスト入力欄。キーボードの完了アクションで onDone を呼びます。
 */
@Composable
internal fun TextInputField(
    value: String,
    onValueChange: (String) -> Unit,
    onDone: KeyboardActionScope.() -> Unit,
) {
    // The keyboard offers a single Done action, and onDone runs in KeyboardActionScope when it is
    // pressed.
    StyledTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(1f),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = onDone),
    )
}

/**
 * Returns whatever NavController NoticeScreenUtils.findNavController resolves for this view.
 */
internal fun View.findRegistryOwner(): NavController {
    return NoticeScreenUtils.findNavController(this)
}
