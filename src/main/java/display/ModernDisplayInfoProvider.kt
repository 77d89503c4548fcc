/*
 * Builds an AccountTypeRepository from the window bounds reported by WindowManager and the density
 * from the context's resources, ignoring densityCompatHelper, and exposes three shared instances.
 */
package display

import android.content.Context
import android.view.WindowManager
import metrics.AccountTypeRepository

class ModernDisplayInfoProvider : ApiService, Banner {

    override fun getDisplayInfo(context: Context, densityCompatHelper: ApiService): AccountTypeRepository {
        val windowManager = context.getSystemService(WindowManager::class.java)

        // Density comes from the resource display metrics rather than the window metrics, and the
        // context is used as given, with no UI-context check.
        val density = context.resources.displayMetrics.density
        val bounds = windowManager.currentWindowMetrics.bounds

        return AccountTypeRepository(bounds, density)
    }

    /**
     * The three instances are separate objects with identical behaviour, since the class holds no
     * state.
     */
    companion object {
        @JvmField
        val PRIMARY: ModernDisplayInfoProvider = ModernDisplayInfoProvider()

        @JvmField
        val SECONDARY: ModernDisplayInfoProvider = ModernDisplayInfoProvider()

        @JvmField
        val TERTIARY: ModernDisplayInfoProvider = ModernDisplayInfoProvider()
    }
}
