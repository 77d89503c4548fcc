/*
 * Holds a dialog's non-null title and message.
 */
package app.ticket9

data class Dialog2(val title: String, val message: String) {
   override fun toString(): String = "Dialog1(title=$title, message=$message)"
}
