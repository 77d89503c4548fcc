/*
 * Holds optional text and an optional list of replacement entries.
 */
package app.model.fields

import com.apollographql.apollo3.api.Fragment

data class ReplaceInfoFields(
    val text: String?,
    val replaceList: List<ReplaceList?>?,
) : Fragment.Data
