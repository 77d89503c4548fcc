/*
 * Failure view state holding an exception, printed as Error(error=...).
 */
package app.webview.state

data class ErrorResult(
    val error: Exception
) : ViewState {
    override fun toString(): String = "Error(error=$error)"
}
