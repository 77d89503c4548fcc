/*
 * Reports which adapter positions of a RecyclerView are fully on screen. The result is an empty
 * set when the list itself is hidden or clipped, and null when the layout manager is not a
 * LinearLayoutManager.
 */
package app.ui7

import android.graphics.Rect

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.getVisiblePositions(): Set<Int>? {
    val recyclerView = this
    val parentRect = Rect()
    val visible = recyclerView.getGlobalVisibleRect(parentRect)
    // For example, a list 800px tall whose visible rect is only 600px counts as partly shown and
    // returns empty.
    if (!visible || parentRect.height() < recyclerView.height) {
        // 判定対象recyclerViewが全く表示されていない or 一部しか表示されていない
        return emptySet()
    }

    val layoutManager = recyclerView.layoutManager
    if (layoutManager !is LinearLayoutManager) {
        // LinearLayoutManager以外は考慮しない
        return null
    }

    // 画面内に表示されている先頭のアイテム
    val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
    // 画面内に表示されている末尾のアイテム
    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

    // 画面に表示されているポジションをすべて格納
    val visiblePositions = mutableSetOf<Int>()
    // 画面に表示されているアイテムをループして実際に画面内に表示されているか細かくチェックする
    // firstVisibleItemPosition == lastVisibleItemPosition 画面が何も表示されていないとパターンもある
    for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
        // Only positions that still have a laid-out view are added.
        val itemView = layoutManager.findViewByPosition(i)
        if (itemView != null) {
            visiblePositions.add(i)
        }
    }
   return visiblePositions
}
