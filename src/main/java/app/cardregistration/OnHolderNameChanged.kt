/*
 * Event value carrying one holder name string; equality compares that string.
 */
package app.cardregistration

data class OnHolderNameChanged(val holderName: String): CardRegistrationEvent
