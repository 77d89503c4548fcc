package app.editor

import android.os.CountDownTimer
import ui.binding.TabPagerBinding2
import ticket.detail.MultiStepSuspendLambda
import ticket.detail.ResumableTask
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
    override fun onFinish() {
        adapter.timer?.cancel()
        LifecycleScopes.findOwner(binding.root)?.let {
            CoroutineLauncher.launch(LifecycleScopes.scopeOf(it), null, null, ResumableTask(adapter, null, 3), 3)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        LifecycleScopes.findOwner(binding.root)?.let {
            CoroutineLauncher.launch(LifecycleScopes.scopeOf(it), null, null, MultiStepSuspendLambda(adapter, binding, null, 11), 3)
        }
    }
}
