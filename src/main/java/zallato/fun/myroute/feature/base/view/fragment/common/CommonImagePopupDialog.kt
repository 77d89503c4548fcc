/*
 * Non-cancelable image popup whose content is inflated through view binding and handed to an
 * AlertDialogBuilder as its custom view. Literal backslash-n sequences in each text argument
 * become line breaks. Each text view is hidden when its text is null or empty, so missing
 * arguments collapse the layout. The action button reports true and the cancel button false
 * through setNavResult, then the back stack is popped. onStart makes the window background
 * transparent so only the layout's own background shows.
 */
package zallato.`fun`.myroute.feature.base.view.fragment.common

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import databinding.DialogCommonImagePopupDialogBinding

import alertcontroller.AlertParams

import app.dialogs.CommonImagePopupDialogArgs

import app.core2.EventSender

import util.Drawables
import util.setNavResult

import dialogbuilder.AlertDialogBuilder

@AndroidEntryPoint
class CommonImagePopupDialog : DialogFragment() {
    private var _binding: DialogCommonImagePopupDialogBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView; reading it outside that span throws at
     * the !! assertion.
     */
    private val binding: DialogCommonImagePopupDialogBinding get() = _binding!!

    private val args by navArgs<CommonImagePopupDialogArgs>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false

        val inflater = requireActivity().layoutInflater
        // Inflated with a null parent; the root is attached later as the builder's custom view.
        _binding = DialogCommonImagePopupDialogBinding.inflate(inflater, null, false)
        binding.popupImage.apply {
            setImageDrawable(Drawables.getDrawable(requireContext(), args.imageResId))
        }
        binding.popupTitle.apply {
            val title = args.title?.replace("\\n","\n")
            text = title
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.popupContents.apply {
            val contents = args.contents?.replace("\\n","\n")
            text = contents
            visibility = if (contents.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.popupWarning.apply {
            val message = args.warningMessage?.replace("\\n","\n")
            text = message
            visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        binding.popupAction.apply {
            val btnSetText = args.actionButton?.replace("\\n","\n")
            text = btnSetText
            // Example: a null actionButton hides the action view, so a popup with only
            // cancelButton shows a single button.
            visibility = if (btnSetText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // An ID of 0 keeps whatever icon the layout gives the action button.
        if (args.actionButtonIconResId != 0) {
            binding.popupAction.apply {
                icon = Drawables.getDrawable(requireContext(), args.actionButtonIconResId)
            }
        }

        binding.popupCancel.apply {
            val cancelBtnSetText = args.cancelButton?.replace("\\n","\n")
            text = cancelBtnSetText
            visibility = if (cancelBtnSetText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        binding.popupCancel.setOnClickListener {
            sendResult(false)
        }
        binding.popupAction.setOnClickListener {
            sendResult(true)
        }

        // Theme 0 is passed here instead of an override theme from the arguments.
        val builder =
            AlertDialogBuilder(requireContext(), 0).apply {
                (params as AlertParams).view = binding.root
            }

        return builder.create()
    }

    private fun sendResult(isClick: Boolean) {
        val key = args.resultKey
        // A null or empty resultKey falls back to the key "CommonImagePopupDialog".
        if (key.isNullOrEmpty().not()) setNavResult(this, key!!, isClick)
        else setNavResult(this, "CommonImagePopupDialog", isClick)
        EventSender.of(this).popBackStack()
    }

}
