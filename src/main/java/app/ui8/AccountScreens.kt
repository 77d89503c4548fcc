/*
 * Builds the purchase flow's personal information entry screen in Jetpack Compose.
 * personalInfoScreen reads state from GaldeBexViewModel, passes it with the view model's handlers
 * into purchaseScaffold, and hands the screen's event to the view model to act on. It also
 * overlays StyledLabel while loading and a birth-date dialog host. The smaller composables are
 * shared building blocks: labeledCard puts a label above any content and is used by actionRow and
 * textInputField, labeledValueRow draws the read-only rows of contractSummary, and genderField
 * waits for the keyboard to close before it opens its menu.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.galdebex.ui2.PriveLixUserInfoUiState
import app.galdebex.ui2.GaldeBexInfo
import app.galdebex.ui2.GaldeBexViewModel
import app.galdebex.ui2.PriveLixUserInfoContent
import app.uicomponent.AppText
import app.uicomponent.VerticalSpacer
import app.uiutil.rememberKarteClient
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.Gender
import java.text.NumberFormat
import java.util.Locale

/**
 * Every callback defaults to a no-op, so a caller can pass only uiState. Back and cancel go to the
 * top bar, and back is also passed into the content together with the field and next handlers.
 */
@Composable
fun purchaseScaffold(
    uiState: PriveLixUserInfoUiState,
    onBackClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onLastNameChanged: (String) -> Unit = {},
    onFirstNameChanged: (String) -> Unit = {},
    onLastNameKanaChanged: (String) -> Unit = {},
    onFirstNameKanaChanged: (String) -> Unit = {},
    onBirthDateClick: () -> Unit = {},
    onGenderSelected: (Gender) -> Unit = {},
    onPhoneNumberChanged: (String) -> Unit = {},
) {
    Scaffold(
        topBar = {
            PurchaseTopBar(
                onBackClick = onBackClick,
                onCancelClick = onCancelClick,
            )
        },
        content = {
            PriveLixUserInfoContent(
                uiState = uiState,
                onBackClick = onBackClick,
                onNextClick = onNextClick,
                onLastNameChanged = onLastNameChanged,
                onFirstNameChanged = onFirstNameChanged,
                onLastNameKanaChanged = onLastNameKanaChanged,
                onFirstNameKanaChanged = onFirstNameKanaChanged,
                onBirthDateClick = onBirthDateClick,
                onGenderSelected = onGenderSelected,
                onPhoneNumberChanged = onPhoneNumberChanged,
            )
        },
    )
}

/**
 * 購入フロー：個人情報入力画面
 */
@Composable
fun personalInfoScreen(
    viewModel: GaldeBexViewModel = viewModel(),
    navigateBack: () -> Unit,
    navigateNext: (MiniAppOrderId) -> Unit,
    navigateOutOfPurchaseFlow: () -> Unit,
) {
    // The current value is read on each composition, so the whole screen redraws from whatever
    // state the flow holds.
    val uiState = viewModel.uiStateFlow.collectWithCurrentLifecycle().value
    val karteClient = rememberKarteClient()

    // Runs on every resume, not just the first composition, so coming back to this screen records
    // another screen view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        karteClient.trackScreenView()
    }

    // Keyed on the event, so the effect restarts only when the event value changes. The navigation
    // lambdas are handed over and the view model decides when to call them.
    LaunchedEffect(uiState.event) {
        viewModel.handleEvent(uiState.event, navigateNext, navigateOutOfPurchaseFlow)
    }

    // Back is the only action handled here: it records the click and then navigates. All other
    // actions go straight to the view model.
    purchaseScaffold(
        uiState = uiState,
        onBackClick = {
            karteClient.trackBackClick()
            navigateBack()
        },
        onNextClick = viewModel::onNextClick,
        onCancelClick = viewModel::onCancelClick,
        onLastNameChanged = viewModel::onLastNameChanged,
        onFirstNameChanged = viewModel::onFirstNameChanged,
        onLastNameKanaChanged = viewModel::onLastNameKanaChanged,
        onFirstNameKanaChanged = viewModel::onFirstNameKanaChanged,
        onBirthDateClick = viewModel::onBirthDateClick,
        onGenderSelected = viewModel::onGenderSelected,
        onPhoneNumberChanged = viewModel::onPhoneNumberChanged,
    )

    // StyledLabel is composed only while isLoading is true and is removed as soon as it turns
    // false.
    uiState.isLoading.let {
        if (it) {
            StyledLabel()
        }
    }

    // Always composed. It receives uiState.dialog and decides what to show. Dismissing resets the
    // dialog state in the view model.
    BirthDateDialogHost(
        dialog = uiState.dialog,
        onDismiss = viewModel::resetDialog,
        onBirthDateConfirmed = viewModel::onBirthDateSelected,
        onCancelPurchase = viewModel::onPurchaseCancelClick,
    )
}

@Composable
fun contractSummary(info: GaldeBexInfo, modifier: Modifier) {
    // Rows appear in a fixed order: company, route, one row per grouped selected item, then price.
    // Each row except the last is followed by a spacer.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.cardBackground, RoundedCornerShape(8.dp))
            .border(1.dp, MaterialTheme.colors.cardBorder, RoundedCornerShape(8.dp)),
    ) {
        labeledValueRow(stringResource(R.string.cp_info_company), info.companyName)
        VerticalSpacer()
        labeledValueRow(stringResource(R.string.route), info.routeName)
        VerticalSpacer()
        info.groupedSelectedItems.forEach { item ->
            labeledValueRow(item.itemName, item.inputValue)
            VerticalSpacer()
        }
        // The price uses Japanese digit grouping plus the yen suffix, so 12345 becomes "12,345円".
        // The emphasized style applies only to the value text.
        labeledValueRow(
            stringResource(R.string.cp_info_price),
            NumberFormat.getNumberInstance(Locale.JAPAN).format(info.price) + "円",
            MaterialTheme.typography.emphasizedValue,
        )
    }
}

@Composable
fun genderField(gender: Gender?, onSelect: (Gender) -> Unit, onClick: () -> Unit) {
    // True only while the dropdown is open. It is cleared by a dismiss request or by choosing an
    // item.
    var isMenuExpanded by remember { mutableStateOf(false) }
    // Records a tap made while the keyboard was showing, so the menu can open later.
    var isMenuPending by remember { mutableStateOf(false) }
    // The keyboard counts as visible when its bottom inset is above 0 pixels. Reading the inset
    // here recomposes the field whenever that inset changes.
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0

    // The menu waits until the keyboard has been hidden
    LaunchedEffect(isMenuPending, isImeVisible) {
        // The effect restarts when either key changes. When the inset reaches 0 with a pending
        // tap, the pending flag is cleared and the menu opens.
        if (isMenuPending && !isImeVisible) {
            isMenuPending = false
            isMenuExpanded = true
        }
    }

    // A null gender gives a null display, so the row falls back to the select hint string.
    val display = gender?.let {
        when (it) {
            Gender.MALE -> "男"
            Gender.FEMALE -> "女"
        }
    }
    Box {
        // The caller's onClick runs first on every tap, before the field chooses between opening
        // the menu now or deferring it.
        actionRow(
            label = stringResource(R.string.ma_account_content_setting_sex),
            value = display ?: stringResource(R.string.ma_common_hint_select),
            onClick = {
                onClick()
                if (isImeVisible) {
                    isMenuPending = true
                } else {
                    isMenuExpanded = true
                }
            },
            modifier = Modifier.width(166.dp),
        )
        DropdownMenu(
            expanded = isMenuExpanded,
            onDismissRequest = { isMenuExpanded = false },
        ) {
            // Lists one item per Gender constant in declaration order. Both this when and the one
            // above cover the enum with no else, so a new constant will not compile until both
            // mappings handle it.
            Gender.entries.forEach { option ->
                DropdownMenuItem(
                    onClick = {
                        onSelect(option)
                        isMenuExpanded = false
                    },
                ) {
                    AppText(
                        text = when (option) {
                            Gender.MALE -> "男"
                            Gender.FEMALE -> "女"
                        },
                    )
                }
            }
        }
    }
}

/**
 * The label column is fixed at 80.dp and the value takes the rest of the width through weight. The
 * style parameter changes only the value text.
 */
@Composable
fun labeledValueRow(
    label: String,
    value: String,
    style: TextStyle = MaterialTheme.typography.body1,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = label,
            modifier = Modifier.width(80.dp),
            color = MaterialTheme.colors.secondaryText,
            style = MaterialTheme.typography.h3,
        )
        AppText(
            text = value,
            modifier = Modifier.weight(1f),
            style = style,
        )
    }
}


/**
 * Wraps a SelectionBox in a labeled card. The enabled flag is passed to the box, and the label is
 * always drawn.
 */
@Composable
fun actionRow(
    label: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    labeledCard(label, modifier) {
        SelectionBox(
            text = value,
            onClick = onClick,
            enabled = enabled,
        )
    }
}


/**
 * The caller's modifier goes on the column. The label sits left-aligned with 8.dp between it and
 * the content.
 */
@Composable
fun labeledCard(
    label: String,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AppText(
            text = label,
            color = MaterialTheme.colors.fieldLabelText,
            style = MaterialTheme.typography.fieldLabel,
        )
        content()
    }
}

/**
 * hint has no default, so every caller must pass it, though null is allowed. onFocusChanged stays
 * null unless a focus listener is supplied.
 */
@Composable
fun textInputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String?,
    maxLines: Int = 1,
    onFocusChanged: ((Boolean) -> Unit)? = null,
) {
    labeledCard(label, modifier) {
        StyledTextField(
            value = value,
            onValueChange = onValueChange,
            hint = hint,
            maxLines = maxLines,
            onFocusChanged = onFocusChanged,
        )
    }
}
