/*
 * Provides a URL entry field plus helpers around the d0_2 builder. parseUrl runs a string through
 * e0_2.b into a new builder and calls b() on it. buildUrl first copies a given builder into a new
 * one with copyUrlBuilder and calls b() on that copy rather than on the argument.
 */
package app.ui8

import app.bridge.h_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import gp.b0_2
import gp.d0_2
import gp.e0_2
import gp.i0_2
import input.InputTextField
import jp.co.toyota.myroute.R
import app.ui7.jb_2

@Composable
fun showUrlInput(
    url: String,
    onUrlChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onNextClick: ((String) -> Unit)?,
    errorMessage: String?,
) {
    val focusManager = LocalFocusManager.current
    // The hint is set only while url is empty, so a one-character url gets null and no hint.
    val hint = if (url.isEmpty()) stringResource(R.string.ma_memo_creation_url_hint) else null
    Column(modifier = modifier.fillMaxWidth()) {
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.ma_memo_creation_url_text),
            color = MaterialTheme.colorScheme.labelTextColor,
            style = MaterialTheme.typography.labelTextStyle,
        )
        Spacer(Modifier.height(8.dp))
        // The field's onClick sends an empty string to onUrlChange. A non-null errorMessage both
        // marks the field as in error here and shows the text below, so the two stay in step.
        InputTextField(
            value = url,
            onValueChange = onUrlChange,
            modifier = Modifier.fillMaxWidth(),
            hint = hint,
            enabled = false,
            isError = errorMessage != null,
            onClick = { onUrlChange("") },
            onImeAction = onNextClick,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions =
                KeyboardActions(
                    onDone = { focusManager.clearFocus() },
                ),
        )
        // This 4dp gap is drawn even when there is no error message.
        Spacer(Modifier.height(4.dp))
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                color = MaterialTheme.colorScheme.errorTextColor,
                style = MaterialTheme.typography.captionTextStyle,
            )
        }
    }
}

fun buildUrl(builder: d0_2): i0_2 = d0_2().also { copyUrlBuilder(it, builder) }.b()

fun parseUrl(urlString: String): i0_2 {
    return e0_2.b(d0_2(), urlString).b()
}

fun copyUrlBuilder(
    target: d0_2,
    source: d0_2,
) {
    target.d = source.d
    target.e(source.a)
    target.f(source.c)
    target.d(source.h)
    target.e = source.e
    target.f = source.f
    // target.i gets a newly created b0_2 that jb_2.a fills from source.i, and target.j is then
    // built from that same params object after the filling.
    val params = b0_2(6)
    jb_2.a(params, source.i)
    target.i = params
    target.j = h_2(params)
    target.g = source.g
    target.b = source.b
}
