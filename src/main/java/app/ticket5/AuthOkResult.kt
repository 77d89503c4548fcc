/*
 * Holds a successful authentication answer as an AuthResult; any of its fields may be null.
 */
package app.ticket5

data class AuthOkResult(
    val length: Int?,
    val maskedPhoneNumber: String?,
    val firstName: String?,
    val lastName: String?,
    val autoTwoStepCertification: String?,
) : AuthResult {

    /**
     * Prints with an Ok prefix rather than the class name.
     */
    override fun toString(): String =
        "Ok(length=$length, maskedPhoneNumber=$maskedPhoneNumber, firstName=$firstName, lastName=$lastName, autoTwoStepCertification=$autoTwoStepCertification)"
}
