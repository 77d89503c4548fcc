// app.ui8.ze_2: app/ui8/ThemeKt.kt's functions under R8's name for that file: a = AppTheme (compiled form, with the
// composer), b = selectedText.
package app.ui8

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import j3.callContent
import j3.composeWith

object ze_2 {
    @JvmStatic
    fun a(content: Any?, composer: Composer, changed: Int) = composeWith(composer) { AppTheme { callContent(content) } }

    @JvmStatic
    fun b(value: TextFieldValue): AnnotatedString = value.selectedText()
}

/** ThemeKt's AppTheme under the merged name the ticket usage dialog calls it by (compiled form). */
object ThemeComposables {
    @JvmStatic
    fun AppTheme(content: Any?, composer: Composer, changed: Int) = ze_2.a(content, composer, changed)
}
