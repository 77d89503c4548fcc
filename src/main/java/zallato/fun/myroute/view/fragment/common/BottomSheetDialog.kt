/*
 * Shows a bottom sheet whose title, message text and list are filled from the navigation
 * arguments. onCreateView inflates the layout and binds its three child views by hand, throwing if
 * any is missing. onViewCreated then hides each part whose argument is null and fills the rest.
 * The list takes one of three item sets, each given to BottomSheetAdapter with its own mode number
 * and a BottomSheetResultAction built from this sheet. binding is set in onCreateView and cleared
 * in onDestroyView, so its views are used only between those calls.
 */
package zallato.`fun`.myroute.view.fragment.common

import adapter.BottomSheetAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.MultiLayoutBinding
import androidx.viewbinding.ViewBindings
import jp.co.toyota.myroute.R
import app.view.navigation.BottomSheetDialogArgs
import app.sheet.OverlayBottomSheet
import app.ticket.usage2.BottomSheetResultAction

class BottomSheetDialog : OverlayBottomSheet() {
    @JvmField
    var binding: MultiLayoutBinding? = null
    private val args: BottomSheetDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_common_bottom_sheet, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = com.appsflyer.R.id.content
        val content = ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as TextView?
        if (content != null) {
            id = R.id.list
            val list = ViewBindings.findChildViewById(view, R.id.list) as RecyclerView?
            if (list != null) {
                id = com.appsflyer.R.id.title
                val title = ViewBindings.findChildViewById(view, com.appsflyer.R.id.title) as TextView?
                if (title != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    val root = view as ConstraintLayout
                    // onViewCreated reads content as firstView, the list as secondView and the
                    // title as thirdView.
                    binding = MultiLayoutBinding(root, content, list, title, 3)
                    return root
                }
            }
        }
        // Reached when any lookup returned null; the message names the last id recorded before the
        // failure.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the sheet holds no destroyed views; onViewCreated's binding!! relies on it
        // being set by then.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null title hides the view instead of showing empty text.
        if (getState().title == null) {
            (binding!!.thirdView as TextView).visibility = View.GONE
        } else {
            (binding!!.thirdView as TextView).visibility = View.VISIBLE
            (binding!!.thirdView as TextView).text = getState().title
        }
        // The list is shown only when items, mapFilterItems or multiModalItems is set. mapFilterItems
        // is read only inside this branch.
        if (getState().items == null && getState().mapFilterItem == null &&
            getState().multiModalItems == null
        ) {
            (binding!!.secondView as RecyclerView).visibility = View.GONE
        } else {
            (binding!!.secondView as RecyclerView).visibility = View.VISIBLE
            (binding!!.secondView as RecyclerView).layoutManager = LinearLayoutManager(context)
            // Checks run in order and each match replaces the adapter, so multiModalItems wins
            // over mapFilterItem, which wins over items. Example: items and multiModalItems both
            // set give a vertical list in mode 2.
            if (getState().items != null) {
                (binding!!.secondView as RecyclerView).adapter =
                    BottomSheetAdapter(getState().items!!.toList(), BottomSheetResultAction(this), 0)
            }
            // Only map filter items make the list horizontal, and that layout stays even if
            // multiModalItems replaces the adapter next.
            if (getState().mapFilterItem != null) {
                (binding!!.secondView as RecyclerView).layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                (binding!!.secondView as RecyclerView).adapter =
                    BottomSheetAdapter(
                        getState().mapFilterItem!!.toList(),
                        BottomSheetResultAction(this),
                        1
                    )
            }
            if (getState().multiModalItems != null) {
                (binding!!.secondView as RecyclerView).adapter =
                    BottomSheetAdapter(
                        getState().multiModalItems!!.toList(),
                        BottomSheetResultAction(this),
                        2
                    )
            }
        }
        // Same hide-when-null rule as the title, applied to the message text.
        if (getState().content == null) {
            (binding!!.firstView as TextView).visibility = View.GONE
        } else {
            (binding!!.firstView as TextView).visibility = View.VISIBLE
            (binding!!.firstView as TextView).text = getState().content
        }
    }

    /**
     * Every argument read in onViewCreated goes through this accessor.
     */
    fun getState(): BottomSheetDialogArgs {
        return args
    }
}
