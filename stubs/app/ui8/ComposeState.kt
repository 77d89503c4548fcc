// ja_2: Compose's StateFlow.collectAsState under app.ui8's name (b), through s2.h_2.s.
package app.ui8

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.StateFlow
import runtime.snapshot.StateOf

object ja_2 {
    @JvmStatic fun b(flow: StateFlow<*>, composer: Composer): StateOf = s2.h_2.s(flow, composer)
}
