// Lines of app/ui7/GaldeBexComposables.kt moved out as they stand; outside the build. Nothing calls awaitCallback,
// and app.job.CoroutineJob, its job type, stands in no file.

/**
 * Suspends until job reports through ContinuationCallback, which resumes with an untyped result.
 * The cancellation handler is registered before the callback is added, so a caller cancelled while
 * waiting always passes job to JobCancelHandler.
 */
suspend fun awaitCallback(job: CoroutineJob): Any? = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation(JobCancelHandler(job, 0))
    job.addCallback(ContinuationCallback(continuation, 0))
}
