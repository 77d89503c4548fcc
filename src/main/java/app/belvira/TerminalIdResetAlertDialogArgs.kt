/*
 * Rebuilds the terminal-id reset alert's navigation arguments from a Bundle and gives them value
 * equality. fromBundle needs both keys to be present. procCode must also be non-null, while
 * procMsg may hold null. equals, hashCode and toString all cover both fields.
 */
package app.belvira

import android.os.Bundle
import androidx.navigation.NavArgs

class TerminalIdResetAlertDialogArgs(
    val procCode: String,
    val procMsg: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TerminalIdResetAlertDialogArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(TerminalIdResetAlertDialogArgs::class.java.classLoader)
            // A missing key or a null value both throw IllegalArgumentException, so a built
            // instance always has a procCode.
            val procCode = if (bundle.containsKey("procCode")) {
                bundle.getString("procCode") ?: throw IllegalArgumentException("Argument \"procCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"procCode\" is missing and does not have an android:defaultValue")
            }
            // procMsg has no default. A missing key throws, but a key present with a null value
            // gives null.
            val procMsg = if (bundle.containsKey("procMsg")) {
                bundle.getString("procMsg")
            } else {
                throw IllegalArgumentException("Required argument \"procMsg\" is missing and does not have an android:defaultValue")
            }
            return TerminalIdResetAlertDialogArgs(
                procCode = procCode,
                procMsg = procMsg
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is TerminalIdResetAlertDialogArgs) return false
        if(this.procCode != other.procCode) return false
        if(this.procMsg != other.procMsg) return false
        return true
    }

    override fun hashCode(): Int {
        var result = procCode.hashCode()
        // A null procMsg adds 0, so the hash becomes 31 times the hash of procCode.
        result = 31 * result + (procMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "TerminalIdResetAlertDialogArgs(procCode=${procCode}, procMsg=${procMsg})"
}
