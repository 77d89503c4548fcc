/*
 * Watches the selected-contents pager so that its extra last page loops back to the first.
 * Selecting the last page marks the first tab as selected and sets adapter.lastPageSelected. When
 * scrolling settles, that flag triggers a jump to page 0 without animation. Tabs are made
 * untouchable while the user drags and touchable again once the pager is idle.
 */
package app.editor

import androidx.viewpager2.widget.ViewPager2
import ui.binding.TabPagerBinding2
import app.editor.SelectedContentsAdapter.Companion.updateTabTouchState

/**
 * Mode 0 drives the selected-contents pager: owner is a SelectedContentsAdapter and target its
 * TabPagerBinding2.
 */
class SectionPageCallback(
    val mode: Int,
    val owner: Any?,
    val target: Any?,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        when(mode) {
            0 -> {
                val adapter = owner as SelectedContentsAdapter
                val binding = target as TabPagerBinding2

                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // すぐ戻る（アニメーションなし）
                    if (adapter.lastPageSelected) {
                        // During a fake drag the jump is skipped, but the flag is still cleared,
                        // so a later idle state does not retry it.
                        if (!binding.vpSelectedContentsPager.isFakeDragging) binding.vpSelectedContentsPager.setCurrentItem(0, false)
                        adapter.lastPageSelected = false
                    }
                    // 初期状態（操作可能に戻す）
                    adapter.updateTabTouchState(binding, true)
                }
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    adapter.updateTabTouchState(binding, false)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when(mode) {
            0 -> {
                val adapter = owner as SelectedContentsAdapter
                // 最終ページは先頭ページとして扱う
                val realPosition = if (position == adapter.selectedData.size - 1) 0 else position
                if (position == adapter.selectedData.size - 1) {
                    (target as TabPagerBinding2).tabLayout.getTabAt(0)?.view?.setSelected(true)
                    adapter.lastPageSelected = true
                }
                adapter.pageListener?.invoke(realPosition)
            }
        }

    }
}
