/*
 * Pairs a message with a confirm-button label; equality, hashing and the text form use both
 * strings, message first.
 */
package app.ticket3

data class CyroTixDeviceNotification(
    val msg: String,
    val confirmButton:String
) {
    override fun equals(other: Any?): Boolean{
        if(this === other) return true
        if(other !is CyroTixDeviceNotification) return false

        if(msg != other.msg) return false
        if(confirmButton != other.confirmButton) return false

        return true
    }
    override fun hashCode(): Int {
        var result = msg.hashCode()
        // Example: msg "A" (hash 65) and confirmButton "B" (hash 66) give 31 * 65 + 66 = 2081.
        result = 31 * result + confirmButton.hashCode()
        return result
    }
    override fun toString(): String{
        return "CyroTixDeviceNotification(msg=$msg, confirmButton=$confirmButton)"
    }
}
