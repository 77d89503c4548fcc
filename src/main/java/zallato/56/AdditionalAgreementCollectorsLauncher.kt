package zallato.`56`

import app.registration.AdditionalAgreementCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * app.about.compose.ActionSuspendLambda's kind 7, moved out as it stands: starts the additional agreement screen's
 * two collectors in the scope it is handed. It stays outside the build: AdditionalAgreementFragment (zallato/56)
 * and app.registration.AdditionalAgreementCollector are outside the build.
 */
class AdditionalAgreementCollectorsLauncher(private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(value: CoroutineScope): Any? {
        val scope = value as CoroutineScope
        val fragment = target as AdditionalAgreementFragment
        // Starts two collectors in the given scope, which are cancelled together with it.
        scope.launch(block = AdditionalAgreementCollector(fragment, null, 0) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = AdditionalAgreementCollector(fragment, null, 1) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
