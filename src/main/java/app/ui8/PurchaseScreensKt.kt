/*
 * Composables for a purchase settings flow. PurchaseFlowScreen collects the view model's UI state,
 * passes it down through PurchaseScaffold to the form, and routes every user action back to a view
 * model method. Button presses do not navigate directly: the view model publishes a navigation
 * event, and the screen turns that event into the caller's navigation lambdas. OptionList,
 * OptionsDialogScreen and SearchField each render one input followed by an optional caption.
 * ErrorMessageCard shows a titled message with an image, and a Configuration extension derives a
 * weight-adjusted Typeface.
 */
package app.ui8

import android.content.res.Configuration
import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.toyota.myroute.R

/**
 * Lays out the options side by side, each at a fixed 165.5dp width. Selection is read from each
 * option's selected flag rather than held here, so a tap only reports the option and the highlight
 * changes once the caller updates the list. The caption is emitted after the Row into the parent's
 * layout, so where it lands depends on the calling container.
 */
@Composable
fun OptionList(
    options: List<UserInputOption>,
    onOptionSelected: (UserInputOption) -> Unit,
    title: String?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        options.forEach { option ->
            SelectableRow(
                modifier = Modifier.width(165.5.dp),
                text = option.name,
                selected = option.selected,
                onClick = { onOptionSelected(option) },
            )
        }
    }

    // A null title adds neither the spacer nor the label.
    title?.let {
        Spacer(Modifier.height(8.dp))
        StyledLabel(
            text = it,
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.typography.caption,
        )
    }
}

/**
 * Stateless wrapper around the form. The top bar's back button and the form's back button both
 * call the same navigateBack.
 */
@Composable
fun PurchaseScaffold(
    state: PurchaseSettingsUiState,
    navigateBack: () -> Unit,
    navigateNext: () -> Unit,
    navigateOutOfPurchaseFlow: () -> Unit,
    onOptionSelected: (UserInputOption, Int) -> Unit,
    onUserInput: (String, Int) -> Unit,
) {
    ScaffoldView(
        topBar = {
            PurchaseTopBar(
                onBackClick = navigateBack,
                onCancelClick = navigateOutOfPurchaseFlow,
            )
        },
        content = { paddingValues ->
            PurchaseForm(
                paddingValues = paddingValues,
                state = state,
                onOptionSelected = onOptionSelected,
                onUserInput = onUserInput,
                onBackClick = navigateBack,
                onNextClick = navigateNext,
            )
        },
    )
}

/**
 * The callbacks given to PurchaseScaffold are view model methods, not the navigation lambdas
 * passed in here. Those lambdas run only from the effect that reacts to state.navigationEvent.
 */
@Composable
fun PurchaseFlowScreen(
    viewModel: CpSettingsViewModel = viewModel(),
    navigateBack: () -> Unit,
    navigateNext: (String, String) -> Unit,
    navigateOutOfPurchaseFlow: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val karteClient = rememberKarteClient()

    // Reports a screen view on every resume, so coming back from the background or from another
    // screen counts again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        karteClient.trackScreenView()
    }

    // Keyed on the event, so the block restarts whenever the view model publishes a different
    // event.
    LaunchedEffect(state.navigationEvent) {
        state.navigationEvent.handle(
            onBack = navigateBack,
            onNext = navigateNext,
            onExit = navigateOutOfPurchaseFlow,
        )
        // Acknowledged after handling so the view model can clear the event. A later event equal
        // to this one then still changes the key and restarts the effect.
        viewModel.onNavigationEventHandled()
    }

    PurchaseScaffold(
        state = state,
        navigateBack = viewModel::onBackClick,
        navigateNext = viewModel::onNextClick,
        navigateOutOfPurchaseFlow = viewModel::onCancelClick,
        onOptionSelected = viewModel::onOptionSelected,
        onUserInput = viewModel::onUserInput
    )
    if (state.isLoading) LoadingIndicator()
    // Confirming only clears the dialog, while dismissing is routed to the purchase-cancel
    // handler.
    PurchaseDialog(
        dialog = state.dialog,
        onConfirm = viewModel::resetDialog,
        onDismiss = viewModel::onPurchaseCancelClick
    )
}

/**
 * A chip that opens a dropdown of options. If the soft keyboard is showing, the tap first clears
 * focus to hide it, and the menu opens only after the keyboard is gone. This keeps the menu from
 * being laid out against a closing keyboard.
 */
@Composable
fun OptionsDialogScreen(
    options: List<UserInputOption>,
    onOptionSelected: (UserInputOption) -> Unit,
    title: String?,
) {
    var isExpanded by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    var wasImeVisible by remember { mutableStateOf(false) }
    // Treated as visible whenever the keyboard's bottom inset is above 0 px.
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // When nothing is selected, the chip shows as unselected with empty text.
    val selectedOption = options.firstOrNull { it.selected }

    // Opens the option menu once the keyboard that was hidden for it has closed
    LaunchedEffect(wasImeVisible, isImeVisible) {
        // Example: a tap while the keyboard is open sets wasImeVisible true while isImeVisible is
        // still true, so nothing happens yet. When the inset drops to 0 the keys change and this
        // branch opens the menu. Resetting the flag keeps later keyboard closes from reopening it.
        if (wasImeVisible && !isImeVisible) {
            wasImeVisible = false
            isExpanded = true
        }
    }

    Box {
        SelectableChip(
            modifier = Modifier.fillMaxWidth(),
            selected = selectedOption != null,
        ) {
            Text(
                text = selectedOption?.name.orEmpty(),
                modifier = Modifier.clickable {
                    // Defers opening to the effect above instead of expanding now.
                    if (isImeVisible) {
                        wasImeVisible = true
                        focusManager.clearFocus()
                    } else {
                        isExpanded = true
                    }
                },
            )
        }

        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
        ) {
            // Picking an item reports it and closes the menu. The chip's label changes only when
            // the caller marks that option as selected.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option.name) },
                    onClick = {
                        onOptionSelected(option)
                        isExpanded = false
                    },
                )
            }
        }
    }

    title?.let {
        Spacer(Modifier.height(8.dp))
        StyledLabel(
            text = it,
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.typography.caption,
        )
    }
}

/**
 * The modifier parameter is applied to the image, not to the card's Column.
 */
@Composable
fun ErrorMessageCard(
    message: NeedReviewMessage,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
            .border(1.dp, MaterialTheme.colorScheme.borderSubtle, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppIcon(
                painter = painterResource(R.drawable.ic_common_exclamatiionmark_triangle),
                tint = MaterialTheme.colorScheme.iconAlert,
                modifier = Modifier.size(16.dp),
            )
            StyledLabel(text = message.title, style = MaterialTheme.typography.bodyBold)
        }
        StyledLabel(text = message.message, style = MaterialTheme.typography.caption)
        // The image gets a fixed 83dp height and uses Fit, so it scales to fit inside that box
        // without cropping.
        RemoteImage(
            url = message.imageUrl,
            modifier = modifier
                .padding(horizontal = 16.5.dp, vertical = 8.dp)
                .fillMaxWidth()
                .height(83.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
fun SearchField(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String?,
) {
    val focusManager = LocalFocusManager.current
    // Uses isNotBlank, so text made only of whitespace counts as no text.
    val hasText = value.isNotBlank()

    // Arguments are positional, so their order must match SearchTextField's parameter order. The
    // Done action clears focus, which dismisses the keyboard.
    SearchTextField(
        value,
        onValueChange,
        Modifier.fillMaxWidth(),
        hasText,
        0,
        KeyboardOptions(imeAction = ImeAction.Done),
        KeyboardActions(onDone = { focusManager.clearFocus() }),
    )

    hint?.let {
        Spacer(Modifier.height(8.dp))
        StyledLabel(
            text = it,
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.typography.caption,
        )
    }
}

// Applies the system font weight adjustment to the typeface; null when no adjustment applies
fun Configuration.adjustTypefaceWeight(typeface: Typeface?): Typeface? {
    // Returns null for an undefined or zero adjustment and for a null typeface. Callers must fall
    // back to their own typeface in those cases.
    if (fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && fontWeightAdjustment != 0 && typeface != null) {
        // Example: weight 400 with adjustment 300 gives 700. Weight 900 plus 300 is 1200, which
        // clamps to 1000.
        val toWeight: Int = (typeface.weight + fontWeightAdjustment).coerceIn(1, 1000)
        return Typeface.create(typeface, toWeight, typeface.isItalic)
    } else {
        return null
    }
}
