package app.webview

import app.ticket8.UserAttributeFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import zallato.`fun`.myroute.data.client.rest.response.GetUserAttributeResponse
import kotlin.coroutines.cancellation.CancellationException

/** What a request answered: its value, or the error that stopped it. */
sealed interface ResultWrapper<out T> {
    data class Success<T>(val value: T) : ResultWrapper<T>
    data class Failure(val error: Exception) : ResultWrapper<Nothing>
}

object Utils {
    /** Reads the user's attributes from the server on [dispatcher]; a refused or failed read answers its error. */
    suspend fun requestUserAttribute(
        userAttributeRepository: UserAttributeFetcher,
        dispatcher: CoroutineDispatcher,
    ): ResultWrapper<GetUserAttributeResponse> = withContext(dispatcher) {
        try {
            ResultWrapper.Success(userAttributeRepository.fetchUserAttribute())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResultWrapper.Failure(e)
        }
    }
}
