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

@AndroidEntryPoint
class MyCollectionGroupBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * The parent fragment owns this ViewModel, so the sheet must be shown as a child fragment. It
     * shares state with that parent.
     */
    private val viewModel: SavedGroupBottomSheetViewModel by viewModels({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Once shown, the sheet opens fully expanded, and skipCollapsed makes it hide without
        // stopping at the collapsed height.
        dialog?.setOnShowListener {
            (it as? BottomSheetDialog)?.let {
                val bottomSheet = it.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.skipCollapsed = true
            }
        }
        return ComposeView(requireContext()).apply {
            // The composition is disposed as soon as the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                NomadLanTheme {
                    SavedGroupBottomSheetScreen(viewModel)
                }
            }
        }
    }
}
