// signals: stand-ins for the ads SDK's signal generator (its event sink and context, the web view's attempt count and ready
// mark, and the web view set-up it retries) and its init result; no ads run here, so the set-up does nothing.
package signals

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class SignalGenerator {
    @JvmField val eventSink: Any? = null
    @JvmField val eventContext: Any? = null
    @JvmField val initAttempts = AtomicInteger()
    @JvmField val webViewReady = AtomicBoolean()

    fun initializeWebView() {}
}

class InitResult
