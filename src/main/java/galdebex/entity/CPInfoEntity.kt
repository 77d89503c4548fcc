/*
 * Immutable record tying passCd to a company name, route name and integer price.
 */
package galdebex.entity

data class CPInfoEntity (
        val passCd: String,
        val companyName: String,
        val routeName: String,
        val price: Int
)
