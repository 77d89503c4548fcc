/*
 * Holds optional available and used counts, each possibly null.
 */
package app.model.fields

import com.apollographql.apollo3.api.Fragment

data class UseCountFields(
    val available: Int?,
    val used: Int?,
) : Fragment.Data
