/*
 * Pairs a company code with its name; both are required strings.
 */
package galdebex

data class GaldeBexCompany(
    val cd: String,
    val name: String,
)
