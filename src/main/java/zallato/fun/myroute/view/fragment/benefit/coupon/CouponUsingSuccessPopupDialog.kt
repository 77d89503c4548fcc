/*
 * Shows a success popup whose content comes entirely from navigation arguments. Each of five
 * optional texts has its escaped line breaks turned into real ones, and its view is shown only
 * when the result is non-empty. The action button pops the back stack, and cancelling is turned
 * off. The binding is created in onCreateDialog and released in onDestroyView, and the transparent
 * window background is applied in onStart.
 */
package zallato.`fun`.myroute.view.fragment.benefit.coupon

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.coupon.detail.CouponUsingSuccessPopupDialogArgs
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.databinding.DialogCouponUsingSuccessPopupDialogBinding

@AndroidEntryPoint
class CouponUsingSuccessPopupDialog : DialogFragment() {

    private val args: CouponUsingSuccessPopupDialogArgs by navArgs()

    private var _binding: DialogCouponUsingSuccessPopupDialogBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and taps outside the popup do not dismiss it.
        isCancelable = false

        _binding = DialogCouponUsingSuccessPopupDialogBinding.inflate(requireActivity().layoutInflater)

        // Texts from the arguments carry escaped "\n" sequences that become real line breaks
        args.facilityName?.replace("\\n", "\n")?.takeIf { it.isNotEmpty() }?.let {
            binding.facilityTextView.text = it
            binding.facilityTextView.visibility = View.VISIBLE
        } ?: run {
            // Reached when the argument is null or empty. GONE also removes the view's space from
            // the layout, so absent texts leave no gap.
            binding.facilityTextView.visibility = View.GONE
        }

        // A title made only of "\\n" becomes a single line break, which is non-empty and so is
        // still shown.
        args.title?.replace("\\n", "\n")?.takeIf { it.isNotEmpty() }?.let {
            binding.titleTextView.text = it
            binding.titleTextView.visibility = View.VISIBLE
        } ?: run {
            binding.titleTextView.visibility = View.GONE
        }

        args.contents?.replace("\\n", "\n")?.takeIf { it.isNotEmpty() }?.let {
            binding.contentsTextView.text = it
            binding.contentsTextView.visibility = View.VISIBLE
        } ?: run {
            binding.contentsTextView.visibility = View.GONE
        }

        args.expireDate?.replace("\\n", "\n")?.takeIf { it.isNotEmpty() }?.let {
            binding.expireDateTextView.text = it
            binding.expireDateTextView.visibility = View.VISIBLE
        } ?: run {
            binding.expireDateTextView.visibility = View.GONE
        }

        args.actionButton?.replace("\\n", "\n")?.takeIf { it.isNotEmpty() }?.let {
            binding.popupAction.text = it
            binding.popupAction.visibility = View.VISIBLE
        } ?: run {
            binding.popupAction.visibility = View.GONE
        }
        // Popping removes this dialog's destination and returns to the previous screen.
        binding.popupAction.setOnClickListener {
            findNavController().popBackStack()
        }

        // Both labels stay hidden in this popup whatever the arguments are.
        binding.topDoNotUseLabelView.visibility = View.GONE
        binding.bottomDoNotUseLabelView.visibility = View.GONE

        // The inflated layout becomes the whole dialog content, and the builder only supplies the
        // dialog around it.
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog window exists by then. With a transparent
        // background only the inflated layout's own drawing is visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the inflated views be collected.
        _binding = null
    }
}
