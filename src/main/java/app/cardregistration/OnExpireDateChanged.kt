/*
 * Event carrying a new expiry date string, compared by value.
 */
package app.cardregistration

data class OnExpireDateChanged(val expireDate: String) : CardRegistrationEvent
