/*
 * Reduces any Locale to one of four language strings: Traditional Chinese, Japanese, Korean, or
 * English as the fallback.
 */
package app.core2

import app.shared.ErrorHandler
import java.util.Locale

internal var defaultReporter: ErrorHandler? = null

fun resolveLanguage(local: Locale): String {
    // Chinese needs the Hant script, so zh-Hans or a plain zh locale falls through to English.
    return when {
        (local.language == "zh" && local.script == "Hant") -> Locale.TRADITIONAL_CHINESE.toString()
        (local.language == Locale.JAPAN.language || local.language == Locale.JAPANESE.language) -> Locale.JAPANESE.toString()
        (local.language == Locale.KOREA.language || local.language == Locale.KOREAN.language) -> Locale.KOREAN.toString()
        else -> Locale.ENGLISH.language
    }
}
