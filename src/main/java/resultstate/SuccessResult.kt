/*
 * Success outcome whose toString prints it as Success(msg=...).
 */
package resultstate

data class SuccessResult(val msg: String) : ResultOutcome {
    override fun toString(): String = "Success(msg=$msg)"
}
