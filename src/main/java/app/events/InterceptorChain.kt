/*
 * Runs a list of HTTP interceptors in order. next() calls the interceptor at index and hands it a
 * new chain one step further over the same shared list, so each interceptor continues by calling
 * next() on what it received. snapshot() and replaceEntries() synchronize on the chain instance,
 * and replaceEntries also treats index as the cap on entries kept.
 */
package app.events

import android.util.Log
import http.HttpRequestData
import app.network.http.HttpInterceptor
import java.util.Collections

class InterceptorChain(
    var index: Int,
    interceptors: ArrayList<HttpInterceptor?>
) {
    // The no-argument form holds at most 128 entries.
    constructor() : this(128, ArrayList<HttpInterceptor?>())

    constructor(interceptors: ArrayList<HttpInterceptor?>) : this(0, interceptors)

    val interceptors: ArrayList<HttpInterceptor?>

    @Synchronized
    fun snapshot(): MutableList<HttpInterceptor?> {
        // Copies under the lock, so callers iterate without seeing later replacements.
        return Collections.unmodifiableList(ArrayList(interceptors))
    }

    fun hasNext(): Boolean {
        return index < interceptors.size
    }

    suspend fun next(request: HttpRequestData?): Any? {
        // Throws IllegalStateException once every interceptor has run; a null entry throws
        // NullPointerException.
        check(index < interceptors.size)
        return interceptors[index]!!.intercept(
            request, InterceptorChain(
                index + 1,
                interceptors
            )
        )
    }

    @Synchronized
    fun replaceEntries(entries: List<HttpInterceptor?>): Boolean {
        interceptors.clear()

        if (entries.size > this.index) {
            Log.w(
                "FirebaseCrashlytics",
                "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + this.index,
                null
            )
            // For example, a cap of 128 with 200 entries keeps only the first 128.
            val truncatedEntries = entries.subList(0, this.index)
            return interceptors.addAll(truncatedEntries)
        }

        return interceptors.addAll(entries)
    }

    init {
        this.interceptors = interceptors
    }
}
