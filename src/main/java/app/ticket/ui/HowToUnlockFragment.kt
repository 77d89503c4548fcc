/*
 * Shows one guide screen built on the shared guide layout. The top text view gets the
 * ma_how_to_unlock string, and the compose view renders GuideContents.howToUnlock. The scroll view
 * gets a bottom padding of 124 times the screen density, truncated, so a density of 2.75 gives 341
 * px. If AppContextHolder.context is null, creating the view throws NullPointerException.
 */
package app.ticket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import bindings.FragmentGuidesBinding
import app.ui7.AppContextHolder
import androidx.compose.ui.platform.ViewCompositionStrategy
import jp.co.toyota.myroute.R

class HowToUnlockFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentGuidesBinding.inflate(requireActivity().layoutInflater)
        (binding.searchBar as TextView).text =
            requireContext().getString(R.string.ma_how_to_unlock)
        (binding.titleView as ComposeView).apply {
            // Disposing when the view tree's lifecycle is destroyed lets a recreated view compose
            // afresh instead of keeping an old composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(GuideContents.howToUnlock)
        }
        (binding.contentView as ScrollView).setPadding(
            0, 0, 0,
            (AppContextHolder.context ?: throw NullPointerException("should be initialized in application"))
                .resources.displayMetrics.density.times(124f).toInt()
        )
        // The binding is not kept on the fragment; only its root view is handed back.
        return binding.root
    }
}
