// a5: androidx.compose.ui.text.intl's Locale (a_2) and LocaleList (b_2) under their renamed names.
package a5

typealias a_2 = androidx.compose.ui.text.intl.Locale
typealias b_2 = androidx.compose.ui.text.intl.LocaleList
