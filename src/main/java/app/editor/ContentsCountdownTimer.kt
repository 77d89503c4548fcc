package app.editor

import android.os.CountDownTimer
import ui.binding.TabPagerBinding2
import kotlinx.coroutines.CoroutineScope
import o70.CoroutineLauncher
import app.lifecycle.ext.LifecycleScopes

/**
 * Runs for 60 seconds, ticking every 5 seconds. Each callback launches in the lifecycle scope of
 * the root view's owner and is skipped when there is none.
 */
class ContentsCountdownTimer(
    val binding: TabPagerBinding2,
    val adapter: SelectedContentsAdapter,
): CountDownTimer(60 * 1000L, 5 * 1000L) {
    private val restart: suspend CoroutineScope.() -> Unit = { adapter.timer?.start() }
    private val nextPage: suspend CoroutineScope.() -> Unit = {
        binding.vpSelectedContentsPager.setCurrentItem(binding.vpSelectedContentsPager.currentItem + 1, true)
    }

    override fun onFinish() {
        adapter.timer?.cancel()
        LifecycleScopes.findOwner(binding.root)?.let {
            // The countdown starts over, so the pages keep advancing while the row is shown.
            CoroutineLauncher.launch(LifecycleScopes.scopeOf(it), null, null, restart, 3)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        LifecycleScopes.findOwner(binding.root)?.let {
            // Each tick shows the next page; the last page repeats the first, and the page callback rewinds to it.
            CoroutineLauncher.launch(LifecycleScopes.scopeOf(it), null, null, nextPage, 3)
        }
    }
}
