/*
 * Holds three optional company strings read from a GraphQL fragment.
 */
package app.model.fields

import com.apollographql.apollo3.api.Fragment

data class CompanyFields(
    val cd: String?,
    val name: String?,
    val nickname: String?,
) : Fragment.Data
