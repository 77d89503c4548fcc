/*
 * Shows a non-cancelable Material alert dialog whose whole body is a Compose MapTypeSelect, fed
 * the map state and the MapRepositoryHolder view model. The Compose callback closes the dialog
 * when it reports the positive or the negative button. Because isCancelable is false, back presses
 * and outside taps do not close it, so those buttons are the way out. A transparent rounded
 * drawable replaces the builder's background.
 */
package zallato.`fun`.myroute.view.fragment.map

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.fragment2.HiltFragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import app.route.search.MapRepositoryHolder
import app.ui7.dpToPx
import app.ui8.AppTheme

@AndroidEntryPoint
class MapTypeSelectDialog : HiltFragment() {
    val viewModel by viewModels<MapRepositoryHolder>()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before the dialog is built, so it applies as soon as the dialog is shown.
        isCancelable = false
        val root2 = requireContext().let {
            MaterialAlertDialogBuilder(it).apply {
                val composeView = ComposeView(requireContext())
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                composeView.setContent {
                    AppTheme {
                        // Positive and negative both just dismiss. Any other value of which leaves
                        // the dialog open.
                        MapTypeSelect(viewModel.mapState, viewModel) { which, _ ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                dismiss()
                            }
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                dismiss()
                            }
                        }
                    }
                }
                setView(composeView)
                // Transparent fill with a 12dp corner radius, converted to pixels, so the Compose
                // content draws its own visible surface.
                val drawable = GradientDrawable().apply {
                    setColor(requireContext().getColor(R.color.transparent))
                    cornerRadius = 12.dpToPx().toFloat()
                }
                setBackground(drawable)
            }
        }
        return root2.create()
    }
}
