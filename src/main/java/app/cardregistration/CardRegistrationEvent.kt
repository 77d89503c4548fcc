package app.cardregistration

/**
 * An input change on the credit card registration screen.
 */
sealed interface CardRegistrationEvent
