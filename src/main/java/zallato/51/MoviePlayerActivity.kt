package zallato.`51`

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import kotlinx.coroutines.flow.update

/**
 * The movie player screen that a movie item starts (animation/LambdaDispatcher kind 21). Its
 * window actions are app.callbacks.PlayerWindowAction, its back handling app.callbacks.MultiLambda
 * kind 0, which reads whether the player is in picture-in-picture.
 */
class MoviePlayerActivity : ComponentActivity() {

    val viewModel by viewModels<MoviePlayerViewModel>()

    /** The system bars' owner: the window actions show and hide the bars of its activity. */
    val systemUiController = SystemUiController(this)

    /** Flips the picture-in-picture flag of the player's state. */
    fun togglePictureInPicture() {
        viewModel.stateHolder.uiState.update { it.copy(isInPictureInPicture = !it.isInPictureInPicture) }
    }

    class SystemUiController(val activity: Activity)
}
