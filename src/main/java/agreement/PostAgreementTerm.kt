/*
 * Pairs a term's category with its version number, leaving out the other term fields.
 */
package agreement

data class PostAgreementTerm(
    val category: String,
    val version: Int,
)
