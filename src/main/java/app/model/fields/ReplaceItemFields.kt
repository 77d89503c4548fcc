/*
 * Holds six optional strings for one replacement entry's link, dialog and style values.
 */
package app.model.fields

import com.apollographql.apollo3.api.Fragment

data class ReplaceItemFields(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?,
) : Fragment.Data
