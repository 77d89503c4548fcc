/*
 * Turns each Boolean emitted by a flow into a short snackbar anchored above the bottom navigation
 * view. Kind 0 reports the two-factor auth state as on or off. Any other kind shows the mail
 * address update message only for true and ignores false.
 */
package app.registration

import android.view.View
import com.google.android.material.snackbar.Snackbar
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.FlowCollector

class RegistrationSnackbarCollector(
    private val view: View,
    private val kind: Int
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        when (kind) {
            0 -> {
                val messageRes = if (value) {
                    R.string.ma_setting_registration_snack_two_factor_auth_on
                } else {
                    R.string.ma_setting_registration_snack_two_factor_auth_off
                }
                Snackbar.make(
                    view,
                    messageRes,
                    Snackbar.LENGTH_SHORT
                ).apply {
                    // Setting the anchor places the snackbar above the bottom navigation; if the
                    // root holds no such view, the lookup yields null and no anchor is set.
                    anchorView = view.rootView.findViewById(R.id.bottomNavigationView)
                    show()
                }
            }
            else -> {
                if (value) {
                    Snackbar.make(
                        view,
                        R.string.ma_registration_update_mail_address_succeeded,
                        Snackbar.LENGTH_SHORT
                    ).apply {
                        anchorView = view.rootView.findViewById(R.id.bottomNavigationView)
                        show()
                    }
                }
            }
        }
    }
}
