/*
 * Handles a Boolean result for the registration info screen, and the constructor's parameter order
 * picks the behavior: (view, fragment) treats it as a phone number deletion result, (fragment,
 * view) as a mail address update result. Each result is first passed to AppContextHolder.record.
 * On success a snackbar is shown above the bottom navigation and the account is reloaded.
 */
package app.registration

import android.view.View
import app.ui7.AppContextHolder
import com.google.android.material.snackbar.Snackbar
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationInfoFragment

class RegistrationResultCallback private constructor(
    private val kind: Int,
    private val view: View,
    private val fragment: RegistrationInfoFragment
) : (Any?) -> Unit {

    /**
     * Kind 0 is the phone number deletion result and must be a non-null Boolean.
     */
    constructor(
        view: View,
        fragment: RegistrationInfoFragment
    ) : this(0, view, fragment)

    /**
     * The swapped parameter order gives this constructor a distinct signature, and it selects kind
     * 1.
     */
    constructor(fragment: RegistrationInfoFragment, view: View) :
        this(1, view, fragment)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = p1 as Boolean
                AppContextHolder.record(view, fragment, result)
                if (result) {
                    Snackbar.make(
                        view,
                        R.string.ma_registration_delete_phone_number_succeeded,
                        Snackbar.LENGTH_SHORT
                    ).apply {
                        anchorView = view.rootView.findViewById(R.id.bottomNavigationView)
                        show()
                    }
                    // After a deletion succeeds, the pending dialog is cleared before the account
                    // reload.
                    fragment.viewModel.clearPendingDialog()
                    fragment.viewModel.reloadAccount()
                }
            }

            else -> {
                // Kind 1 accepts null; only true counts as success, while null and false are just
                // recorded.
                val result = p1 as Boolean?
                AppContextHolder.record(fragment, view, result)
                if (result == true) {
                    fragment.viewModel.reloadAccount()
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
