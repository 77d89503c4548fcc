/*
 * Reads the current window bounds and density from a WindowManager and wraps them in an
 * AccountTypeRepository, leaving densityCompatHelper unused.
 */
package display

import android.content.Context
import android.view.WindowManager
import metrics.AccountTypeRepository

object CompatDisplayInfoProvider : Banner {

    override fun getDisplayInfo(context: Context, densityCompatHelper: ApiService): AccountTypeRepository {
        // A UI context supplies its own WindowManager, while any other context falls back to the
        // application context's service.
        val windowManager = if (context.isUiContext) {
            context.getSystemService(WindowManager::class.java)
        } else {
            context.applicationContext.getSystemService(WindowManager::class.java)
        }

        val bounds = windowManager.currentWindowMetrics.bounds
        val density = windowManager.currentWindowMetrics.density

        return AccountTypeRepository(bounds, density)
    }
}
