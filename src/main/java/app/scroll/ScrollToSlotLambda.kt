/*
 * Animates a pager to a target page. It records the coerced target and, when the target is three
 * or more pages away, jumps near it first. It then animates the remaining offset through a frame
 * callback that shares a float ref with it.
 */
package app.scroll

import animation.AnimationProvider
import animation.AnimationRunner
import app.paging2.ScrollItemMapper
import app.request.PagerScope
import app.ui.compose5.ComposableLambdaDispatcher
import kotlin.jvm.internal.Ref
import kotlin.math.abs

suspend fun PagerScope.scrollToSlot(owner: PagerState, targetPage: Int, incoming: Float, easing: AnimationProvider) {
    val prevStart = CategoryCollectBlock.baseOffset


    val mapper = ScrollItemMapper(this, owner, 1)
    val normalized = owner.coercePage(targetPage)
    owner.targetIndex.setIntValue(normalized)

    val forward = targetPage > owner.currentPage
    val distance = abs(targetPage - owner.currentPage)
    // With current page 2 and first visible item 5 this is 4, so a forward move to page 10
    // pre-scrolls to 6. A result that would land behind the current page is raised to the current
    // page.
    val itemDistance = mapper.getFirstVisibleItem() - owner.currentPage + 1

    if ((forward && targetPage > mapper.getFirstVisibleItem() || !forward && targetPage < owner.currentPage) && distance >= 3) {
        val preScroll = if (forward) {
            val t = targetPage - itemDistance
            if (t >= owner.currentPage) t else owner.currentPage
        } else {
            val t = itemDistance + targetPage
            if (t <= owner.currentPage) t else owner.currentPage
        }
        mapper.scrollTo(preScroll)
    }

    // The animation runs from 0 to this value, so incoming shifts where it ends.
    val step = mapper.computeIndex(targetPage) + incoming

    // state shared with the per-frame callback
    val previousValue = Ref.FloatRef()
    val onFrame = ComposableLambdaDispatcher(29, previousValue, mapper)
    AnimationRunner.animate(0f, step, animationSpec = easing, block = onFrame)
}
