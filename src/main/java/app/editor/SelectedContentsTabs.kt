package app.editor

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ui7.AppContextHolder
import ui.binding.TabPagerBinding2

/** A selected-contents tab's tap: stops the auto-advance and shows the tab's page (moved from UiCallbackHandler's kind 5). */
class SelectedContentsTabClick(
    private val drawLayout: SelectedContentsAdapter,
    private val selection: TabPagerBinding2,
    private val number: Int,
) : (View) -> Unit {
    override fun invoke(tapableInfo: View) {
        //タブタップ時
        val events = arrayOfNulls<Any>(4)
        // The timer is cancelled before switching pages.
        events[0] = drawLayout
        events[1] = selection
        events[2] = number
        events[3] = tapableInfo
        AppContextHolder.trace(events)
        //タイマーを止める
        drawLayout.timer?.cancel()

        //ページの切り替え
        selection.vpSelectedContentsPager.currentItem = number
    }
}

/** While the pager is dragged the tabs take no touches ([blocking]); once it is idle they take them again. */
class SelectedContentsTabTouch(private val blocking: Boolean) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = blocking
}
