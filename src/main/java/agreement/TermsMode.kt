package agreement

/**
 * Which terms an agreement fetch asks for: every term (the walk-through) or only those the user
 * still has to agree to (the residence change and the agreement update).
 */
enum class TermsMode {
    ALL_TERMS,
    SOME_NECESSARY_TERMS,
}

/** The other versions' name for the same choice. */
typealias AgreementType = TermsMode
