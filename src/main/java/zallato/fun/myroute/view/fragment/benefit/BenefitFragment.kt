/*
 * Builds the benefits screen, a tab layout linked to a pager of page fragments plus a Compose
 * area, backed by a view model shared across the benefit navigation graph. onViewCreated chooses
 * the pages and titles by language, with a fifth page for Japanese, and opens the page stored in
 * the view model's filter condition. onDestroyView clears the view model's saved state.
 */
package zallato.`fun`.myroute.view.fragment.benefit

import app.fragment.FragmentListAdapter
import app.di2.HiltBaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import app.benefit.ui.BENEFIT_ARG_KEY
import app.benefit.ui.BenefitCouponContentsFragment
import app.benefit.ui.BenefitScreenComposable
import app.benefit.ui.BenefitReserveFragment
import app.benefit.ui.BenefitTempoContentsFragment
import app.benefit.ui.BenefitTicketContentsFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.BenefitBinding
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.core2.resolveLanguage
import ticket.AreaValidatorCompanion as CouponType
import app.benefit.viewmodel.BenefitTicketViewModel
import app.benefit.viewmodel.InputBenefitData
import androidx.core.os.bundleOf
import app.viewmodel2.GaldeBexFragment
import java.util.Locale

@AndroidEntryPoint
class BenefitFragment : HiltBaseFragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BenefitBinding

    // Shared with the other screens of the benefit navigation graph
    val viewModel: BenefitTicketViewModel by navGraphViewModels(R.id.benefit_navigation) {
        defaultViewModelProviderFactory
    }

    /**
     * These are created once per fragment instance and reused when the view is rebuilt; their
     * order is the page order that the tab titles must follow.
     */
    private val tabFragments: ArrayList<Fragment> =
        arrayListOf(
            BenefitTicketContentsFragment(),
            BenefitReserveFragment(),
            BenefitTempoContentsFragment(),
            // The coupon page reads its request from its arguments.
            BenefitCouponContentsFragment().apply {
                arguments = bundleOf(BENEFIT_ARG_KEY to InputBenefitData(CouponType.COUPON.value, null, null))
            }
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BenefitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val currentLanguage = resolveLanguage(Locale.getDefault())
        // tabFragments belongs to the fragment instance and survives view recreation, so the size
        // check stops GaldeBexFragment from being appended again each time onViewCreated runs.
        if (currentLanguage == Locale.JAPAN.language && tabFragments.size == 4) {
            tabFragments.add(GaldeBexFragment())
        }
        binding.commonRouteTitle.adapter = FragmentListAdapter(tabFragments, childFragmentManager, lifecycle)
        // Keeps every page alive off screen, which means all five pages under Japanese.
        binding.commonRouteTitle.offscreenPageLimit = tabFragments.size
        binding.commonRouteTitle.isUserInputEnabled = false
        // Maps the stored display type, which is null when no filter condition is set, to a page
        // index; the jump below is made without animation.
        val displayType =
            CouponType
                .fromValue(viewModel.filterCondition.value?.displayType)
                .getRouteTicketDisplayTypeIndex()
        binding.commonRouteTitle.setCurrentItem(displayType, false)

        // There must be one title per page, five for Japanese and four otherwise; a shorter list
        // would throw when the mediator asks for a missing position.
        val tabTitles =
            if (currentLanguage == Locale.JAPAN.language) {
                listOf(
                    getString(R.string.benefit_transportation_ticket),
                    getString(R.string.benefit_transportation_reserve),
                    getString(R.string.benefit_shop_institution),
                    getString(R.string.benefit_coupon),
                    getString(R.string.cp_title)
                )
            } else {
                listOf(
                    getString(R.string.benefit_transportation_ticket),
                    getString(R.string.benefit_transportation_reserve),
                    getString(R.string.benefit_shop_institution),
                    getString(R.string.benefit_coupon)
                )
            }

        // The two false arguments turn off auto-refresh and smooth scrolling for the link between
        // the tabs and the pages.
        TabLayoutMediator(binding.benefitTabLayout, binding.commonRouteTitle, false, false) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        val composeView = binding.btnFavoriteBenefit
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            BenefitScreenComposable(this)
        }
        viewModel.markBenefitVisited()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs each time the view is torn down, while the shared view model itself lives on
        // with the navigation graph.
        viewModel.clearSavedState()
    }

    companion object {
        /**
         * It lives in the companion, so a single flow, starting as true, is shared by all
         * instances and outlives any one fragment.
         */
        val shouldRefresh = MutableStateFlow(true)
    }
}
