package account.email

/**
 * A dialog of the phone number screen: CommonAlertDialog or DeleteConfirmationDialog.
 */
sealed interface DialogModel : RegistrationPhoneNumberDialog {
    val onDismissRequest: () -> Unit
}
