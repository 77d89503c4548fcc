package account.email

/**
 * The phone number screen's dialog: a DialogModel (CommonAlertDialog, DeleteConfirmationDialog),
 * or None while no dialog shows.
 */
sealed interface RegistrationPhoneNumberDialog {
    data object None : RegistrationPhoneNumberDialog
}
