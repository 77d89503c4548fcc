/*
 * Holds the navigation arguments of the two-step auth screen and rebuilds them from a Bundle.
 * fromBundle requires the refreshToken, token, userId and country keys to be present and throws
 * IllegalArgumentException otherwise. Only popUpTo is optional, and it defaults to 0.
 */
package app.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginTwoStepAuthFragmentArgs(
    val refreshToken: String,
    val token: String,
    val userId: String,
    val country: String?,
    val popUpTo: Int
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginTwoStepAuthFragmentArgs {
            bundle.setClassLoader(LoginTwoStepAuthFragmentArgs::class.java.classLoader)
            return LoginTwoStepAuthFragmentArgs(
                if (bundle.containsKey("refreshToken")) {
                    // A key that is present but holds null is rejected just like a missing key, so
                    // refreshToken, token and userId are never null.
                    bundle.getString("refreshToken") ?: throw IllegalArgumentException("Argument \"refreshToken\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"refreshToken\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("token")) {
                    bundle.getString("token") ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("userId")) {
                    bundle.getString("userId") ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("country")) {
                    // Unlike the others, country only needs its key to exist; its value may be
                    // null and is passed through unchanged.
                    bundle.getString("country")
                } else {
                    throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("popUpTo")) {
                    bundle.getInt("popUpTo")
                } else {
                    // With no popUpTo key the value is 0; for example, a bundle holding only the
                    // four string keys yields popUpTo = 0.
                    0
                }
            )
        }
    }
}
