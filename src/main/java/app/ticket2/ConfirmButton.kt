/*
 * Data holder for a confirm button's non-null label text.
 */
package app.ticket2

data class ConfirmButton(
    val text: String,
)
