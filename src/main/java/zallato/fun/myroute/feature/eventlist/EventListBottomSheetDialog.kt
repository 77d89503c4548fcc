/*
 * Shows event categories as tabs in a bottom sheet that opens fully expanded. Categories come from
 * navigation arguments; each entry's tag keys its category in a map, and tags that
 * SearchCategory.fromTag recognises become the tabs, with the first one selected. Cancelling
 * clears the outside-touch listener and dismisses the sheet.
 */
package zallato.`fun`.myroute.feature.eventlist

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.event.EventListBottomSheetDialogArgs
import app.event.HiltInjectableFragment
import app.mapsearch.SearchCategory

class EventListBottomSheetDialog : HiltInjectableFragment() {

    /**
     * These are navigation arguments despite the name; eventCategoryList is the only value read
     * from them.
     */
    private val viewModel by navArgs<EventListBottomSheetDialogArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    @SuppressLint("PrivateResource")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before the dialog shows, so the sheet opens expanded; skipCollapsed lets a downward
        // drag hide it without stopping at the peek height.
        dialog?.setOnShowListener {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

        val list = viewModel.eventCategoryList
        // Tags A, B, A give keys A then B, with A mapped to the third entry's category; a null tag
        // stays a map key but never becomes a tab.
        val categoryMap = list.associate { it.myRouteTag to it.eventCategory }
        // One search category per known tag, in the order of the list
        val tabs = categoryMap.keys.mapNotNull { tag -> tag?.let { SearchCategory.fromTag(it) } }
        // The first tab, or null when no tag matched a search category.
        val currentIndex = tabs.firstOrNull()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EventListSheetContent(
                    category = currentIndex,
                    categoryMap = categoryMap,
                    tabs = tabs,
                    onCancelListener = {
                        checkNotNull(dialog)
                        checkNotNull(dialog?.window)
                        if (dialog != null && dialog!!.isShowing) {
                            // Reached only while the sheet is showing; the checkNotNull calls
                            // above throw IllegalStateException if the dialog or its window is
                            // missing.
                            dialog!!.window!!.decorView.findViewById<View>(com.google.android.material.R.id.touch_outside)
                                ?.setOnClickListener(null)
                        }
                        dismiss()
                    }
                )
            }
        }
    }
}
