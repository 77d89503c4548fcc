package uiext

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.core2.showCommonDialogForFragment
import navigation.navigateSafely as navigateSafelyTo

/** The fragment's navigation controller. */
fun getNavController(fragment: Fragment) = fragment.findNavController()

/** Runs [navigate] only while [destinationId] is the current destination. */
fun navigateSafely(fragment: Fragment, destinationId: Int, navigate: (NavController) -> Unit) =
    fragment.navigateSafelyTo(destinationId, navigate)

/** The app's common alert with a message and its button; [tag] names the alert. */
fun showCommonDialog(fragment: Fragment, message: String?, positiveButtonText: String, themeResId: Int, tag: String) =
    fragment.showCommonDialogForFragment(message = message.orEmpty(), positiveButton = positiveButtonText, themeResId = themeResId, resultKey = tag)

/** The app's common alert with an image; the common alert shows its texts. */
fun showImagePopupDialog(fragment: Fragment, imageResId: Int, title: String, negativeButtonText: String, tag: String) =
    fragment.showCommonDialogForFragment(title = title, negativeButton = negativeButtonText, resultKey = tag)
