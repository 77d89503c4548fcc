/*
 * A titled node holding a list of taxi companies.
 */
package app.ticket5

data class TaxiCompanyList(
    val nodeTitle: String,
    val companies: List<TaxiCompany>,
)
