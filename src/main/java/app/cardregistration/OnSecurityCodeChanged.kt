/*
 * Event value carrying one security code string; equality compares that string.
 */
package app.cardregistration

data class OnSecurityCodeChanged(val securityCode: String): CardRegistrationEvent
