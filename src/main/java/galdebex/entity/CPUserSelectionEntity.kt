/*
 * Same item fields as CPCertificateInfoEntity, but keyed by galdeBexCode instead of passCd.
 */
package galdebex.entity

data class CPUserSelectionEntity(
        val galdeBexCode: String,
        val itemName: String,
        val itemNumber: Int,
        val inputType: Int,
        val inputValue: String,
        val selectedOptionNumber: Int?
)
