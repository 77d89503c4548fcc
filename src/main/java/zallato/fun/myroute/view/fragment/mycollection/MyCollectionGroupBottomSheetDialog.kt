/*
 * Shows the saved-group Compose screen in a bottom sheet that opens fully expanded and reacts to
 * the action carried by its view model's UI state. GoSavedGroupState navigates to the group
 * search, passing the ids of the selected original groups. SavedGroupDismissAction closes the
 * sheet, and SavedGroupIdleAction does nothing.
 */
package zallato.`fun`.myroute.view.fragment.mycollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.collection.group.SavedGroupBottomSheetViewModel
import app.collection2.GoSavedGroupState
import app.collection2.OriginalGroupItem
import app.collection2.SavedGroupDismissAction
import app.collection2.SavedGroupIdleAction
import app.mapimage.MapHelpers
import app.di2.appViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyCollectionGroupBottomSheetDialog : BottomSheetDialogFragment() {

    /** The sheet is a destination of the graph: its view model reads the sheet's own arguments. */
    private val viewModel: SavedGroupBottomSheetViewModel by viewModels()

    /**
     * viewModels() above uses this getter, so the sheet's view model is built through
     * appViewModelFactory wrapping the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = appViewModelFactory(super.defaultViewModelProviderFactory)

    /** The add tap opens the group creation (with the groups picked so far); a finished sheet closes. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted state is checked. With items Original(a, selected), Original(b, not
            // selected) and an item of another type, the filters pass only a, so checkedGroupIds
            // is [a].
            viewModel.uiState.collect { state ->
                when (state.action) {
                    is GoSavedGroupState -> findNavController().navigate(MapHelpers.newSearchState(
                        checkedGroupIds = state.itemList.filterIsInstance<OriginalGroupItem>().filter { it.selected }.map { it.groupId }.toTypedArray()))
                    SavedGroupDismissAction -> dismiss()
                    SavedGroupIdleAction -> Unit
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists when the view is created, so the listener can be set here; it
        // runs each time the sheet is shown.
        dialog?.setOnShowListener {
            (it as? BottomSheetDialog)?.let {
                // R here is the Material library's, whose design_bottom_sheet id is the sheet's
                // container; if it is missing, the listener returns and the sheet keeps its
                // default state.
                val bottomSheet = it.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet ?: return@setOnShowListener)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Skipping the collapsed state means a drag down hides the sheet instead of
                // stopping at the peek height.
                bottomSheetBehavior.skipCollapsed = true
            }
        }
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                NomadLanTheme {
                    SavedGroupBottomSheetScreen(viewModel)
                }
            }
        }
    }
}
