/*
 * Keeps the catalog screen's bottom sheet peek height in step with the height of the view it
 * listens to, and handles only type 0. On each layout pass it casts owner to the catalog fragment
 * and target to the screen binding, then records the call. It recomputes the peek only when the
 * view height is positive and differs from the fragment's lastContentHeight, which it then
 * updates. The peek is the window height minus the system bar insets and the view height.
 */
package app.ticket.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui7.AppContextHolder
import ui.binding.ScreenBinding
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment

/**
 * type が 0 のときはカタログ画面のボトムシートの高さを調整する（それ以外の地図のシートの種類は
 * CatalogTicketLayoutListenerOtherKinds.kt、ビルドの外にある）
 */
class CatalogTicketLayoutListener(
    private val type: Int,
    private val owner: Any,
    private val target: Any,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        vp: View,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
        l1: Int,
        t1: Int,
        r1: Int,
        b1: Int
    ) {
        // Only type 0 is handled, so any other value passed to the constructor throws on the first
        // layout change.
        when (type) {
            0 -> {
                // A wrong owner or target type fails here with a ClassCastException.
                val fragment = owner as CatalogTicketFragment
                val binding = target as ScreenBinding
                AppContextHolder.recordCall(fragment, binding, vp, l, t, r, b, l1, t1, r1, b1)
                // A zero height, as before the first measure, is skipped, and an unchanged height
                // skips the recomputation.
                if (vp.height > 0) {
                    if (vp.height != fragment.lastContentHeight) {
                        fragment.activity?.run {
                            val maxHeight = windowManager?.currentWindowMetrics?.bounds?.height()
                            if (maxHeight != null) {
                                // The height is stored only once the window height is known, so a
                                // null window metrics chain leaves it unset and a later layout
                                // pass retries.
                                fragment.lastContentHeight = vp.height
                                val behavior = BottomSheetBehavior.from(binding.pager)
                                // Uses the sum of the top and bottom system bar insets, and falls
                                // back to the dimension resource when no root insets are
                                // available.
                                val statusHeight = fragment.activity?.let {
                                    ViewCompat.getRootWindowInsets(it.window.decorView)
                                }?.getInsets(WindowInsetsCompat.Type.systemBars())?.run {
                                    top + bottom
                                } ?: fragment.resources.getDimensionPixelSize(R.dimen.status_bar_default_height)
                                // Example: a window of 2400, bars of 150 and a view of 1800 give a
                                // peek of 450, while a view of 2300 gives -100, which is clamped
                                // to 0.
                                val peek = (maxHeight - statusHeight - vp.height).takeIf { it >= 0 } ?: 0
                                // False applies the new peek height without animation.
                                behavior.setPeekHeight(peek, false)
                            }
                        }
                    }
                }
            }
            // The map sheets' kind stands in CatalogTicketLayoutListenerOtherKinds.kt, outside the build.
            else -> throw IllegalArgumentException("type $type")
        }
    }
}
