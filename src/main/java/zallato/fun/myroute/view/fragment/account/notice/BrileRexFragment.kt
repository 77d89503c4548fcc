/*
 * Shows the account notices screen: a Compose header plus a two-tab pager whose pages come from
 * AccountNoticePagerAdapter. The view model is shared through the navigation graph. Notices are
 * fetched again on every resume, before the analytics view is logged. The binding is held only
 * from onCreateView to onDestroyView, and its views are cast to ComposeView, ViewPager2 and
 * TabLayout.
 */
package zallato.`fun`.myroute.view.fragment.account.notice

import adapter.AccountNoticePagerAdapter
import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import app.account.notice.BrileRexContent
import ui.binding.PeltaRiaResultItemBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.di2.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import app.account.notice.BrileRexViewModel
import app.ui8.ThemeAttrs.logViewWithLocation

@AndroidEntryPoint
class BrileRexFragment : HiltBaseFragment() {

    private var binding: PeltaRiaResultItemBinding? = null

    // Scoped to the navigation graph's back stack entry
    internal val viewModel: BrileRexViewModel by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PeltaRiaResultItemBinding.inflate(inflater, container, false)
        // The binding is kept in a field so onViewCreated can reach the views, while root is read
        // from the local without a null check.
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen reloads the notices.
        viewModel.fetchNotices()
        logViewWithLocation(AnalyticsEvent.APP_MYPAGE_ANNOUNCEMENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.spotIcon as ComposeView).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BrileRexContent()
            }
        }

        (binding!!.tvCityName as ViewPager2).adapter = AccountNoticePagerAdapter(
            fm = childFragmentManager,
            lifecycle = lifecycle
        )

        (binding!!.tvCityName as ViewPager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

        // The order must match the adapter pages: position 0 gets the campaign title and 1 the
        // maintenance title. A third page would make tabTitles[position] throw
        // IndexOutOfBoundsException.
        val tabTitles = listOf(
            getString(R.string.ma_setting_notice_campaign),
            getString(R.string.ma_setting_notice_maintenance),
        )

        // attach links the tabs to the pager, creating one tab per adapter item and keeping
        // selection in sync both ways. It relies on the adapter set above.
        binding!!.tvDistance.let { tabLayout ->
            binding!!.tvCityName.let { viewPager ->
                TabLayoutMediator(tabLayout as TabLayout, viewPager as ViewPager2) { tab, position ->
                    tab.text = tabTitles[position]
                }.attach()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field drops the destroyed views while the fragment itself may stay on the
        // back stack. A later onCreateView inflates a fresh binding.
        binding = null
    }
}
