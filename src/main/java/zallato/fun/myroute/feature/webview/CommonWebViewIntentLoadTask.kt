package zallato.`fun`.myroute.feature.webview

import app.lifecycle.ext.ViewModelScopes
import app.webview.LoadUrlLambda
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * DispatchSuspendLambda's kind 10, moved out as it stands: loads the URL that the activity's intent carries into the common web view.
 * It stays outside the build: nothing starts it (CommonWebViewFragment loads the page that its arguments give), and
 * app.webview.LoadUrlLambda is in no file.
 */
class CommonWebViewIntentLoadTask(private val creationContext: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val commonWebViewFragment = creationContext as CommonWebViewFragment
        // If the activity intent carries no data, url is null and that null is passed to
        // the load task.
        val uriData = commonWebViewFragment.requireActivity().intent.data
        val webViewModel = commonWebViewFragment.viewModel
        val url = uriData?.toString()
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(webViewModel), null, null, LoadUrlLambda(webViewModel, url, null, 2), 3)
        return Unit
    }
}
