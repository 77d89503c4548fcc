/*
 * An index and name pair that matches the options fields requested by the certificate query.
 */
package app.ticket9

data class Option(
    val index: Int,
    val name: String
)
