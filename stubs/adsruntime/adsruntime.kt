// adsruntime: stand-in for the ads SDK's runtime singleton; no ads run here, so it holds no overlay opener or activity
// starter, and its error reporter drops what it is handed.
package adsruntime

class AdsRuntime private constructor() {
    @JvmField val cardViewDelegate: Any? = null
    @JvmField val screenStateHolder: Any? = null
    @JvmField val errorReporter = ErrorReporter()

    class ErrorReporter {
        fun report(site: String, error: Throwable) {}
    }

    companion object {
        @JvmField val instance = AdsRuntime()
    }
}
