/*
 * Compose building blocks for form input and for attaching images: a display-only button, two
 * bordered text fields, a camera-or-gallery bottom sheet with its option rows, and an image
 * thumbnail with an optional remove control. Both text fields follow one pattern: a remembered
 * interaction source yields a focus state, which is reported to the caller and also picks the
 * border color, while the error flag picks the background. ImageSourceDialog opens itself when
 * first composed, nests ImageAddOptions, which places two MediaOptionItem rows, and reports
 * closing through onDismiss. Text values and click handling are hoisted to the caller; these
 * functions hold only remembered interaction and sheet state.
 */
package app.ui5

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.ImageUrl2
import app.components.TintedIcon
import app.theme.imageBackground
import app.theme.imageRemoveBackground
import app.theme.imageRemoveIcon
import app.theme.inputBackground
import app.theme.inputCursor
import app.theme.inputErrorBackground
import app.theme.inputErrorBorder
import app.theme.inputFocusedBorder
import app.theme.sheetTitle
import app.theme.textButtonBackground
import app.theme.textButtonBackgroundDisabled
import jp.co.toyota.myroute.R

/**
 * Shows value as single-line text that cannot be edited, on an 8dp rounded background whose
 * default color follows enabled, so enabled = false both greys the button and turns off its click.
 */
@Composable
public fun TextButton(
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color =
        if (enabled) MaterialTheme.colors.textButtonBackground else MaterialTheme.colors.textButtonBackgroundDisabled,
) {
    // Clip comes after background and before clickable, so the press ripple stays inside the
    // rounded corners.
    Box(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = enabled, onClick = onClick)
    ) {
        // Display-only field; clicks are handled by the surrounding box
        BasicTextField(
            value = value,
            onValueChange = {},
            modifier = modifier,
            enabled = false,
            textStyle = MaterialTheme.typography.body1,
            singleLine = true,
            decorationBox = { innerTextField -> innerTextField() },
        )
    }

}

/**
 * Single-line bordered field whose label works as a placeholder. When enabled is false the field
 * is read-only and its decoration box becomes clickable and calls onClick; when enabled is true
 * onClick is never called.
 */
@Composable
public fun InputTextField(
    modifier: Modifier,
    value: String,
    isError: Boolean,
    onValueChange: (String) -> Unit,
    onClick: () -> Unit,
    onFocusChange: (Boolean) -> Unit = {},
    enabled: Boolean = true,
    label: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // Remembered so the same source survives recomposition; a new source each time would lose
    // focus interactions and reset isFocused to false.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Keyed on isFocused, so the effect restarts and calls onFocusChange every time focus is
    // gained or lost.
    LaunchedEffect(isFocused) {
        onFocusChange(isFocused)
    }

    // Error takes precedence over focus, so a focused field with an error shows the error border.
    // When neither applies the border uses the fill color and blends into the background.
    val borderColor = when {
        isError -> MaterialTheme.colors.inputErrorBorder
        isFocused -> MaterialTheme.colors.inputFocusedBorder
        else -> MaterialTheme.colors.inputBackground
    }
    // The background depends only on isError; focus changes only the border.
    val backgroundColor =
        if (isError) MaterialTheme.colors.inputErrorBackground else MaterialTheme.colors.inputBackground

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp)),
        enabled = enabled,
        readOnly = !enabled,
        textStyle = MaterialTheme.typography.body1,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        onTextLayout = {},
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colors.inputCursor),
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.clickable(enabled = !enabled, onClick = onClick)) {
                // The label shows only while value has no characters and a label was given; after
                // one character is typed it disappears. It is drawn before the inner field so the
                // typed text sits on top of it in the Box.
                if (value.isEmpty() && label != null) {
                    Text(text = label,
                        style = MaterialTheme.typography.body1)
                }
                // BasicTextField requires the decoration box to call innerTextField exactly once.
                innerTextField()
            }
        },
    )
}

/**
 * Uses the same focus reporting and color rules as InputTextField, but keeps the label visible
 * above the text at all times, has no onClick, and leaves singleLine at its default, so the text
 * can wrap onto more lines.
 */
@Composable
public fun LabeledInputField(
    modifier: Modifier,
    value: String,
    isError: Boolean,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit = {},
    enabled: Boolean = true,
    label: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    LaunchedEffect(isFocused) {
        onFocusChange(isFocused)
    }

    // Same precedence as InputTextField: error border first, then focus border, otherwise the fill
    // color.
    val borderColor = when {
        isError -> MaterialTheme.colors.inputErrorBorder
        isFocused -> MaterialTheme.colors.inputFocusedBorder
        else -> MaterialTheme.colors.inputBackground
    }
    val backgroundColor =
        if (isError) MaterialTheme.colors.inputErrorBackground else MaterialTheme.colors.inputBackground

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp)),
        enabled = enabled,
        readOnly = !enabled,
        textStyle = MaterialTheme.typography.body1,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = VisualTransformation.None,
        onTextLayout = {},
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colors.inputCursor),
        decorationBox = { innerTextField ->
            Column {
                // The label sits inside the bordered area in a Column, so the field is taller than
                // InputTextField by the label's height.
                Text(text = label,
                    style = MaterialTheme.typography.body1)
                innerTextField()
            }
        },
    )
}

/**
 * Bottom sheet for selecting media source (camera or gallery).
 *
 * @param onTakePictureClick Lambda to handle taking a picture.
 * @param onSelectFromGalleryClick Lambda to handle selecting from gallery.
 * @param onDismiss Lambda to handle the dismiss action.
 * @param content Content shown behind the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun ImageSourceDialog(
    onTakePictureClick: () -> Unit,
    onSelectFromGalleryClick: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    // Every transition is accepted because this always returns true. A move to Hidden, such as a
    // swipe or a scrim tap, is reported once the sheet settles there. Skipping the
    // half-expanded state means the sheet only moves between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            true
        },
        skipHalfExpanded = true,
    )

    // Keyed on Unit, so the sheet is asked to open once per entry into composition and not on
    // every recomposition.
    LaunchedEffect(Unit) {
        sheetState.show()
    }
    // Restarts whenever the settled value changes; the animation check keeps onDismiss from firing
    // while the sheet is still moving.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden && !sheetState.isAnimationRunning) {
            onDismiss()
        }
    }
    // Draws content behind the sheet with a scrim over it. The sheet content is ImageAddOptions,
    // which passes the two click callbacks straight through.
    ModalBottomSheetLayout(
        sheetContent = {
            ImageAddOptions(
                onTakePictureClick = onTakePictureClick,
                onSelectFromGalleryClick = onSelectFromGalleryClick
            )
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        scrimColor = Color(0x850D0D0D),
        content = content,
    )

}

/**
 * Options for adding an image (take picture or select from gallery).
 *
 * @param onTakePictureClick Lambda to handle taking a picture.
 * @param onSelectFromGalleryClick Lambda to handle selecting from gallery.
 */
@Composable
public fun ImageAddOptions(
    onTakePictureClick: () -> Unit,
    onSelectFromGalleryClick: () -> Unit,
) {
    // The inset padding comes first, so the fixed 21dp bottom padding is added above the
    // navigation bar and the last option stays clear of it.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 18.dp,
                end = 16.dp,
                bottom = 21.dp
            )
    ) {
        // Fills the width so the center alignment centers the title across the sheet.
        Text(
            text = stringResource(R.string.ma_media_input_tab_item_image_add_text),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.sheetTitle,
        )

        // Camera option is placed first, gallery second; each row only forwards its click and does
        // not close the sheet.
        MediaOptionItem(
            iconRes = R.drawable.ic_common_camera,
            text = stringResource(R.string.ma_media_input_tab_item_take_picture_text),
            onClick = onTakePictureClick,
        )

        MediaOptionItem(
            iconRes = R.drawable.ic_common_album,
            text = stringResource(R.string.ma_media_input_tab_item_image_select_text),
            onClick = onSelectFromGalleryClick,
        )
    }
}

/**
 * Clickable row for media options (e.g., camera, gallery).
 *
 * @param text Text to display on the row.
 * @param iconRes Resource ID of the icon.
 * @param onClick Lambda to handle click events.
 */
@Composable
public fun MediaOptionItem(
    text: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so the whole row, including its 16dp padding, is the tap
    // target and ripple area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 20dp icon is tinted with the theme's primary color, so any drawable passed as
        // iconRes takes that color.
        TintedIcon(
            painter = painterResource(id = iconRes),
            tint = MaterialTheme.colors.primary,
            modifier = Modifier.size(20.dp),
        )

        // Fixed 12dp gap between the icon and the label.
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.h3,
        )
    }
}


/**
 * Composable for displaying an image with a remove option.
 *
 * @param imageUrl The URL of the image to display.
 * @param modifier Modifier to be applied to the Box.
 * @param width The width of the image.
 * @param height The height of the image.
 * @param placeholder the image place holder
 * @param shape the shape of the image
 * @param onClick Lambda to handle click events.
 * @param onRemove Lambda to handle remove events.
 */
@Composable
public fun RemovableImage(
    imageUrl: String,
    modifier: Modifier,
    width: Int = 90,
    height: Int = 90,
    @DrawableRes placeholder: Int? = 2131165808,
    shape: Shape = RoundedCornerShape(8.dp),
    onClick: (() -> Unit)? = null,
    onRemove: (() -> Unit)?,
) {
    // width and height are plain Ints read as dp, so the defaults give a 90 by 90 dp box. Clip
    // comes before background and clickable so the fill and the ripple follow shape. With onClick
    // null the clickable is disabled, so a plain thumbnail shows no ripple.
    Box(
        modifier = modifier
            .size(width.dp, height.dp)
            .clip(shape)
            .background(MaterialTheme.colors.imageBackground, shape)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
    ) {
        // Fills the clipped box, so the image takes the box's shape; placeholder is passed through
        // unchanged.
        ImageUrl2(modifier = Modifier.fillMaxSize(), url = imageUrl, placeholder = placeholder)
        // The remove control is composed only when onRemove is non-null; inside the block it
        // refers to that callback.
        onRemove?.let {
            // Anchored to the top-end corner of the thumbnail and sized by the 30dp icon, so the
            // control lies inside the clipped bounds.
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                // A 12dp square centered under the icon, drawn first so it shows through behind
                // the icon's circle.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .background(MaterialTheme.colors.imageRemoveBackground)
                        .shadow(8.dp)
                        .align(Alignment.Center)
                )
                // The icon has its own clickable, which takes the tap before the thumbnail's
                // clickable, so tapping remove calls onRemove without also calling onClick.
                Icon(
                    painter = painterResource(id = R.drawable.ic_common_closecircle),
                    contentDescription = stringResource(R.string.ma_common_image),
                    tint = MaterialTheme.colors.imageRemoveIcon,
                    modifier = Modifier
                        .size(30.dp)
                        .align(Alignment.Center)
                        .clickable { it() },
                )
            }
        }

    }
}
