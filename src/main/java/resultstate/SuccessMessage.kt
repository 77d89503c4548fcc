/*
 * Success message whose toString prints Success(msg=...), not the class name.
 */
package resultstate

data class SuccessMessage(val msg: String) : ResultMessage {
    override fun toString(): String = "Success(msg=$msg)"
}
