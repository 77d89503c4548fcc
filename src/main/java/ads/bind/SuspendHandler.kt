/*
 * Declares one suspending step that turns a PageSource into an untyped result.
 */
package ads.bind

interface SuspendHandler {
    suspend fun process(source: PageSource): Any?
}
