/*
 * Shows a swipeable preview of image URLs that arrive as navigation arguments, opening at a chosen
 * image. onCreateView inflates the layout and wraps its three required views in a binding.
 * onViewCreated reads those views back from the binding, so it depends on onCreateView having run
 * first. It makes the close button navigate up, fills the pager through a list adapter, keeps the
 * button below the status bar, and shows page-indicator tabs only when there is more than one URL.
 */
package zallato.`67`

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.toyota.myroute.R
import app.editor.preview.ImagePreviewListAdapter
import app.memo.creation.ImagePreviewFragmentArgs
import app.memo.creation.StringDiffCallback
import androidx.viewbinding.ViewBindings as ViewLookup
import app.ui7.click
import ui.binding.MultiLayoutBinding

class ImagePreviewFragment : Fragment() {
    /**
     * Holds the navigation arguments, which supply urls and initialItem.
     */
    val viewModel: ImagePreviewFragmentArgs by navArgs()

    lateinit var binding: MultiLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_image_preview, container, false)

        // If the layout lacks any of the three IDs, the lookup throws with that resource name, so
        // the mismatch fails at inflation.
        val closeButton = ViewLookup.findChildViewById(view, R.id.close_button) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.close_button))
        val imagesPager = ViewLookup.findChildViewById(view, R.id.imagesPager) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imagesPager))
        val pagerIndicator = ViewLookup.findChildViewById(view, R.id.pager_indicator) as TabLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pager_indicator))

        binding = MultiLayoutBinding((view as ConstraintLayout), closeButton, imagesPager, pagerIndicator)

        return binding.root as ConstraintLayout
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        (binding.searchBar as ImageButton).click { findNavController().navigateUp() }
        // The list is submitted before the adapter is set on the pager, so the pager has items
        // when setCurrentItem positions it.
        val adapter = ImagePreviewListAdapter(StringDiffCallback)
        val pager = binding.contentView as ViewPager2
        adapter.submitList(viewModel.urls.toList())
        ViewCompat.setOnApplyWindowInsetsListener(binding.searchBar as ImageButton) { v, insets ->
            // keep the close button below the status bar
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // For example, a 24 px status bar inset gives a 24 px top margin. The insets are
                // returned as they are, so other views still receive them.
                topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            }
            insets
        }
        pager.adapter = adapter
        // indexOf returns the first matching URL, so with duplicates the pager opens at the
        // earliest copy. Passing false jumps there without a scroll animation.
        pager.setCurrentItem(viewModel.urls.indexOf(viewModel.initialItem), false)

        // A single image needs no indicator. With more, the mediator adds one tab per page and
        // keeps tab selection in step with the pager.
        if (viewModel.urls.size > 1) {
            val mediator = TabLayoutMediator(
                (binding.titleView as TabLayout),
                pager,
            ) { _, _ -> /* タイトルは無し */ }
            mediator.attach()
        } else {
            (binding.titleView as TabLayout).visibility = View.GONE
        }
    }
}
