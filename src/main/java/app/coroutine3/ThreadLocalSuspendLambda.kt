/*
 * Runs a suspend block on the current interceptor with the database's thread-local bound for the
 * block's duration, then resumes a waiting continuation with the block's result.
 */
package app.coroutine3

import androidx.room.RoomDatabase
import app.category.CategoryCollectBlock
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor

class ThreadLocalSuspendLambda(
    val category: RoomDatabase,
    val continuation: CancellableContinuation<Any?>,
    val descriptor: Descriptor
) {
    suspend fun CoroutineScope.invoke() {
        // The non-null assertion throws if the context has no interceptor; reusing it keeps the
        // block on the same dispatcher.
        val interceptor = coroutineContext[ContinuationInterceptor]!!
        val interceptorCollectBlock = CategoryCollectBlock(interceptor)
        // The thread-local value is keyed by the identity of the new context element
        val newContext =
            interceptor +
            interceptorCollectBlock +
            category.threadLocal.asContextElement(System.identityHashCode(interceptorCollectBlock))
        val result = withContext(newContext, descriptor)

        // Only success is delivered here; an exception from withContext propagates out of invoke
        // instead.
        continuation.resumeWith(Result.success(result))
    }
}
