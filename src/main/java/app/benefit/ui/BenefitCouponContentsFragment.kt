/*
 * Shows a horizontal category strip and a vertical coupon list, both filled from flows of a
 * ReserveViewModel that the parent fragment owns. onCreateView inflates the binding, and
 * onViewCreated builds the adapters before starting the collectors that submit lists to them.
 * Picking a category goes back to the view model through the adapter callback. Category changes
 * and scroll events move the coupon list back to the top. onResume logs the screen and reloads the
 * list, handing over accessors that keep the InputBenefitData in the fragment arguments.
 */
package app.benefit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui8.ThemeAttrs as AppRoot
import app.benefit.viewmodel.BenefitTicketViewModel
import app.benefit.viewmodel.InputBenefitData
import app.benefit.viewmodel.ReserveViewModel
import app.campaign.MultiTypeAdapter
import app.di2.HiltBaseFragment
import app.events.AnalyticsEvent
import app.lifecycle.ext.launchOnViewLifecycle
import ui.binding.RecyclerLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

/**
 * 自セルのタブ
 */
@AndroidEntryPoint
class BenefitCouponContentsFragment : HiltBaseFragment() {

    /**
     * Scoped to the parent fragment, so sibling tabs and the parent read and write this same
     * instance instead of each tab getting its own.
     */
    private val benefitViewModel: ReserveViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    private val benefitTicketViewModel: BenefitTicketViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    /**
     * Assigned in onCreateView; everything in onViewCreated and the collectors relies on it
     * already being set.
     */
    private lateinit var binding: RecyclerLayoutBinding
    private lateinit var couponContentsAdapter: ConcatAdapter

    // 自セルのカテゴリー
    private lateinit var benefitCouponCategoryAdapter: MultiTypeAdapter

    // クーポンの順
    private lateinit var sectionAdapter: CouponListAdapter

    override fun onResume() {
        super.onResume()
        AppRoot.logViewWithLocation(AnalyticsEvent.APP_OTOKU_COUPON)
        // Runs on every resume, so coming back to the tab reloads the list. The view model reads
        // and stores its input through the two method references rather than holding the arguments
        // itself.
        benefitViewModel.loadBenefitList(::getInputData, ::setInputData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // RecyclerView set
        binding = RecyclerLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val categoryAdapter = MultiTypeAdapter(emptyList())
        // Selecting a category in the strip goes straight to the view model. The result comes back
        // through the selectedCategory and couponCategoryList flows collected below.
        categoryAdapter.primaryCallback = benefitViewModel::setSelectedCategory
        benefitCouponCategoryAdapter = categoryAdapter
        // HorizontalRecyclerView init
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = benefitCouponCategoryAdapter
            addItemDecoration(com.google.android.material.datepicker.m_2(1))
        }

        // RecyclerView init
        sectionAdapter = CouponListAdapter()

        val adapters = arrayOf(
            sectionAdapter
        )
        // Coupon sections go through a ConcatAdapter, so more section adapters can be added or
        // removed later without replacing the RecyclerView's adapter.
        couponContentsAdapter = ConcatAdapter(*adapters)

        binding.secondaryRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = couponContentsAdapter
        }

        // カテゴリー関連
        launchOnViewLifecycle(Lifecycle.State.STARTED) { benefitViewModel.selectedCategory.collectLatest { requestScrollTop() } }
        launchOnViewLifecycle(Lifecycle.State.STARTED) { benefitViewModel.couponCategoryList.collectLatest { benefitCouponCategoryAdapter.submitList(it) } }
        // 自セル
        launchOnViewLifecycle(Lifecycle.State.STARTED) { benefitViewModel.couponList.collectLatest { sectionAdapter.submitList(it) } }
        // Uses plain collect while RESUMED, so each scroll event is handled in turn rather than
        // dropped when a newer one arrives.
        launchOnViewLifecycle(Lifecycle.State.RESUMED) { benefitViewModel.scrollEventFlow.collect { requestScrollTop() } }
    }

    /**
     * Needs the arguments to hold an InputBenefitData under BENEFIT_ARG_KEY; if they don't, the
     * cast to the non-null type fails.
     */
    private fun getInputData(): InputBenefitData {
        return arguments?.getSerializable(BENEFIT_ARG_KEY) as InputBenefitData
    }
    private fun setInputData(data: InputBenefitData) {
        arguments?.putSerializable(BENEFIT_ARG_KEY, data)
    }

    private fun requestScrollTop() {
        val manager = binding.secondaryRecyclerView.layoutManager as LinearLayoutManager
        // Counts as scrolled if row 0 is not the first visible row, or if it is but its top is
        // above the list. For example, y = -40 scrolls, and y = 0 returns early. A missing row 0
        // view defaults to 1f, so only the position check decides.
        val isScrolled = manager.findFirstVisibleItemPosition() != 0 || (manager.findViewByPosition(
            0
        )?.y ?: 1f) < 0
        if (!isScrolled) {
            return
        }
        binding.secondaryRecyclerView.smoothScrollToPosition(0)
    }

    private fun setSectionVisible(section: RecyclerView.Adapter<out RecyclerView.ViewHolder>, show: Boolean) {
        val isShowing = couponContentsAdapter.getAdapters().contains(section)
        when {
            show && !isShowing -> couponContentsAdapter.addAdapter(section)
            !show && isShowing -> couponContentsAdapter.removeAdapter(section)
        }
    }
}
