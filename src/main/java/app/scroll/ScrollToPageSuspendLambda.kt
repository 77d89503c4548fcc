/*
 * Suspend block that moves a pager to page. Mode 0 waits until the pager is ready to scroll, then
 * snaps to the page after clamping it with coercePage. Any other mode delegates to scrollToPage
 * without clamping.
 */
package app.scroll

import app.checks.throwIllegalArgument

class ScrollToPageSuspendLambda constructor(
    private val pager: PagerScrollState,
    private val page: Int,
    private val mode: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        when (mode) {
            0 -> {
                // Waiting first ensures the snap is applied only after the pager reports it is
                // ready.
                pager.awaitScrollReady()
                val pageOffsetFraction = 0.0
                if (!(-0.5 <= pageOffsetFraction) || !(pageOffsetFraction <= 0.5)) {
                    throwIllegalArgument("pageOffsetFraction 0.0 is not within the range -0.5 to 0.5")
                }
                pager.snapToPage(pager.coercePage(page), 0.0f, true)
            }
            else -> pager.scrollToPage(page)
        }
    }
}
