/*
 * Holds a list of integer codes, each possibly null, as fragment data.
 */
package app.common

import com.apollographql.apollo3.api.Fragment

@Suppress("ClassName")
data class TicketCategoryFields(val cd: List<Int?>) : Fragment.Data
