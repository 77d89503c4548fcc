/*
 * Handles results returned to My page, with the kind fixed at construction. A true profile-changed
 * result makes the view model recompute the display name, then shows a long snackbar. Any other
 * kind shows the received text in a long snackbar. Both snackbars are anchored to the activity's
 * bottom navigation view so they appear above it.
 */
package mypage

import android.view.View
import com.google.android.material.snackbar.Snackbar
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.mypage.MyPageFragment
import app.ui7.AppContextHolder

// kind 0 handles the profile-changed result, any other kind shows the received message.
class MyPageResultHandler(
    private val view: View,
    private val fragment: MyPageFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * The parameter order differs from the primary constructor, and this form always gives the
     * profile-changed kind.
     */
    constructor(fragment: MyPageFragment, view: View) : this(view, fragment, 0)

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val isChanged = result as Boolean
                // The trace runs for false results too, before the change check.
                AppContextHolder.trace(fragment, view, isChanged)
                if (isChanged) {
                    fragment.viewModel.onProfileChanged()
                    val snackBar = Snackbar.make(view, R.string.setting_profile_changed, Snackbar.LENGTH_LONG)
                    snackBar.setAnchorView(fragment.requireActivity().findViewById<View>(R.id.bottomNavigationView))
                    snackBar.show()
                }
            }
            else -> {
                val message = result as String
                AppContextHolder.trace(view, fragment, message)
                val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                snackBar.setAnchorView(fragment.requireActivity().findViewById<View>(R.id.bottomNavigationView))
                snackBar.show()
            }
        }
    }
}
