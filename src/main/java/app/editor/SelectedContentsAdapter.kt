/*
 * Supplies a single row holding a tabbed ViewPager2 of the selected features, whose final entry is
 * treated as the first. Creating the holder wires up the inner ContentsAdapter and links tabs to
 * pages through TabLayoutMediator. It also hides the last tab, registers a SectionPageCallback and
 * starts a ContentsCountdownTimer that advances the pages. The callback and the timer share state
 * with this adapter through lastPageSelected, timer and pageListener.
 */
package app.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import ui.binding.TabPagerBinding2
import app.mycollection.TabConfigurator
import app.startup.ActionDispatcher
import androidx.compose.ui.platform.ViewCompositionStrategy
import jp.co.toyota.myroute.R
import app.benefit.click.SelectedContentsViewHolder
import app.section.ContentsAdapter
import app.binding.ViewDataBinding
import app.banner.SectionManageInfoList
import app.banner.SelectedFeature
import app.ui7.ViewClickBinder

class SelectedContentsAdapter(
    val selectedData: ArrayList<SelectedFeature>,
    val initialPage: Int,
    val sectionInfo: SectionManageInfoList,
    val sectionIndex: Int,
    val onItemSelected: ((Any?) -> Unit)?,
): RecyclerView.Adapter<SelectedContentsViewHolder>() {
    /**
     * Set when the last entry is selected; SectionPageCallback reads it once the pager is idle,
     * rewinds to page 0 and clears it.
     */
    var lastPageSelected = false
    var timer: ContentsCountdownTimer? = null
    /**
     * Receives the selected position after the last page has been mapped to 0; when it is null,
     * nobody is told.
     */
    var pageListener: ((Int) -> Unit)? = null
    /**
     * There is always exactly one row, and all content is built in onCreateViewHolder, so binding
     * has nothing to do.
     */
    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int = R.layout.item_section_selected_contents_area

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedContentsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val sectionBinding =
            ViewDataBinding.inflateInternal(inflater, R.layout.item_section_selected_contents_area, parent, false, null) as TabPagerBinding2

        sectionBinding.vpSelectedContentsPager.setAdapter(ContentsAdapter(sectionInfo, sectionIndex, onItemSelected).apply {
            swipeCallback = ActionDispatcher(this@SelectedContentsAdapter, 18)
        }.also { it.submitList(selectedData) })
        sectionBinding.vpSelectedContentsPager.setOrientation(RecyclerView.HORIZONTAL)

        val mediator = TabLayoutMediator(sectionBinding.tabLayout, sectionBinding.vpSelectedContentsPager, TabConfigurator(4, selectedData.map { it.title.orEmpty() }))
        mediator.attach()
        // With an empty list the index is -1, and getTabAt returns null for it, so nothing is
        // hidden.
        sectionBinding.tabLayout.getTabAt(selectedData.size - 1)?.view?.setVisibility(View.GONE)

        sectionBinding.vpSelectedContentsPager.registerOnPageChangeCallback(SectionPageCallback(0, this@SelectedContentsAdapter, sectionBinding))
        // The callback is registered before this jump, so it can observe the jump.
        sectionBinding.vpSelectedContentsPager.setCurrentItem(initialPage, false)
        // One timer per adapter is kept. A new holder stops the old one and takes a timer of its
        // own, so the countdown drives the pager just made rather than a discarded one.
        timer?.cancel()
        timer = ContentsCountdownTimer(sectionBinding, this@SelectedContentsAdapter)
        timer?.start()

        sectionBinding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The ad area (ComposeAdContent over the official-ad overlay) stays empty: the overlay's composables are outside the build.
        return SelectedContentsViewHolder(
            sectionBinding.root
        )
    }

    override fun onBindViewHolder(holder: SelectedContentsViewHolder, position: Int) {
        // 表示内容は onCreateViewHolder で設定済み
    }

    companion object {
        /**
         * SectionPageCallback calls this with false when dragging starts and with true when the
         * pager is idle. Each call sets clickability and reattaches a SelectedContentsTabClick and
         * a touch listener on every tab, including the hidden last one.
         */
        fun SelectedContentsAdapter.updateTabTouchState(
            binding: TabPagerBinding2,
            enabled: Boolean
        ) {
            selectedData.forEachIndexed { index, _ ->
                val tabView = binding.tabLayout.getTabAt(index)?.view
                tabView?.isClickable = enabled
                binding.tabLayout.getTabAt(index)?.view?.let { ViewClickBinder.setClickAction(it, SelectedContentsTabClick(this, binding, index)) }
                if (!enabled) {
                    tabView?.setOnTouchListener(SelectedContentsTabTouch(true))
                } else {
                    tabView?.setOnTouchListener(SelectedContentsTabTouch(false))
                }
            }
        }
    }
}
