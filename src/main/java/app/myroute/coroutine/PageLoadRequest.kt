/*
 * Groups a fetcher snapshot, an optional source key and a Job into one value.
 */
package app.myroute.coroutine

import kotlinx.coroutines.Job

class PageLoadRequest(
    val snapshot: PageFetcherSnapshot,
    val source: AdItemKey?,
    val job: Job
)
