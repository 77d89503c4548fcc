// Maps the renamed font name of app.font2 (FontWeight) onto the served androidx.compose.ui.text.font.
package app.font2

typealias FontWeight = androidx.compose.ui.text.font.FontWeight
