package app.ui8

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui5.InputTextField
import gp.PathConstants
import gp.Url
import jp.co.toyota.myroute.R

/**
 * Title input of a memo with a label, a character counter and a limit notice shown when [isError] is set.
 */
@Composable
fun MemoTitleInput(
    title: String,
    onTitleChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean,
) {
    // The focus manager is taken here so the Done action can clear focus and close the keyboard.
    val focusManager = LocalFocusManager.current

    Column(modifier = modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.memo_creation_title_text),
                color = MaterialTheme.colorScheme.textDefault,
                style = MaterialTheme.typography.fieldLabel,
            )
            Spacer(modifier = Modifier.weight(1f))
            // For a 42 character title this shows "42/100"; length alone never turns it red, only
            // isError does.
            Text(
                text = "${title.length}/100",
                color = if (isError) MaterialTheme.colorScheme.textError else MaterialTheme.colorScheme.textDefault,
                style = MaterialTheme.typography.fieldCounter,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Hint shown under the field while no title has been entered
        val emptyTitleMessage = if (title.isEmpty()) {
            stringResource(R.string.ma_memo_edit_field_no_input)
        } else {
            null
        }

        // The clear button reuses onTitleChange with an empty string, so the caller sees clearing
        // as an ordinary edit.
        InputTextField(
            modifier = Modifier.fillMaxWidth(),
            value = title,
            isError = isError,
            onValueChange = onTitleChange,
            onClear = { onTitleChange("") },
            supportingText = emptyTitleMessage,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        )
        Spacer(modifier = Modifier.height(4.dp))

        // The limit notice uses the same fixed 100 as the counter, so both must change together.
        if (isError) {
            Text(
                text = stringResource(R.string.ma_input_count_limitation, 100),
                color = MaterialTheme.colorScheme.textError,
                style = MaterialTheme.typography.fieldNote,
            )
        }
    }
}

/**
 * Appends this URL in string form to [builder].
 */
fun Url.appendUri(builder: StringBuilder) {
    builder.apply {
        append(protocol.name)

        // These protocols return early, so their output never includes an authority, query or
        // fragment.
        when (protocol.name) {
            "mailto" -> {
                append(":")

                val user = user
                val password = password

                // For user "a", no password and host "b", the result is "mailto:a@b"; with
                // password "p" it is "mailto:a:p@b".
                val userPart = buildString {
                    if (user != null) {
                        append(user)
                        if (password != null) {
                            append(':')
                            append(password)
                        }
                        append("@")
                    }
                }

                append(userPart)

                append(host)
                return@apply
            }
            "tel" -> {
                append(":")
                append(host)
                return@apply
            }
            "data" -> {
                append(":")
                append(host)
                return@apply
            }
            "file" -> {
                val host = host
                val path = encodedPath

                append("://")

                append(host)
                if (!path.startsWith('/')) append('/')
                append(path)
                return@apply
            }
            "about" -> {
                append(":")
                append(host)
                return@apply
            }
        }

        // Every protocol not matched above continues here.
        append("://")

        append(this@appendUri.buildAuthority())

        val encodedPath = encodedPath
        val encodedQuery = encodedQueryParameters
        val trailingQuery = trailingQuery

        // A blank path writes nothing, while segments ["a","b"] give "a/b", which gets a leading
        // slash and is written as "/a/b".
        if (encodedPath.isNotBlank() && !encodedPath.startsWith("/")) {
            append('/')
        }

        append(encodedPath)

        // trailingQuery writes a bare "?" even when there are no parameters.
        if (!encodedQuery.isEmpty() || trailingQuery) {
            append("?")
        }

        // A key without values is written alone, otherwise once per value
        val queryPairs = ArrayList<Pair<String, String?>>()
        // Key "q" with values ["x","y"] becomes "q=x&q=y", and a key with no values is written
        // alone, as in "flag".
        for ((key, values) in encodedQuery.entries()) {
            val pairs = if (values.isEmpty()) {
                listOf<Pair<String, String?>>(key to null)
            } else {
                values.map { key to it }
            }
            queryPairs.addAll(pairs)
        }

        // Keys and values are written as stored, with no further encoding at this step.
        queryPairs.joinTo(this, "&") { (key, value) -> if (value == null) key else "$key=$value" }

        // The fragment is written only when it is non-empty, after the query.
        if (fragment.isNotEmpty()) {
            append('#')
            append(fragment)
        }
    }
}

fun Url.buildAuthority(): String {
    val authorityBuilder = StringBuilder()

    val user = user
    val password = password

    val userPart = buildString {
        if (user != null) {
            append(user)

            if (password != null) {
                append(':')
                append(password)
            }

            append("@")
        }
    }

    authorityBuilder.append(userPart)

    authorityBuilder.append(host)

    // The port is only written when it differs from the protocol's default
    if (specifiedPort != 0 && specifiedPort != protocol.defaultPort) {
        authorityBuilder.append(":")
        authorityBuilder.append(specifiedPort.toString())
    }

    return authorityBuilder.toString()
}

/**
 * Encoded path joined from the path segments.
 */
val Url.encodedPath: String
    get() {
        // Examples: [] gives "", [""] gives "/", ["a"] gives "a", and ["","a"] joins to "/a".
        if (pathSegments.isEmpty()) return ""
        if (pathSegments.size == 1) {
            if (pathSegments.first().isEmpty()) return "/"
            return pathSegments.first()
        }

        return pathSegments.joinToString(separator = "/")
    }

/**
 * This is the reverse of encodedPath: "/a/b" splits into ["","a","b"], which joins back to "/a/b",
 * and a blank value clears all segments.
 */
fun Url.setEncodedPath(value: String) {
    pathSegments = when {
        value.isBlank() -> emptyList()
        value == "/" -> PathConstants.ROOT
        else -> value.split('/').toMutableList()
    }
}
