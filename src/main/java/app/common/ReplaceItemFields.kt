/*
 * Holds the six optional string attributes of one replacement item as fragment data.
 */
package app.common

import com.apollographql.apollo3.api.Fragment

@Suppress("ClassName")
data class ReplaceItemFields(
        val link: String?,
        val url: String?,
        val dialog: String?,
        val bold: String?,
        val textColor: String?,
        val backgroundColor: String?
) : Fragment.Data
