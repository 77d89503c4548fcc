// ja_2, StateCollector: Compose's StateFlow.collectAsState under app.ui8's names (b, collect), through s2.h_2.s.
package app.ui8

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.StateFlow
import runtime.snapshot.StateOf

object ja_2 {
    @JvmStatic fun b(flow: StateFlow<*>, composer: Composer): StateOf = s2.h_2.s(flow, composer)
}

/** The same collectAsState under another merged name (the home's action handler collects its state with it). */
object StateCollector {
    @JvmStatic fun collect(flow: StateFlow<*>, composer: Composer): StateOf = s2.h_2.s(flow, composer)
}
