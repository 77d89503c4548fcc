package zallato.`fun`.myroute.view.fragment.spot

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.contents.viewmodel.InAppReviewViewModel

/** The in-app review dialog: its rating and skip buttons run app.fragment2.ReviewDialogAction. */
class InAppReviewDialog : DialogFragment() {
    val viewModel by viewModels<InAppReviewViewModel>()
}
