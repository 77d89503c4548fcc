package app.coupon.usage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** What a flow of request results gives its collector: a value, or the error that ended it. */
sealed interface RequestState<out T> {
    data class Data<T>(val value: T) : RequestState<T>

    data class Error(val error: Throwable) : RequestState<Nothing>
}

/** Each value as [RequestState.Data]; an error ends the flow as [RequestState.Error]. */
fun <T> Flow<T>.toRequestFlow(): Flow<RequestState<T>> =
    map<T, RequestState<T>> { RequestState.Data(it) }.catch { emit(RequestState.Error(it)) }

/** Runs [block] with the value when this is one; gives this state on. */
fun <T> RequestState<T>.haveData(block: (T) -> Unit): RequestState<T> =
    also { if (it is RequestState.Data) block(it.value) }

/** Runs [block] with the error when this is one; gives this state on. */
fun <T> RequestState<T>.haveError(block: (Throwable) -> Unit): RequestState<T> =
    also { if (it is RequestState.Error) block(it.error) }
