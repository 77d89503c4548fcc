package app.ui.compose5

class ClickDebouncer(private val onSingleClick: () -> Unit) {
    /**
     * Starting at 0 lets the very first click through, because current wall-clock time is far
     * beyond 500 ms.
     */
    private var lastClickTimeMillis: Long = 0L

    // Accepts a click only if more than 500 ms passed since the last accepted one.
    fun handleClick() {
        val now = System.currentTimeMillis()
        if (now - lastClickTimeMillis > 500L) {
            lastClickTimeMillis = System.currentTimeMillis()
            onSingleClick()
        }
    }
}
