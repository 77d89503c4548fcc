/*
 * Turns window insets into padding for the main activity's views, using the activity's destination
 * checks and its view binding. Whether the insets are consumed depends on the path. The
 * visible-bottom-navigation path always consumes them. The other paths hand the insets on
 * unchanged for special or full-screen destinations and consume them otherwise.
 */
package app.callbacks

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui7.AppContextHolder
import com.google.android.material.navigation.n_2
import zallato.`fun`.myroute.view.activity.MainActivity

/**
 * Window insets listener for [MainActivity]. With [kind] 2 the top inset is applied to the given view;
 * any other value applies the bottom inset to the bottom navigation or to the nav host.
 */
class MainInsetsListener(
    val activity: MainActivity,
    val kind: Int
) : n_2, OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val isSdk35OrLater = MainActivity.isSdk35OrLater
        AppContextHolder.hold(arrayOf(activity, view, windowInsets))

        return when (kind) {
            2 -> {
                val isSpecialDest = activity.isSpecialDestination()
                val isFullScreenDest = activity.isFullScreenDestination()

                val insets: Insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()
                )
                // Special or full-screen destinations get no top padding, so their content starts
                // at the top edge; a 72 px inset pads other destinations by 72 px and those by 0.
                val paddingTop = if (isSpecialDest || isFullScreenDest) 0 else insets.top

                view.setPadding(view.paddingLeft, paddingTop, view.paddingRight, view.paddingBottom)

                // Returning the original insets lets descendant views still receive them, while
                // CONSUMED hands descendants insets with nothing left to apply.
                return if (isSpecialDest || isFullScreenDest) windowInsets else WindowInsetsCompat.CONSUMED
            }
            else -> {
                val insets: Insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.navigationBars()
                )

                // When the bottom navigation is shown, it takes the navigation-bar inset itself.
                // The nav host's bottom padding is then reset so the inset is not applied twice.
                if (activity.binding.bottomNavigationView.visibility == View.VISIBLE) {
                    // Apply bottom padding to the BottomNavigationView itself
                    activity.binding.bottomNavigationView.setPadding(activity.binding.bottomNavigationView.paddingLeft,
                        activity.binding.bottomNavigationView.paddingTop,
                        activity.binding.bottomNavigationView.paddingRight,
                        insets.bottom)
                    // Reset bottom padding for the FragmentContainerView
                    activity.binding.navHostFragmentMain.setPadding(activity.binding.navHostFragmentMain.paddingLeft,
                        activity.binding.navHostFragmentMain.paddingTop,
                        activity.binding.navHostFragmentMain.paddingRight,
                        0)
                    // This is consumed whatever the current destination is.
                    WindowInsetsCompat.CONSUMED
                } else {
                    // Bottom nav is hidden, so the container needs to handle bottom padding
                    val isSpecialDest = activity.isSpecialDestination()
                    val isFullScreenDest = activity.isFullScreenDestination()
                    // A 48 px navigation-bar inset pads the nav host by 48 px, or by 0 on special
                    // or full-screen destinations.
                    val paddingBottom = if (isSpecialDest || isFullScreenDest) 0 else insets.bottom
                    activity.binding.navHostFragmentMain.setPadding(activity.binding.navHostFragmentMain.paddingLeft,
                        activity.binding.navHostFragmentMain.paddingTop,
                        activity.binding.navHostFragmentMain.paddingRight,
                        paddingBottom)
                    if (isSpecialDest || isFullScreenDest) windowInsets else WindowInsetsCompat.CONSUMED
                }
            }
        }
    }
}
