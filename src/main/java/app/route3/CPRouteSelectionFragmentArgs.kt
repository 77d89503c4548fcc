/*
 * Typed arguments for the route selection screen. fromBundle reads area codes, company code and
 * company name from a Bundle and throws IllegalArgumentException as soon as any of them is absent
 * or null. toString is overridden because an Array field would otherwise print as an array
 * identity, not as its contents.
 */
package app.route3

import android.os.Bundle
import androidx.navigation.NavArgs

data class CPRouteSelectionFragmentArgs(
    val areaCodes: Array<String>,
    val companyCd: String,
    val companyName: String
) : NavArgs {
    public override fun toString(): String {
        // contentToString prints the codes themselves, for example areaCodes=[13, 14], not the
        // array's class and hash.
        return """CPRouteSelectionFragmentArgs(areaCodes=${this.areaCodes.contentToString()}, companyCd=${this.companyCd}, companyName=${this.companyName})"""
    }

    public companion object {
        /**
         * JvmStatic lets Java callers invoke fromBundle directly on the class.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CPRouteSelectionFragmentArgs {
            // The class loader is set before any read, so the bundle can unpack its values with
            // this class's loader.
            bundle.setClassLoader(CPRouteSelectionFragmentArgs::class.java.classLoader)
            val areCodes: Array<String>
            // A missing key and a key stored as null fail with different messages, so the cause of
            // a failure can be told apart. The same pattern repeats for companyCd and companyName.
            if (bundle.containsKey("areaCodes")) {
                val value = bundle.getStringArray("areaCodes")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"areaCodes\" is marked as non-null but was passed a null value.")
                } else {
                    areCodes = value
                }
            } else {
                throw IllegalArgumentException("Required argument \"areaCodes\" is missing and does not have an android:defaultValue")
            }
            val companyCd: String
            if (bundle.containsKey("companyCd")) {
                val value = bundle.getString("companyCd")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"companyCd\" is marked as non-null but was passed a null value.")
                } else {
                    companyCd = value
                }
            } else {
                throw IllegalArgumentException("Required argument \"companyCd\" is missing and does not have an android:defaultValue")
            }
            val companyName: String
            if (bundle.containsKey("companyName")) {
                val value = bundle.getString("companyName")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"companyName\" is marked as non-null but was passed a null value.")
                } else {
                    companyName = value
                }
            } else {
                throw IllegalArgumentException("Required argument \"companyName\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when all three values were found and are non-null.
            return CPRouteSelectionFragmentArgs(
                areaCodes = areCodes,
                companyCd = companyCd,
                companyName = companyName
            )
        }
    }
}
