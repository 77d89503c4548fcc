package agreement

/** Whether the user agreed to a term. */
enum class AgreementFlag {
    AGREED,
    NOT_AGREED,
}
