/*
 * One click listener serves four kinds of click, chosen by marker, and casts the three captured
 * values to the types that branch expects. Passing the wrong combination throws ClassCastException
 * at click time. Every branch except marker 2 records the captured values and the view through
 * ClickRecorder before acting.
 */
package app.campaign

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.banner.Notice
import app.banner.SelectedFeature
import app.collection.MyCollectionInfo
import app.facility.ui.MultiViewTypeListAdapter
import app.mapimage.MapHelpers
import app.player.VideoPlayerController
import app.section.ContentsArticleClick
import app.section.ContentsViewHolder
import app.video.Banner
import app.view.ClickRecorder
import app.view.NavigationHelper
import jp.co.toyota.myroute.R
import wanttogo.MyCollectionListAdapter

// Shared click listener; [marker] selects which captured values are used.
class CampaignClickHandler(
	val capturedThis: Any?,
	val capturedThis1: Any?,
	val capturedThis2: Any?,
	val marker: Int
) : View.OnClickListener {
	override fun onClick(v: View?) {
		when (marker) {
			// Calls the adapter's onItemDetailClick, if set, with the notice and the holder's
			// current absolute position. The city name is restyled to Headline3 even when no
			// callback is set.
			0 -> {
				val adapter = capturedThis as MultiViewTypeListAdapter
				val item = capturedThis1 as Notice
				val item2 = capturedThis2 as TicketViewHolder
				ClickRecorder.record(arrayOf(adapter, item, item2, v))
				val onSubmit = adapter.onItemDetailClick
				if (onSubmit != null) {
					onSubmit.invoke(
						item,
						item2.absoluteAdapterPosition
					)
				}
				(item2.binding.tvCityName as TextView).setTextAppearance(R.style.TextAppearance_Myroute_Headline3)
			}

			1 -> {
				val button = capturedThis as CheckBox
				val this2 = capturedThis1 as MyCollectionListAdapter
				val item = capturedThis2 as MyCollectionInfo
				ClickRecorder.record(arrayOf(button, this2, item, v))
				// A CheckBox toggles before its click listener runs, so this is the new state
				// passed to onItemClickListener.
				val isChecked = button.isChecked
				val onSubmit = this2.onItemClickListener
				if (onSubmit != null) onSubmit.invoke(item, isChecked)
			}

			// Delegates to ContentsArticleClick, which receives the click view itself.
			2 -> ContentsArticleClick(capturedThis as SelectedFeature, capturedThis1 as String, capturedThis2 as ContentsViewHolder).onClick(v)

			else -> {
				val youtubeId = capturedThis as String
				val playerRef = capturedThis1 as Banner
				val item2 = capturedThis2 as VideoPlayerController
				ClickRecorder.record(arrayOf(youtubeId, playerRef, item2, v))
				// Any other marker opens the YouTube watch page for the id, with the seek bar
				// progress as the t fragment. For example, progress 42 appends "#t=42".
				val intent =
					Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + youtubeId +
						"#t=" + playerRef.playerControls
							.seekBar.progress))
				try {
					playerRef.containerView.context.startActivity(intent)
				} catch (e: Exception) {
					var tag = item2.javaClass.simpleName
					var message = e.message
					if (message == null) {
						message = "Can't open url to YouTube"
					}
					Log.e(tag, message)
				}
			}
		}
	}
}
