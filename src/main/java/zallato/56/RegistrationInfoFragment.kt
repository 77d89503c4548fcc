package zallato.`fun`.myroute.view.fragment.account.registration

import androidx.fragment.app.Fragment

/**
 * The registration-info screen (destination myPageRegistrationInfo), as the start's navigation
 * names it (app.core2's observeSavedStateValue, app.startup.ActionDispatcher). Its view and its
 * view model (zallato/33/RegistrationInfoViewModel.kt) join with the screen's other callers.
 */
class RegistrationInfoFragment : Fragment()
