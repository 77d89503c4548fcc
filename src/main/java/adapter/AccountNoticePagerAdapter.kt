package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import zallato.`fun`.myroute.view.fragment.account.notice.NoticePageFragment

/** The notices screen's two pages, in its tabs' order: the campaign notices, then the maintenance notices. */
class AccountNoticePagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = NoticePageFragment.of(position)
}
