/*
 * Shows promoContent in a cancelable Material alert dialog. A ComposeView carries the content, a
 * builder using the prompt dialog theme wraps it, and after create() the window width is capped.
 */
package zallato.`fun`.myroute.feature.benefitPrompt

import android.app.Dialog
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.tour.promoContent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import kotlin.math.min

@AndroidEntryPoint
class BenefitPromptDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Lets a back press or a touch outside dismiss the dialog.
        isCancelable = true
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { promoContent() }
        }.let {
            MaterialAlertDialogBuilder(requireContext(), R.style.Theme_Myroute_Dialog_BenefitPromptDialog).apply {
                setView(it)
            }
        }.create().apply {
            // Width: 80% of the screen, at most 295dp
            window?.apply {
                val windowLayoutParams = getAttributes()
                val displayMetrics = context.resources.displayMetrics
                // Takes the smaller of 80% of the screen width and 295dp in pixels. For example,
                // 1440px wide at density 3.5 gives min(1152, 1032) = 1032px.
                windowLayoutParams.width = min(
                    (0.8f * displayMetrics.widthPixels).toInt(), (295 * displayMetrics.density).toInt()
                )
                // Assigning the attributes back is what makes the window apply the new width.
                attributes = windowLayoutParams
            }
        }
    }
}
