/*
 * Applies one of four window actions to the movie player, chosen by kind: landscape with system
 * bars hidden, portrait with bars shown, finish, or picture-in-picture.
 */
package app.callbacks

import android.app.PictureInPictureParams
import android.content.pm.ActivityInfo
import android.view.WindowInsets
import android.view.WindowInsetsController
import zallato.`51`.MoviePlayerActivity

// app.callbacks.PlayerWindowAction
class PlayerWindowAction(
    val activity: MoviePlayerActivity,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The cast of systemUiController.activity and each !! throw if that activity isn't a
            // MoviePlayerActivity or its decor view has no insets controller. Hidden bars reappear
            // briefly on a swipe.
            0 -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                val decorView = (activity.systemUiController.activity as MoviePlayerActivity).window.decorView
                decorView.windowInsetsController!!.hide(WindowInsets.Type.statusBars())
                decorView.windowInsetsController!!.hide(WindowInsets.Type.navigationBars())
                decorView.windowInsetsController!!.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            1 -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val decorView = (activity.systemUiController.activity as MoviePlayerActivity).window.decorView
                decorView.windowInsetsController!!.show(WindowInsets.Type.statusBars())
                decorView.windowInsetsController!!.show(WindowInsets.Type.navigationBars())
            }
            2 -> activity.finish()
            else -> {
                // Any other kind enters picture-in-picture with default parameters, then calls
                // togglePictureInPicture, which MultiLambda kind 0 also calls when closing from
                // PiP.
                activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                activity.togglePictureInPicture()
            }
        }
    }
}
