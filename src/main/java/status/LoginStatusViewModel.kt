package status

import androidx.lifecycle.ViewModel
import app.auth.LoginFlow

/**
 * The view model that the view model component builds over the login repository (case 67). No
 * screen in the build reads a member of it yet.
 */
class LoginStatusViewModel(val userRepository: LoginFlow) : ViewModel()
