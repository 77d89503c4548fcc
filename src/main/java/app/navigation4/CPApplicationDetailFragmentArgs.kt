/*
 * Rebuilds the detail screen's two required String arguments from a Bundle, throwing
 * IllegalArgumentException instead of falling back to any default when either is unusable.
 */
package app.navigation4

import android.os.Bundle
import androidx.navigation.NavArgs

data class CPApplicationDetailFragmentArgs(
    val applicationId: String,
    val galdeBexName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CPApplicationDetailFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.setClassLoader(CPApplicationDetailFragmentArgs::class.java.classLoader)
            // A missing key and a key present with a null value are separate errors: a Bundle
            // holding applicationId as null throws the "non-null" message, not the "missing" one.
            val applicationId = if (bundle.containsKey("applicationId")) {
                bundle.getString("applicationId")
                    ?: throw IllegalArgumentException("Argument \"applicationId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            // The same two checks run for the name, and only after applicationId has passed its
            // own.
            val galdeBexName = if (bundle.containsKey("galdeBexName")) {
                bundle.getString("galdeBexName")
                    ?: throw IllegalArgumentException("Argument \"galdeBexName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"galdeBexName\" is missing and does not have an android:defaultValue")
            }
            return CPApplicationDetailFragmentArgs(applicationId, galdeBexName)
        }
    }
}
