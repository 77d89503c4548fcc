/*
 * Holds the confirmation screen's navigation arguments, which is one required pass code string.
 * fromBundle sets the bundle's class loader and then reads passCd. It throws
 * IllegalArgumentException when the key is absent or maps to null, so a built instance always
 * holds a non-null code.
 */
package app.galdebex.confirmation

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class CPApplicationConfirmationFragmentArgs(
    val passCd: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CPApplicationConfirmationFragmentArgs {
            bundle.classLoader = CPApplicationConfirmationFragmentArgs::class.java.classLoader
            val passCd : String
            if (bundle.containsKey("passCd")) {
                passCd = bundle.getString("passCd") ?: throw IllegalArgumentException("Argument \"passCd\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"passCd\" is missing and does not have an android:defaultValue")
            }
            return CPApplicationConfirmationFragmentArgs(passCd = passCd)
        }

    }

}
