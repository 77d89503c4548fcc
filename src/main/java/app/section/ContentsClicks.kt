package app.section

import android.view.MotionEvent
import android.view.View
import app.banner.SelectedFeature
import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalToFeatureSummaryListFragment
import app.ui7.NoticeScreenUtils
import app.tracking.CallTracker
import app.ui7.AppContextHolder

/** A contents page's touch: a move past the band reports a swipe to the adapter (moved from SwipeTouchListener's kind 4). */
class ContentsSwipeListener(private val target: ContentsAdapter) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        with(target) {
            CallTracker.record(arrayOf<Any?>(this, v, event))
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // swipeOffset holds the down x position, not an offset.
                    swipeOffset = event.x
                }
                MotionEvent.ACTION_MOVE -> {
                    // Fires once the finger has moved more than 10 px from the down position
                    val downX = swipeOffset
                    // With down at 100, a move to 110 stays inside the band, but 111
                    // fires. The callback fires on every move past the band, not just the
                    // first.
                    if (!(event.x - 10f <= downX && downX <= event.x + 10f)) {
                        swipeCallback?.invoke()
                    }
                }
            }
            return false
        }
    }
}

/** A spot article page's tap: opens the article of its contents (moved from CampaignClickHandler's kind 2). */
class ContentsArticleClick(
    private val entry: SelectedFeature,
    private val s: String,
    private val item2: ContentsViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppContextHolder.trackClick(entry, s, item2, v)
        val directions = MapHelpers.newTypeState(
            entry.contentsId!!,
            s
        )
        val itemView = item2.itemView
        NoticeScreenUtils.findNavController(itemView).navigate(directions)
    }
}

/** A feature summary page's tap: opens the feature's list, as the area top's summary items do. */
class ContentsFeatureClick(private val item: SelectedFeature) : View.OnClickListener {
    override fun onClick(v: View) {
        NoticeScreenUtils.findNavController(v).navigate(ActionGlobalToFeatureSummaryListFragment(item.featureId, item.summaryId, item.title))
    }
}
