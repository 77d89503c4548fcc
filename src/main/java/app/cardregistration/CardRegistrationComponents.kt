/*
 * Compose pieces for the card registration form: an icon, a bordered surface, a clear icon for
 * text fields, error text, the screen scaffold, two single-line input fields, a labelled row and a
 * shared colour set. Both input fields use cardFormShape and textFieldColors, and both route their
 * keyboard actions through LambdaAdapter kinds 0 and 1, so one callback serves either action. The
 * scaffold reads the focus manager and passes it, with the state and onEvent, to its content,
 * while the bottom bar gets onEvent and the state. CardInputField keeps its own remembered value
 * and resyncs it whenever the caller's text changes, whereas CardInputFieldWithLabel passes the
 * text straight through.
 */
package app.cardregistration

import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui3.AppComponents
import app.ui3.ComponentsKt
import app.ui7.DrawableResources
import app.ui8.TextStylesKt
import app.ui8.checkedArgb
import app.ui8.cursorArgb
import app.ui8.disabledArgb
import app.ui8.highlightArgb
import app.ui8.transparentArgb
import app.ui8.whiteArgb
import app.ui.compose4.f8_2
import app.ui.compose4.o5_2
import app.ui.compose4.r1_2
import app.ui.compose4.r7_2
import app.ui.compose4.r8_2
import app.ui.compose4.s1_2
import jp.co.toyota.myroute.R
import app.compose.util.k2
import app.input.pointer.y0_2
import app.input.pointer.z0_2
import y4.w_2

/**
 * Shared by CardInputField and CardInputFieldWithLabel, so both fields draw the same outline.
 */
val cardFormShape: androidx.compose.foundation.shape.RoundedCornerShape = s1.g_2.b(8)

@Composable
fun CardIcon(icon: Int) {
    c1.n_2.c(
        DrawableResources.a(icon),
        "",
        k2.g(j3.l.d, 0.0f, 28, 1)
    )
}

@Composable
fun ScreenDivider() {
    val shape = s1.g_2.b(12)
    val containerColor = whiteArgb(r1_2.a.current)
    val border = c1.n_2.a(1, disabledArgb(r1_2.a.current))
    s1_2.e(
        k2.d(j3.l.d, 1.0f),
        shape,
        containerColor,
        border, 0,
        dialogLambdaSecondary)
}

@Composable
fun ClearableTextFieldIcon(text: String, onClick: () -> Unit) {
    // Blank or empty text renders no icon, so the clear action is offered only when there is
    // something to clear.
    if (text.isNotBlank()) {
        val icon = DrawableResources.a(R.drawable.ic_common_closecircle)
        val modifier = k2.l(c1.y_2.b(15, j3.l.d, null, { onClick() }, false), 24)
        ComponentsKt.IconWithTint(8, 4, highlightArgb(r1_2.a.current),
            modifier, null, icon)
    }
}

@Composable
fun ErrorText(text: String) {
    AppComponents.g(
        text = text,
        color = highlightArgb(r1_2.a.current),
        style = r8_2.b.current.i
    )
}

/**
 * The defaults give an empty, non-deletable form with registration disabled, so the scaffold can
 * be composed with no arguments; isLoading and dialog keep their data-class defaults.
 */
@Composable
fun CardRegistrationScaffold(
    state: CreditCardRegistrationUiState = CreditCardRegistrationUiState(
        registerButtonEnabled = false, cardNo = "", holderName = "",
        expireDate = "", securityCode = "", deletable = false
    ),
    onEvent: (CardRegistrationEvent) -> Unit = {}
) {
    // Read here in the composable scope because a CompositionLocal can only be read during
    // composition; the content lambda receives it ready to use.
    val focusManager: androidx.compose.ui.focus.FocusManager = androidx.compose.ui.platform.LocalFocusManager.current
    o5_2.a(
        bottomBar = SwitchLambda(0, onEvent, state),
        content = ComposeScreenLambda(onEvent, state, focusManager, 0)
    )
}

@Composable
fun CardInputField(
    text: String, onValueChange: (String) -> Unit,
    label: String, formatter: TextFormatter, onDone: () -> Unit
) {
    // The remember call has no key, so this value outlives recompositions and would keep the first
    // text forever without the check below.
    val state = remember {
        mutableStateOf(
            w_2(
                text,
                t4.g0_2.b(text.length, text.length), 4
            )
        )
    }
    // If the caller's text differs from the stored text, the value is rebuilt from the new text
    // with both positions at text.length. For example, stored "123" and incoming "1234" give a
    // value built with 4 and 4; equal text leaves the stored value untouched.
    if (state.value.a.e != text) {
        state.value = w_2(
            text,
            t4.g0_2.b(text.length, text.length), 4
        )
    }
    val value = state.value
    // Only the text of each new value goes up; the remembered value changes once the caller feeds
    // that text back and the check above sees the difference.
    f8_2.b(value, onValueChange = { newValue: w_2 -> onValueChange(newValue.a.e) },
        modifier = k2.d(j3.l.d, 1f),
        keyboardOptions = z0_2(3, 6, 115),
        keyboardActions = y0_2(
                LambdaAdapter(0, onDone),
                LambdaAdapter(1, onDone),
                58
            ),
        trailingIcon = SwitchLambda(1, onValueChange, state),
        visualTransformation = formatter, singleLine = true, shape = cardFormShape,
        colors = textFieldColors(),
        label = ScreenContentLambda(0, label))
}

/**
 * Stateless variant: the text is passed through as is, content receives every edit, and position
 * and offset feed the keyboard options where CardInputField fixes them at 3 and 6; renderer runs
 * on either keyboard action.
 */
@Composable
fun CardInputFieldWithLabel(
    text: String, content: (String) -> Unit, label: String,
    position: Int = 3, offset: Int = 6,
    paddingValues: androidx.compose.ui.text.input.VisualTransformation = y4.f0_2.d,
    renderer: () -> Unit
) {
    f8_2.a(
        text, onValueChange = content,
        modifier = k2.d(j3.l.d, 1f),
        keyboardOptions = z0_2(position, offset, 115),
        keyboardActions = y0_2(
                LambdaAdapter(0, renderer),
                LambdaAdapter(1, renderer),
                58
            ),
        trailingIcon = CloseButtonLambda(0, text, content),
        singleLine = true, shape = cardFormShape, colors = textFieldColors(),
        label = ScreenContentLambda(1, label)
    )
}

@Composable
fun ActionRow(text: String, content: @Composable () -> Unit) {
    // The label is emitted full width first, then the element at 155, then content, in that order.
    val style = TextStylesKt.x(r8_2.b.current)
    val color = cursorArgb(r1_2.a.current)
    val baseModifier = j3.l.d
    AppComponents.g(
        text = text,
        color = color,
        modifier = k2.d(baseModifier, 1f),
        style = style
    )
    k1.d_2.d(k2.e(baseModifier, 8))
    content()
}

/**
 * Rebuilt on every call from the current colour set: transparent, white, the checked colour scaled
 * by 0.9, and one fixed colour passed twice.
 */
@Composable
fun textFieldColors(): TextFieldColors {
    val baseColor = transparentArgb(r1_2.a.current)
    val dimmedColor = q3.t_2.b(0.9f, checkedArgb(r1_2.a.current))
    val fixedColor = q3.t_2.g
    return r7_2.g(
        baseColor,
        whiteArgb(r1_2.a.current),
        dimmedColor, fixedColor,
        fixedColor
    )
}
