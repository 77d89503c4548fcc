package holder

/** The screen that the bike reservation confirmation's composables hand their taps to (ReserveConfirmAction's owner). */
class TargetHolder(val target: Any)
