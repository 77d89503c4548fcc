package jalnoza

/** No dialog shown: the commuter-pass screen's first dialog state, and what closing a dialog sets. */
data object BenefitReserveController : DialogState

/** No pending action: the screen's first action state. */
data object ConfirmationAction : TicketDetailAction

/** Back to the login screen, once the force-stop dialog is dismissed. */
data object ReturnToLogin : TicketDetailAction

data object OpenUsageHistory : TicketDetailAction

data object OpenPaymentHistory : TicketDetailAction

/** A back press on the pass's detail view. */
data object OnReloadClick : TicketDetailAction
