package browser.customtabs

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsClient
import tabs.service
import tabsservice.TabsService

class CustomTabsServiceConnection(
    val manager: CustomTabsManager,
    val callback: ((Boolean) -> Unit)?,
    applicationContext: Context,
) : androidx.browser.customtabs.CustomTabsServiceConnection() {

    /**
     * The context the library's connection needs before its service connects: the library keeps it under its
     * package-private setApplicationContext, which this property hands it to.
     */
    var applicationContext: Context = applicationContext
        set(value) {
            field = value
            SET_APPLICATION_CONTEXT.invoke(this, value)
        }

    init {
        SET_APPLICATION_CONTEXT.invoke(this, applicationContext)
    }

    /**
     * A session is created and stored before the caller is told, so a launch made from the
     * callback can use it.
     */
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        manager.session = client.newSession(
            ApiService()
        )
        manager.bound = true
        client.newSession(/* callback */ null)
        try {
            (client.service as TabsService).warmup()
        } catch (e: RemoteException) {
            /* a failed warm-up is ignored */
        }
        callback?.invoke(true)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        markDisconnected(name)
    }

    /**
     * Clears bound and tells the caller false; the binding stays held until unbind releases it.
     */
    fun markDisconnected(name: ComponentName) {
        manager.bound = false
        callback?.invoke(false)
    }


    private companion object {
        val SET_APPLICATION_CONTEXT: java.lang.reflect.Method =
            androidx.browser.customtabs.CustomTabsServiceConnection::class.java.getDeclaredMethod("setApplicationContext", Context::class.java).apply { isAccessible = true }
    }
}
