/*
 * Holds the single required area alias code argument for the benefit ticket selection screen. It
 * can be rebuilt from a navigation Bundle or from a SavedStateHandle, and both reject a missing or
 * null value with IllegalArgumentException.
 */
package app.bralenix

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Benefit 티켓 선택 화면 Args
 *
 * @property areaAliasCode 구역 별칭 코드
 */
data class BraleNixFragmentArgs(
    val areaAliasCode: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BraleNixFragmentArgs {
            // The class loader is set on the Bundle before any key is read from it.
            bundle.classLoader = BraleNixFragmentArgs::class.java.classLoader
            // A missing key and a key stored as null fail separately: containsKey catches the
            // first, and the elvis on the read catches the second.
            if (!bundle.containsKey("areaAliasCode")) {
                throw IllegalArgumentException("Required argument \"areaAliasCode\" is missing and does not have an android:defaultValue")
            }
            val areaAliasCode =
                bundle.getString("areaAliasCode") ?: throw IllegalArgumentException("Argument \"areaAliasCode\" is marked as non-null but was passed a null value.")
            return BraleNixFragmentArgs(areaAliasCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BraleNixFragmentArgs {
            // This runs the same two checks as fromBundle but sets no class loader.
            if (!savedStateHandle.contains("areaAliasCode")) {
                throw IllegalArgumentException("Required argument \"areaAliasCode\" is missing and does not have an android:defaultValue")
            }
            val areaAliasCode =
                savedStateHandle.get<String>("areaAliasCode") ?: throw IllegalArgumentException("Argument \"areaAliasCode\" is marked as non-null but was passed a null value")
            return BraleNixFragmentArgs(areaAliasCode)
        }
    }
}
