/*
 * Builds a Material alert dialog that the user cannot cancel, holding a three-page guide in a
 * pager with tabs, and closed by its close button. The pager height is fixed at 464dp but is
 * reduced to the screen height minus the Material dialog's top and bottom insets. The dialog body
 * gets a white background with 12dp rounded corners.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import app.fragment.FragmentListAdapter
import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import binding.DialogDocomoBikeGuideBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import extension.dpToPx
import extension.pxToDp
import jp.co.toyota.myroute.R
import app.ticket.ui.HowToReturnFragment
import app.ticket.ui.HowToUnlockFragment
import app.ticket.ui.TemporarilyPartFragment

class DocomoBikeGuidDialog : DialogFragment() {

    private var binding: DialogDocomoBikeGuideBinding? = null
    /**
     * The page fragments are created once for each dialog instance and handed to
     * FragmentListAdapter with the child fragment manager and lifecycle, so they live under this
     * dialog.
     */
    private val tabFragments = listOf(
        HowToUnlockFragment(),
        TemporarilyPartFragment(),
        HowToReturnFragment()
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps don't dismiss the dialog, so closeButton's dismiss is the
        // way out.
        isCancelable = false
        val dialogView = DialogDocomoBikeGuideBinding.inflate(requireActivity().layoutInflater)
        this.binding = dialogView
        binding?.viewpager?.adapter = FragmentListAdapter(tabFragments, childFragmentManager, lifecycle)
        // The empty configuration callback sets no tab text or icon; it only keeps the selected
        // tab and the pager page in step.
        TabLayoutMediator(binding!!.tablayout, binding!!.viewpager) { _, _ ->
        }.attach()
        binding!!.closeButton.setOnClickListener { dismiss() }

        val viewpagerHeight = 464f

        // 画面の高さ(ダイアログ上下のインセットを除く)を超えないよう、viewpagerの高さを最大464dpにする
        val context = requireContext()
        // Holds a dp value even though it is named px. For example, a 640dp screen with 80dp
        // insets on each side gives 480, so 464dp is kept; a 560dp screen gives 400, and the pager
        // is set to 400dp.
        val maxDialogHeightPx =
            context.resources.displayMetrics.heightPixels.pxToDp -
                    context.resources.getDimension(com.appsflyer.R.dimen.mtrl_alert_dialog_background_inset_top).toInt().pxToDp -
                    context.resources.getDimension(com.appsflyer.R.dimen.mtrl_alert_dialog_background_inset_bottom).toInt().pxToDp

        binding!!.viewpager.apply {
            layoutParams = layoutParams.apply {
                height =
                    if (viewpagerHeight > maxDialogHeightPx)
                        maxDialogHeightPx.dpToPx
                    else
                        viewpagerHeight.dpToPx
            }
        }

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setBackground(GradientDrawable().apply {
                setColor(requireContext().getColor(R.color.white))
                cornerRadius = 12f.dpToPx.toFloat()
            })
            .setView(binding!!.root)
            .create()
        return dialog
    }
}
