package app.common

import app.bff.param.FragmentData

/**
 * Every field is nullable, and any field missing from the input is null.
 */
@Suppress("ClassName")
data class ReplaceItemFields(
        val link: String?,
        val url: String?,
        val dialog: String?,
        val bold: String?,
        val textColor: String?,
        val backgroundColor: String?
) : FragmentData
