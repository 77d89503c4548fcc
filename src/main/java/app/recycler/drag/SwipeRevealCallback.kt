/*
 * Lets a RecyclerView row slide its swipe_view child left to reveal a strip of revealWidth, and
 * holds the row open instead of completing the swipe unless it is pulled past three quarters of
 * its width. i moves the view and stores swipeOffset. f reads swipeOffset to pick the threshold
 * and to write the row's Boolean tag, and i reads that tag on later drags. a resets the row on
 * clear and records it as openPosition. k records the selected row and closes a different open
 * one.
 */
package app.recycler.drag

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o0_2
import androidx.recyclerview.widget.p2_2
import androidx.core.view.ViewCompat
import jp.co.toyota.myroute.R
import androidx.recyclerview.widget.ItemTouchHelper

open class SwipeRevealCallback() : o0_2() {

    /**
     * Set in a for every cleared row, and cleared again only when a close call finds that row's
     * holder.
     */
    private var openPosition: Int? = null
    private var selectedPosition: Int? = null

    /**
     * 表示項目を左にスワイプで表示される幅
     */
    var revealWidth = 0f
    /**
     * Last offset applied by i, read by f; a resets it to 0.
     */
    private var swipeOffset = 0f
    /**
     * Must be set before k runs with an open row, or its !! throws NullPointerException.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Must be set before l runs, since l calls it with !!.
     */
    var onSwipeListener: ((Int) -> Unit)? = null

    var swipeEnabled = true

    /**
     * Rows without a swipe_view get no movement flags. Rows with one get flags 48 for swiping and
     * none for dragging.
     */
    override fun d(recyclerView: RecyclerView, viewHolder: p2_2): Int {
        return if (viewHolder.itemView.findViewById<View>(R.id.swipe_view) == null) {
            // swipeVewのIDがないボタンはswipeしない
            ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        } else {
            ItemTouchHelper.Callback.makeMovementFlags(0, 48)
        }
    }

    /**
     * Scales the given value tenfold, so 800 becomes 8000.
     */
    override fun e(defaultValue: Float): Float {
        return defaultValue * 10
    }

    override fun f(viewHolder: p2_2): Float {
        val swipeView = viewHolder.itemView.findViewById<View>(R.id.swipe_view)!!
        // Integer division truncates first: a width of 400 gives -100 * 3 = -300, and a width of
        // 10 gives -2 * 3 = -6.
        val threshold = (-swipeView.width / 4) * 3
        return if (threshold > swipeOffset) {
            // 幅の3/4を超えたら0.1f：少しのスワイプですぐに反応
            0.1f
        } else {
            // 2.0f：スワイプを確定させず、開いた状態かどうかをタグに保持
            if (swipeOffset > -revealWidth) {
                // The tag marks the row as closed; i reads it on the next drag. For example, with
                // revealWidth 200, an offset of -150 gives false and an offset of -250 gives true.
                viewHolder.itemView.tag = false
                2.0f
            } else {
                viewHolder.itemView.tag = true
                2.0f
            }
        }
    }

    override fun j(
        recyclerView: RecyclerView,
        viewHolder: p2_2,
        target: p2_2
    ): Boolean {
        return false
    }

    override fun l(viewHolder: p2_2) {
        // Passes the adapter position of the swiped row to the listener.
        onSwipeListener!!.invoke(viewHolder.absoluteAdapterPosition)
    }

    override fun i(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: p2_2,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (swipeEnabled) {
            // Only action state 1 is handled, and only while swipeEnabled is true; all other
            // states draw nothing here.
            if (actionState == 1) {
                val swipeView = viewHolder.itemView.findViewById<View>(R.id.swipe_view)!!

                // すでにrevealされていれば幅の分だけずらした位置を基準にする
                val isTagOpen = (viewHolder.itemView.tag as? Boolean) ?: false
                // The offset is capped at 0 for a closed row and at 1 for an open row, so the row
                // cannot slide right past its start.
                val maxOffset = if (isTagOpen) 1f else 0f
                // Example with revealWidth 200 on an open row held down: dX -90 gives -30 - 200 =
                // -230, and dX 50 gives -150. When released, the row goes to exactly -200.
                val movementX = if (isTagOpen) {
                    if (isCurrentlyActive) {
                        if (dX < 0) {
                            // 引っ張っている途中の場合dX/3だけ動かす
                            (dX / 3) - revealWidth
                        } else {
                            dX - revealWidth
                        }
                    } else {
                        // タッチを離した際はメニューサイズだけスライド
                        -revealWidth
                    }
                } else {
                    // 通常の左スライド挙動
                    dX
                }
                val offset = minOf(movementX, maxOffset)

                // A released open row lands exactly on -revealWidth. It then animates there over
                // 100 ms and returns early, so swipeOffset and elevation stay unchanged.
                if (offset == -revealWidth) {
                    viewHolder.itemView.findViewById<View>(R.id.swipe_view)!!
                        .animate()
                        .translationX(-revealWidth)
                        .setDuration(100)
                        .start()
                    return
                }
                swipeOffset = offset

                if (isCurrentlyActive) {
                    // The saved elevation doubles as a flag, so the raise happens once per drag
                    // until a clears it.
                    val tag = swipeView.getTag(com.appsflyer.R.id.item_touch_helper_previous_elevation)
                    if (tag == null) {
                        val elevation = ViewCompat.getElevation(swipeView)
                        var maxElevation = 0f
                        for (i in 0 until recyclerView.childCount) {
                            val child = recyclerView.getChildAt(i)
                            if (child == swipeView) continue
                            val childElevation = ViewCompat.getElevation(child)
                            if (childElevation > maxElevation) {
                                maxElevation = childElevation
                            }
                        }
                        // Raises the row one above the highest elevation among the RecyclerView's
                        // children. Because the search starts at 0, the result is at least 1.
                        ViewCompat.setElevation(swipeView, maxElevation + 1)
                        swipeView.setTag(com.appsflyer.R.id.item_touch_helper_previous_elevation, elevation)
                    }
                }

                swipeView.translationX = offset
                swipeView.translationY = dY
            }
        }
    }

    override fun a(
        recyclerView: RecyclerView,
        viewHolder: p2_2
    ) {
        // Clearing resets the offset and puts the view back at translation 0 with its saved
        // elevation.
        swipeOffset = 0f
        openPosition = viewHolder.absoluteAdapterPosition

        val swipeView = viewHolder.itemView.findViewById<View>(R.id.swipe_view)!!
        val tag = swipeView.getTag(com.appsflyer.R.id.item_touch_helper_previous_elevation)
        // Restores the elevation only if i saved one.
        if (tag is Float) {
            ViewCompat.setElevation(swipeView, tag)
        }
        swipeView.setTag(com.appsflyer.R.id.item_touch_helper_previous_elevation, null)
        swipeView.translationX = 0f
        swipeView.translationY = 0f
    }

    override fun k(viewHolder: p2_2?) {
        if (viewHolder != null) {
            // 選択したpositionを保持
            selectedPosition = viewHolder.absoluteAdapterPosition
            val swipeView = viewHolder.itemView.findViewById<View>(R.id.swipe_view)
            // 開いたままのアイテムがあれば閉じる
            if (openPosition != null) {
                // Tries to close the previously open row when another row is selected.
                closeUnselectedItem(recyclerView!!)
            }
        }
    }

    fun closeUnselectedItem(recyclerView: RecyclerView) {
        // 現在選択しているもの以外かつ開いたままのものを閉じる
        if (selectedPosition != openPosition) {
            // Acts only when the selected row differs from the open one. If the open row has no
            // holder at that position, openPosition is kept.
            openPosition?.let {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(it)
                if (viewHolder != null) {
                    try {
                        val swipeView = viewHolder.itemView.findViewById<View>(R.id.swipe_view)!!
                        swipeView.animate().x(0f).setDuration(100).start()
                    } catch (e: Exception) {
                        // A missing swipe_view makes !! throw; the exception is caught here, and
                        // the tag and openPosition are left unchanged.
                        return@let
                    }
                    viewHolder.itemView.tag = false
                    openPosition = null
                }
            }
        }
    }

    fun closeOpenItem(recyclerView: RecyclerView) {
        // Same closing steps as closeUnselectedItem, but without comparing against the selected
        // position.
        openPosition?.let {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(it)
            if (viewHolder != null) {
                try {
                    val swipeView = viewHolder.itemView.findViewById<View>(R.id.swipe_view)!!
                    swipeView.animate().x(0f).setDuration(100).start()
                } catch (e: Exception) {
                    return@let
                }
                viewHolder.itemView.tag = false
                openPosition = null
            }
        }
    }
}
