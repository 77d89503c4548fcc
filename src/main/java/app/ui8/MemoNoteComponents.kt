/*
 * Builds the memo note editor and a text parser that splits a comma-separated list of items, each
 * with optional semicolon-delimited key=value parameters. MemoNoteField lays out a header row
 * (lock icon, title, annotation, character counter), a text field and an optional limit error, all
 * driven by the note text and an isOverLimit flag from the caller. parseKeyValuePairs walks the
 * string once with a moving index, leaving key filtering to addTrimmedEntry and substring trimming
 * to trimmedSubstring. Result lists are created only once something is added to them.
 */
package app.ui8

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.StyledText
import gp.k
import gp.l
import app.ui5.LabeledInputField
import jp.co.toyota.myroute.R
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

// ── Memo note field ───────────────────────────────────────────────────────

@Composable
fun MemoNoteField(
    note: String,
    onNoteChange: (String) -> Unit,
    modifier: Modifier,
    isOverLimit: Boolean,
) {
    Column(modifier = modifier.fillMaxWidth()) {

        Spacer(Modifier.height(24.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // カギアイコン
            Icon(
                painter = painterResource(R.drawable.ic_common_lock),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = ColorResources.selectionArgb(MaterialTheme.colorScheme),
            )

            Spacer(Modifier.width(2.dp))

            // タイトル
            StyledText(
                text = stringResource(R.string.ma_memo_creation_notes_text),
                color = ColorResources.selectionArgb(MaterialTheme.colorScheme),
                style = MaterialTheme.typography.noteTitle,
            )

            Spacer(Modifier.width(8.dp))

            // 注釈
            StyledText(
                text = stringResource(R.string.memo_creation_notes_annotation),
                color = ColorResources.selectionArgb(MaterialTheme.colorScheme),
                style = MaterialTheme.typography.noteCaption,
            )

            Spacer(Modifier.weight(1f))

            // 0/400 表示
            val counterText = "${note.length}/400"
            // The counter shows note.length in UTF-16 chars against a fixed 400, but its colour,
            // the field's error state and the message below follow isOverLimit alone, which is
            // never computed here, so the caller must keep it in step with that 400.
            val counterColor = if (isOverLimit)
                ColorResources.surfaceArgb(MaterialTheme.colorScheme)
            else
                ColorResources.selectionArgb(MaterialTheme.colorScheme)
            StyledText(text = counterText, color = counterColor, style = MaterialTheme.typography.noteCaption)
        }

        Spacer(Modifier.height(8.dp))

        // テキスト入力欄
        LabeledInputField(
            modifier = Modifier.fillMaxWidth().heightIn(min = 137.dp),
            value = note,
            isError = isOverLimit,
            placeholder = if (note.isEmpty()) stringResource(R.string.ma_memo_edit_field_no_input) else null,
            onValueChange = onNoteChange,
        )

        // 上限エラー
        Spacer(Modifier.height(4.dp))
        // The 4 dp spacer above is always laid out, so only the message itself appears and
        // disappears.
        if (isOverLimit) {
            StyledText(
                text = stringResource(R.string.memo_editing_input_reach_limit_error_msg, 400),
                color = ColorResources.surfaceArgb(MaterialTheme.colorScheme),
                style = MaterialTheme.typography.noteError,
            )
        }
    }
}

// ─── Shared parser & helpers ──────────────────────────────────────────────

// Splits the text into ','-separated items, each with optional ';'-separated key=value parameters.
fun parseKeyValuePairs(json: String?): List<k> {
    // Null input yields an empty list; an empty string does too, because the outer loop never
    // runs.
    if (json == null) return emptyList()
    // Both result lists are lazy so nothing is allocated until an item or parameter is added; the
    // isInitialized checks return emptyList() otherwise. NONE suffices because the lazies are only
    // touched within this call.
    val pairs = lazy(LazyThreadSafetyMode.NONE) { ArrayList<k>() }
    var i = 0
    // Each outer pass parses one item starting at i. Example: "text/html; q=0.9, b" gives an item
    // named text/html with parameter q=0.9, then an item b with no parameters.
    outer@ while (i <= json.lastIndex) {
        val entries = lazy(LazyThreadSafetyMode.NONE) { ArrayList<l>() }
        var firstSemicolonIndex: Int? = null
        var index = i
        while (index <= json.lastIndex) {
            when (json[index]) {
                ',' -> {
                    // The name is the trimmed text from i up to the item's first ';', or to this
                    // comma if there was none. A trailing comma adds nothing more because i then
                    // passes lastIndex, but ",," in the middle yields an item with an empty name.
                    pairs.value.add(k(json.trimmedSubstring(i, firstSemicolonIndex ?: index), if (entries.isInitialized()) entries.value else emptyList()))
                    i = index + 1
                    continue@outer
                }
                ';' -> {
                    if (firstSemicolonIndex == null) firstSemicolonIndex = index
                    val keyStart = index + 1
                    var j = keyStart
                    while (true) {
                        // A parameter without '=' is kept with an empty value; index stays on the
                        // separator so the scanning when handles it next.
                        if (j > json.lastIndex || json[j] == ',' || json[j] == ';') {
                            entries.addTrimmedEntry(json, keyStart, j, "")
                            index = j
                            break
                        }
                        if (json[j] == '=') {
                            val valueStart = j + 1
                            val valueEnd: Int
                            val value: String
                            // '=' as the last character gives an empty value.
                            if (json.length == valueStart) {
                                valueEnd = valueStart
                                value = ""
                            } else if (json[valueStart] != '"') {
                                // Unquoted values run to the next ',' or ';' and are trimmed; a
                                // quote opens a value only right after '=', so in a; n= "x" the
                                // value keeps its quotes.
                                var end = valueStart
                                while (end <= json.lastIndex && json[end] != ',' && json[end] != ';') end++
                                valueEnd = end
                                value = json.trimmedSubstring(valueStart, end)
                            } else {
                                // A quote closes the value only when followed by optional spaces
                                // and then the end, ';' or ','; any other quote is kept as text.
                                var pos = valueStart + 1
                                val str = StringBuilder()
                                var closed = false
                                while (pos <= json.lastIndex) {
                                    val ch = json[pos]
                                    if (ch == '"') {
                                        var after = pos + 1
                                        while (after < json.length && json[after] == ' ') after++
                                        if (after == json.length || json[after] == ';' || json[after] == ',') {
                                            closed = true
                                            break
                                        }
                                    }
                                    // A backslash copies the next character literally and skips
                                    // it, so a;n="x\"y" yields x"y; a backslash as the last
                                    // character is kept as is.
                                    if (ch == '\\' && pos < json.lastIndex) {
                                        str.append(json[pos + 1])
                                        pos += 2
                                        continue
                                    }
                                    str.append(ch)
                                    pos++
                                }
                                if (closed) {
                                    // Steps past the closing quote; spaces before the separator
                                    // are then skipped by the else branch of the scanning loop.
                                    valueEnd = pos + 1
                                    value = str.toString()
                                } else {
                                    // An unterminated quoted value keeps its opening quote
                                    valueEnd = pos
                                    value = "\"" + str.toString()
                                }
                            }
                            // The key spans from after the ';' to the '='; keys that trim to empty
                            // are dropped by addTrimmedEntry.
                            entries.addTrimmedEntry(json, keyStart, j, value)
                            index = valueEnd
                            break
                        }
                        j++
                    }
                }
                else -> index++
            }
        }
        // Reached when the scan hits the end of the string: adds the last item, and setting i to
        // index ends the outer loop.
        pairs.value.add(k(json.trimmedSubstring(i, firstSemicolonIndex ?: index), if (entries.isInitialized()) entries.value else emptyList()))
        i = index
    }
    return if (pairs.isInitialized()) pairs.value else emptyList()
}

/**
 * Adds a parameter only when its trimmed key is non-empty, so "a;;b" or "a; =1" produce no
 * entries; reading this.value is what creates the lazy list.
 */
fun Lazy<ArrayList<l>>.addTrimmedEntry(json: String, start: Int, end: Int, value: String) {
    val key = json.trimmedSubstring(start, end)
    if (key.isEmpty()) return
    this.value.add(l(key, value))
}

/**
 * Names, keys and unquoted values pass through here, so their surrounding whitespace is removed;
 * quoted values never do and keep their inner spaces.
 */
fun String.trimmedSubstring(start: Int, end: Int): String =
    substring(start, end).trim()
