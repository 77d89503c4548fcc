package ext

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/** Runs [onBack] in place of the system back while [fragment]'s view is shown. */
fun handleBackPressed(fragment: Fragment, onBack: () -> Unit) {
    fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner) { onBack() }
}
