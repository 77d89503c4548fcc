/*
 * Holds an optional integer code and an optional name as fragment data.
 */
package app.common

import com.apollographql.apollo3.api.Fragment

data class UseTypeFields(
        val cd: Int?,
        val name: String?
) : Fragment.Data
