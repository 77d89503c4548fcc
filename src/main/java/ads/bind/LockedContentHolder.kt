/*
 * Runs incoming page sources one at a time and draws the current one in Compose. process wraps
 * each source in a CloseableChannelHolder and hands it, with this holder, to ApiRequestLambda
 * under the mutex. showContent reads the snapshot state and passes any non-null holder, its source
 * and the caller's function to scope.render. Reading state.value inside composition means a later
 * write to state can trigger this group to recompose.
 */
package ads.bind

import androidx.compose.runtime.MutableState
import app.dispatch4.ComposableLambda
import app.query.MutexLock
import kotlin.jvm.functions.Function0
import runtime.Composer
import runtime.SnapshotStateKt

class LockedContentHolder(
    val scope: ComposableLambda
) : SuspendHandler {

    val mutex = MutexLock()
    /**
     * Starts as null, so showContent draws nothing until a holder is stored here.
     */
    val state: MutableState<CloseableChannelHolder?> =
        SnapshotStateKt.mutableStateOf(null)

    override suspend fun process(source: PageSource): Any {
        val holder = CloseableChannelHolder(source)
        val apiRequest = ApiRequestLambda(this, holder, null, 0)
        // Requests run one at a time under the mutex; process suspends while it waits.
        MutexLock.withLock(mutex, apiRequest)
        return Unit
    }

    fun showContent(function: Function0<Unit>, composer: Composer, i: Int) {
        composer.startRestartGroup(723898654)
        // Sets bit 32 when this instance changed since the last composition, else bit 16, then
        // merges the caller's flags. For example, changed with i = 0 gives 32, and 32 and 0x13 is
        // 0, which is not 18, so the body runs.
        val mask = (if (composer.changed(this)) 32 else 16) or i
        if (composer.shouldExecute(mask and 1, (mask and 0x13) != 18)) {
            val current = state.value
            if (current == null) {
                // Nothing to show yet: close the restart group early so this call is redone later.
                val updated = composer.endRestartGroup()
                if (updated != null) {
                    updated.block = ScopedActionLambda(this, function, i, 0)
                }
                return
            }
            val source = current.source
            val integer = 384
            val scope = this.scope
            // Renders through the injected lambda, passing both the holder and its source along
            // with the content callback.
            scope.render(current, source, function, composer, integer)
        } else {
            composer.skipToGroupEnd()
        }
        // The restart block keeps this, function and i, so recomposition can call showContent
        // again with the same arguments.
        val updated = composer.endRestartGroup()
        if (updated != null) {
            updated.block = ScopedActionLambda(this, function, i, 1)
        }
    }
}
