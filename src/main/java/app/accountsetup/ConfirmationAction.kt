package app.accountsetup

/** No action pending: the state the certificate information opens with, and once an action is taken. */
data object ConfirmationAction : FacilityParcelCreator

/** No dialog shown. */
data object NoDialog : DialogState
