/*
 * Checks a text field after each edit for katakana only, sets or clears the TextInputLayout error,
 * and then reports the text and its validity to the callback. The two earlier TextWatcher hooks do
 * nothing.
 */
package ticket.catalog.adapter

import android.text.Editable
import android.text.TextWatcher

import zallato.`fun`.myroute.feature.base.view.custom.TextInputLayout

class KanaTextWatcher(
    val textInputLayout: TextInputLayout,
    val errorMsg: String,
    val callBack: (String, Boolean) -> Unit,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    // Only full-width katakana is accepted; an empty field shows no error.
    override fun afterTextChanged(s: Editable) {
        when {
            s.isNotEmpty() -> {
                // A single character outside the range, such as a space, fails the whole string.
                if (!"^[\\u30A0-\\u30FF]+$".toRegex().matches(s.toString())) {
                    with(textInputLayout) {
                        setError(errorMsg)
                        isErrorEnabled = true
                    }
                } else {
                    with(textInputLayout) {
                        error = null
                        isErrorEnabled = false
                    }
                }
            }
            else -> with(textInputLayout) {
                error = null
                isErrorEnabled = false
            }
        }
        // The callback runs on every change. An empty field shows no error yet still reports
        // false, so "" gives callBack("", false).
        callBack(s.toString(), "^[\\u30A0-\\u30FF]+$".toRegex().matches(s.toString()))
    }
}
