/*
 * Turns callback-style OkHttp and Retrofit calls into a suspended coroutine result by resuming the
 * given continuation from each callback. Failures from either library resume it with the thrown
 * error. OkHttp responses, and Retrofit responses when type is not 1, resume it as plain values.
 * When type is 1, a Retrofit result is unwrapped: a successful non-null body is returned, and a
 * null body or an unsuccessful status becomes an exception.
 */
package app.content

import kotlinx.coroutines.CancellableContinuation
import retrofit2.HttpException
import retrofit2.Invocation
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * OkHttp と Retrofit の呼び出し結果で [continuation] を再開するコールバックです。
 *
 * Retrofit の応答では、[type] が 1 のときはレスポンスボディ、それ以外のときは Response そのもので再開します。
 */
class ContinuationCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val type: Int
) : okhttp3.Callback, retrofit2.Callback<Any?> {

    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        when (type) {
            1 -> {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        // Retrofit attaches an Invocation tag to the requests it builds. It is
                        // read here only to name the service interface and method in the error
                        // message.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        val exception = KotlinNullPointerException(
                            "Response from " + invocation.service().name + "." + invocation.method().name +
                                " was null but response body type was declared as non-null"
                        )
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(body)
                    }
                } else {
                    // An unsuccessful status, such as 404 or 500, is raised as HttpException,
                    // which keeps the response so the resumed caller can read its code and error
                    // body.
                    continuation.resumeWithException(HttpException(response))
                }
            }

            else -> continuation.resume(response)
        }
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        // The response is handed over unread, so the resumed caller must read and close its body.
        continuation.resume(response)
    }
}
