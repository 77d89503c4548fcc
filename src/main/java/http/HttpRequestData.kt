/*
 * Holds an HTTP request's method, URL, headers, optional body and execution context, and copies
 * them into a new ViewModelDelegate.
 */
package http

import network.ViewModelDelegate
import app.bff.param.CoroutineContext2

class HttpRequestData(
	val method: GaldeBexStatus,
	val url: String,
	val headers: List<HttpHeader>,
	val body: IndexedCollector?,
	val executionContext: CoroutineContext2,
) {
	companion object {
		@JvmStatic
		fun toRequest(requestData: HttpRequestData): ViewModelDelegate =
			ViewModelDelegate(requestData.method, requestData.url).apply {
				// A null body leaves the delegate's own body untouched, and headers are appended
				// while the execution context is combined with +=, not replaced.
				requestData.body?.let { body = it }
				headers.addAll(requestData.headers)
				executionContext += requestData.executionContext
			}
	}
}
