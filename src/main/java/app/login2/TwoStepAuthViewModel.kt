package app.login2

import androidx.lifecycle.ViewModel
import app.ui7.ApiService

/**
 * The login two-step authentication screen's view model, which the view model component builds
 * over the two-step authentication repository (case 55). No screen in the build reads a member of
 * it yet.
 */
class TwoStepAuthViewModel(val twoStepAuthRepository: ApiService) : ViewModel()
