/*
 * Shows a guide screen with the same structure as the unlock guide. The top text view reads
 * ma_temporarily_part, and the compose view renders GuideContents.temporarilyPart. The bottom
 * padding is density times 124, truncated to an int; at a density of 3.0 that is 372 px. This
 * needs AppContextHolder.context to be set, otherwise onCreateView throws NullPointerException.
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

class TemporarilyPartFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentGuidesBinding.inflate(requireActivity().layoutInflater)
        (binding.searchBar as TextView).text =
            requireContext().getString(R.string.ma_temporarily_part)
        (binding.titleView as ComposeView).apply {
            // The composition is disposed with the view tree's lifecycle, so it doesn't outlive
            // this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(GuideContents.temporarilyPart)
        }
        (binding.contentView as ScrollView).setPadding(
            0, 0, 0,
            (AppContextHolder.context ?: throw NullPointerException("should be initialized in application"))
                .resources.displayMetrics.density.times(124f).toInt()
        )
        // Only the root view is returned; the binding is not stored for later use.
        return binding.root
    }
}
