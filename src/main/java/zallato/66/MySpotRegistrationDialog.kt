/*
 * Builds a dialog that invites the user to register a spot, and logs a popup-view event with the
 * spot's name as the dialog is created. The layout is inflated by hand and must contain a close
 * button and a register button. Register reports back through a fragment result under a fixed key
 * and then dismisses, while close only dismisses. On start the window background is made
 * transparent, so only the layout's own background shows.
 */
package zallato.`66`

import android.app.Dialog
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import ui.binding.ButtonBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.fragment2.HiltFragment
import java.util.Objects
import jp.co.toyota.myroute.R
import logging.PerfLogger
import app.map.support.MySpotRegistrationDialogArgs
import text.StringBuilderHelper
import tracking.EventTracker

class MySpotRegistrationDialog : HiltFragment(2) {
    /**
     * Assigned only in onCreateDialog after both buttons are found, so reading it earlier throws.
     */
    private lateinit var binding: ButtonBinding

    private val args by navArgs<MySpotRegistrationDialogArgs>()

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ポップアップ表示イベントの送信
        val params = StringBuilderHelper.buildFive(
            "spot_name", args.searchResult.name, "view_popup_myspot_registration_invitation",
            "eventName", "value"
        )
        val tree = PerfLogger.tree
        Objects.toString(params)
        EventTracker.track(tree, arrayOf<Any>(), "view_popup_myspot_registration_invitation", params)
        // Back presses and taps outside do not dismiss it, so the dialog ends only through its two
        // buttons.
        isCancelable = false

        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_my_spot_registration, null, false)
        var missingId = R.id.btn_close
        val btnClose: MaterialButton? = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_close)
        if (btnClose != null) {
            missingId = R.id.btn_register
            val btnRegister: MaterialButton? = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_register)
            if (btnRegister != null) {
                binding = ButtonBinding(view as ConstraintLayout, btnClose, btnRegister, 0)

                btnRegister.setOnClickListener {
                    // The bundle carries nothing; the key alone signals that register was tapped.
                    setFragmentResult("RESULT_KEY_MY_SPOT_REGISTRATION", Bundle())
                    dismiss()
                }

                binding.btnClose.setOnClickListener { dismiss() }

                val builder = MaterialAlertDialogBuilder(requireContext(), 0)
                builder.setView(binding.root)

                return builder.create()
            }
        }
        // Reached when either button is missing; missingId names the first one not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
