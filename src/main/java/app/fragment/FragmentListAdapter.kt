/*
 * Supplies a fixed, caller-built list of fragments to ViewPager2, returning the same stored
 * instance for each position instead of creating a new one.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    fragmentList: List<Fragment>,
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val STYLE: Int = 1
) : FragmentStateAdapter(fm, lifecycle) {

    private val fragments: List<Fragment> = fragmentList

    /**
     * Every STYLE value returns the list size, so the page count always equals the number of
     * fragments passed in.
     */
    override fun getItemCount(): Int {
        return when (STYLE) {
            1 -> fragments.size
            2 -> fragments.size
            0 -> fragments.size
            else -> fragments.size
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (STYLE) {
            // Only STYLE 0 differs: it replaces the fragment's arguments with a new empty Bundle
            // before returning it.
            0 -> {
                val bundle = Bundle()
                fragments[position].arguments = bundle
                fragments[position]
            }
            2 -> {
                fragments[position]
            }
            1 -> {
                fragments[position]
            }
            else -> {
                fragments[position]
            }
        }
    }
}
