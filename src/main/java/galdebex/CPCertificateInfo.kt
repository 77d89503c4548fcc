/*
 * Pairs a list of intro message strings with CPDetailItem entries.
 */
package galdebex

data class CPCertificateInfo(
    val introMessage : ArrayList<String>,
    val items : ArrayList<CPDetailItem>,
)
