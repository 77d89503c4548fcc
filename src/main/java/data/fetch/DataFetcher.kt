/*
 * Declares one suspending fetch taking a request and progress info, returning an untyped result.
 */
package data.fetch

import node.FetchRequest
import app.about.compose.LambdaDispatcher
import progress.ProgressInfo

interface DataFetcher : LambdaDispatcher {

    suspend fun fetch(predicate: FetchRequest, progressInfo: ProgressInfo) : Any

}
