/*
 * Holds one numbered item's input type, value and nullable selected option under passCd.
 */
package galdebex.entity

data class CPCertificateInfoEntity (
        val passCd:String,
        val itemName: String,
        val itemNumber: Int,
        val inputType: Int,
        val inputValue: String,
        val selectedOptionNumber: Int?
)
