package zallato.`fun`.myroute.view.fragment.account.push

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pushsetting.PushSettingStateCollector

/**
 * app.about.compose.ActionSuspendLambda's kind 5, moved out as it stands: starts the push settings screen's five
 * state collectors in the scope it is handed. It stays outside the build: PushSettingFragment and
 * pushsetting.PushSettingStateCollector are outside the build.
 */
class PushSettingCollectorsLauncher(private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(value: CoroutineScope): Any? {
        val scope = value as CoroutineScope
        val fragment = target as PushSettingFragment
        // Starts five collectors, indices 0 to 4, in the given scope. They run
        // concurrently and are all cancelled with that scope.
        scope.launch(block = PushSettingStateCollector(fragment, null, 0) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = PushSettingStateCollector(fragment, null, 1) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = PushSettingStateCollector(fragment, null, 2) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = PushSettingStateCollector(fragment, null, 3) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = PushSettingStateCollector(fragment, null, 4) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
