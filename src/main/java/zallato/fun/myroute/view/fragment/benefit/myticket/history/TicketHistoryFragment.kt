package zallato.`fun`.myroute.view.fragment.benefit.myticket.history

import app.fragment.FragmentListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.TabPagerBinding
import payment.history.PaymentHistoryFragment
import payment.history.TicketHistoryInflater
import payment.history.TicketUsageHistoryFragment
import jp.co.toyota.myroute.R
import ticket.detail.TicketHistoryViewModel
import viewbinding.ViewBindingFragment

/**
 * 決済履歴画面とチケット使用履歴画面のタブ
 */
@AndroidEntryPoint
class TicketHistoryFragment : ViewBindingFragment<TabPagerBinding>(TicketHistoryInflater) {
    /**
     * ViewModel
     */
    private val viewModel: TicketHistoryViewModel by viewModels()

    /**
     * タブごとのフラグメントインスタンス
     */
    private val tabFragments = arrayListOf(
        PaymentHistoryFragment(),
        TicketUsageHistoryFragment(),
    )

    /**
     * onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        // ViewModelをバインディングに設定
        binding.pagerItem = viewModel
        // タブのアダプターに設定
        binding.pager.adapter = FragmentListAdapter(
            tabFragments,
            childFragmentManager,
            lifecycle,
            2
        )
        // スワイプ操作でのタブ切り替えを無効にする
        binding.pager.isUserInputEnabled = false
        // タブのラベル準備
        val tabChain = listOf(
            getString(R.string.payment_history),
            getString(R.string.ticket_usage_history)
        )
        // タブを設定
        TabLayoutMediator(
            binding.tabs,
            binding.pager,
            // app.mycollection.TabConfigurator's kind 2 (a tab's text from the labels), which stays out with its other kinds
            { tab, position -> tab.text = tabChain[position] }
        ).attach()
        // The adapter and tab label counts are both 2 and must match tabFragments and
        // tabChain, which are indexed by position. This callback holds the binding and is
        // registered again each time the view is created.
        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // position is 0 for payment history and 1 for ticket usage, following the order of
                // tabFragments.
                override fun onPageSelected(position: Int) {
                    // タブ選択時にページのレイアウトを更新する
                    binding.pager.requestLayout()
                }
            }
        )
    }
}
