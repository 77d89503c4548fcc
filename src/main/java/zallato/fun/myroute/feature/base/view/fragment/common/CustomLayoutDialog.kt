/*
 * Shows any layout resource named in the navigation arguments as the custom view of an
 * AlertDialogBuilder dialog, with cancelability taken from the arguments. When buttonResId is
 * nonzero, the view with that ID inside the inflated layout dismisses the dialog on click.
 */
package zallato.`fun`.myroute.feature.base.view.fragment.common

import android.app.Dialog
import android.os.Bundle
import android.widget.Button

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs

import alertcontroller.AlertParams

import app.dialogs.CustomLayoutDialogArgs

import dialogbuilder.AlertDialogBuilder

class CustomLayoutDialog : DialogFragment() {

    private val args by navArgs<CustomLayoutDialogArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = args.isCancelable

        val orientation = requireActivity().layoutInflater.inflate(args.layoutResId, null)

        if (args.buttonResId != 0)
            // A nonzero ID that is not found in the inflated layout throws at the !! assertion.
            orientation.findViewById<Button>(args.buttonResId)!!.setOnClickListener { dismiss() }

        val builder = AlertDialogBuilder(requireContext(), 0).apply {
            (params as AlertParams).view = orientation
        }

        return builder.create()
    }
}
