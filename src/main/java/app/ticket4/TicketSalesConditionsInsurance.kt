/*
 * Immutable insurance option: option code, name, agency and an untyped supplement list.
 */
package app.ticket4

import app.model3.Company2
import app.model3.ReplaceInfo2

data class TicketSalesConditionsInsurance(
     val optionCd: Int,
     val name: ReplaceInfo2,
     val agency: Company2,
     val supplement: ArrayList<*>,
)
