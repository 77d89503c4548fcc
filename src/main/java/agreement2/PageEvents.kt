package agreement2

/** Page event of the residence country screen: it is left for the tickets, the only part usable without the agreement. */
data object OpenAgreementRequired : PageEvent

/** Page event of the agreement update: the terms were agreed to (AgreementUpdateDoneNavigation takes the user on). */
data object AgreementUpdated : PageEvent
