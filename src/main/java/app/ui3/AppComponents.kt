/*
 * Shared Compose building blocks for themed chips, snackbar hosts, a speech-balloon label, cards,
 * switches, text and text fields, plus a WebView bound to the screen lifecycle. Most defaults read
 * colors from MaterialTheme.colorScheme through helper functions, so the pieces follow the active
 * theme. EditableField nests StyledTextField inside SelectableChip, and StyledTextField in turn
 * uses StyledText for its hint. CautionBalloon builds its outline with createBalloonPath inside
 * drawBehind, so the shape is rebuilt from the laid-out size on every draw.
 */
@file:JvmName("AppComponents")

package app.ui3

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.AppSwitch
import app.ui8.cardBackgroundArgb
import app.ui8.iconArgb
import app.ui8.placeholderArgb
import app.ui8.selectedBorderArgb
import app.ui8.successArgb
import app.ui8.surfaceTintArgb
import app.ui8.whiteArgb
import jp.co.toyota.myroute.R

@Composable
fun SelectableChip(
    modifier: Modifier,
    selected: Boolean,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // The outer Box holds both the chip body and the badge, so the badge can align to its top-end
    // corner and spill past it through an offset.
    Box(modifier = modifier) {
        val lComposeScheme = MaterialTheme.colorScheme
        // The background switches between two scheme colors on selected; a border is added only
        // when selected.
        val bgColor = if (selected) iconArgb(lComposeScheme) else lComposeScheme.g()
        // Background and border come before clip and clickable so the ripple stays inside the
        // rounded shape; clickable is disabled when onClick is null, so a chip without a handler
        // ignores taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(bgColor, RoundedCornerShape(8.dp))
                .then(
                    if (selected) {
                        Modifier.border(1.dp, selectedBorderArgb(lComposeScheme), RoundedCornerShape(8.dp))
                    } else {
                        Modifier
                    }
                )
                .clip(RoundedCornerShape(8.dp))
                .clickable(enabled = onClick != null) { onClick?.invoke() }
        ) {
            content()
        }
        // The 24dp badge is shifted 8dp right and 8dp up, so a third of it hangs outside the
        // corner; the outer Box does not clip it.
        if (selected) {
            // Check badge overlapping the top-end corner
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(8.dp, (-8).dp)
                    .size(24.dp)
                    .background(successArgb(lComposeScheme), CircleShape)
            ) {
                // A null contentDescription leaves the icon decorative for accessibility services.
                Icon(
                    painter = painterResource(id = R.drawable.ic_common_check),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = whiteArgb(lComposeScheme)
                )
            }
        }
    }
}

@Composable
fun AppSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier
) {
    // The snackbar slot is filled by closeLambda, and the caller's modifier is forwarded
    // unchanged.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
        snackbar = closeLambda
    )
}

@Composable
fun AppSnackbarHostDefault(hostState: SnackbarHostState) {
    // Same host without a modifier, filled by defaultCloseLambda instead.
    SnackbarHost(hostState = hostState, snackbar = defaultCloseLambda)
}

@Composable
@JvmName("CautionBalloon")
fun CautionBalloon(
    modifier: Modifier,
    cautionBalloonText: String,
    f1: Dp,
    f2: Dp
) {
    // f1 becomes the arrow height in pixels and f2 the corner radius; both are converted with the
    // current density so the path math works in pixels.
    val density = LocalDensity.current
    val arrowPx = with(density) { f1.toPx() }
    val lComposeScheme = MaterialTheme.colorScheme
    val fillColor = iconArgb(lComposeScheme)
    val borderColor = whiteArgb(lComposeScheme)
    val cornerPx = with(density) { f2.toPx() }

    Box(
        modifier = modifier
            .drawBehind {
                // The arrow tip is centered: for a 200x50 px box with a 10 px arrow, the body ends
                // at y=40, the arrow base runs from x=90 to 110, and the tip sits at (100, 50).
                val path = createBalloonPath(size, arrowPx, cornerPx, size.width / 2)
                drawPath(path, fillColor)
                // The stroke is drawn after the fill so the outline stays visible on top of it.
                drawPath(path, borderColor, style = Stroke())
            }
            .padding(bottom = f1),
        contentAlignment = Alignment.TopCenter
    ) {
        Text(
            text = cautionBalloonText,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 5.dp),
            color = whiteArgb(lComposeScheme),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
@JvmName("ContainerCard")
fun ContainerCard(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = cardBackgroundArgb(MaterialTheme.colorScheme),
    content: @Composable () -> Unit
) {
    // contentColorFor picks the matching content color when color is a scheme color, otherwise the
    // current LocalContentColor.
    Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColorFor(color),
        content = content
    )
}

@Composable
@JvmName("CheckableSwitch")
fun CheckableSwitch(
    selected: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    color1: Color = successArgb(MaterialTheme.colorScheme),
    color2: Color = whiteArgb(MaterialTheme.colorScheme),
    color3: Color = successArgb(MaterialTheme.colorScheme),
    color4: Color = surfaceTintArgb(MaterialTheme.colorScheme)
) {
    // The fourth argument is fixed to false and four slots are fixed to Color.Transparent, so
    // callers can change only the four colors exposed here.
    AppSwitch(
        selected,
        onCheckedChange,
        modifier,
        false,
        color1,
        color2,
        Color.Transparent,
        Color.Transparent,
        color3,
        color4,
        Color.Transparent,
        Color.Transparent
    )
}

@Composable
@JvmName("StyledText")
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = placeholderArgb(MaterialTheme.colorScheme),
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // Plain passthrough to Material Text; only the default color differs.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style
    )
}

@Composable
@JvmName("StyledTextField")
fun StyledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    hint: String? = null,
    textStyle: TextStyle = MaterialTheme.typography.i,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    color: Color = cardBackgroundArgb(MaterialTheme.colorScheme),
) {
    // The rounded background is drawn on the wrapper, not clipped, and no inner padding is added.
    Box(
        modifier = modifier
            .background(color, RoundedCornerShape(8.dp))
    ) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            decorationBox = { innerTextField ->
                // Hint is shown while the field is empty
                if (value.isEmpty() && hint != null) {
                    // The hint disappears as soon as value is non-empty, and a null hint shows
                    // nothing; it uses StyledText's default placeholder color, not textStyle.
                    StyledText(text = hint)
                }
                innerTextField()
            }
        )
    }
}

@Composable
fun EditableField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    selected: Boolean,
    maxLines: Int,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions
) {
    // No onClick is passed, so the chip itself is not clickable and taps reach the text field.
    SelectableChip(
        modifier = modifier,
        selected = selected
    ) {
        // maxLines only chooses singleLine: 1 or less gives a single line, while 3 gives a
        // multi-line field with no line cap, since maxLines is not forwarded.
        StyledTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = maxLines <= 1
        )
    }
}

/**
 * Outline of a balloon with rounded ends and a downward arrow of [arrowSize]
 * whose tip sits at [arrowX] on the bottom edge.
 */
fun createBalloonPath(
    size: Size,
    arrowSize: Float,
    cornerRadius: Float,
    arrowX: Float
): Path {
    val path = Path()
    // The body spans from y=0 to height minus arrowSize; the strip below it holds only the arrow.
    val bodyBottom = size.height - arrowSize
    // Drawing starts just right of the left rounded end so the top edge runs straight between the
    // two arcs.
    path.moveTo(cornerRadius, 0f)
    path.lineTo(size.width - cornerRadius, 0f)
    // Sweeping 180 degrees from 270 (top) to 90 (bottom) on a rect 2r wide and bodyBottom tall
    // rounds the right end; if bodyBottom differs from 2r the end is elliptical. With forceMoveTo
    // false the arc joins the previous line.
    path.arcTo(Rect(size.width - cornerRadius * 2, 0f, size.width, bodyBottom), 270f, 180f, false)
    // The arrow's base is 2*arrowSize wide, centered on arrowX; an arrowX closer than arrowSize to
    // a rounded end makes the base overlap that end.
    path.lineTo(arrowX + arrowSize, bodyBottom)
    path.lineTo(arrowX, size.height)
    path.lineTo(arrowX - arrowSize, bodyBottom)
    path.lineTo(cornerRadius, bodyBottom)
    // The left arc sweeps from bottom (90) to top (270), and close joins it back to the start
    // point.
    path.arcTo(Rect(0f, 0f, cornerRadius * 2, bodyBottom), 90f, 180f, false)
    path.close()
    return path
}

@Composable
fun createWebView(update: (WebView) -> Unit): WebView {
    val context = LocalContext.current
    // remember keeps one WebView across recompositions, so update runs once at creation with the
    // context of the first composition, not on later recompositions.
    val webView = remember { WebView(context).also(update) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so if the owner changes the observer is removed from the old
    // lifecycle and added to the new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> webView.onResume()
                Lifecycle.Event.ON_PAUSE -> webView.onPause()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Keyed on Unit, so destroy runs only when this call leaves the composition; the returned
    // WebView must not be used after that.
    DisposableEffect(Unit) {
        onDispose { webView.destroy() }
    }
    return webView
}
