/*
 * Certificate items for the confirmation screen, held as an untyped list.
 */
package app.galdebex.confirmation

data class CPConfirmationCertificateInfo(val items: List<Any>)
