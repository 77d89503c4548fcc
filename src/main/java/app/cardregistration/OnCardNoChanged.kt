/*
 * Event carrying a new card number string, compared by value.
 */
package app.cardregistration

data class OnCardNoChanged(val cardNo: String) : CardRegistrationEvent
