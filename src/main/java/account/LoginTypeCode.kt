package account

/**
 * The login type that the user attributes send. No file gives the codes the tracker expects, so each
 * sends its own name.
 */
enum class LoginTypeCode {
    TOYOTA,
    GOOGLE,
    APPLE,
    DIGITAL_PASSPORT,
    GUEST;

    val rawValue: String get() = name
}
