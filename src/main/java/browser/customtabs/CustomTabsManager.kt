package browser.customtabs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.content.pm.ResolveInfo
import androidx.browser.customtabs.CustomTabsSession
import com.google.firebase.perf.metrics.h_2
import app.cardregistration.CustomTabsIntentBuilder

class CustomTabsManager {

    var session: CustomTabsSession? = null
    /**
     * Set by bind; unbind reads it only while bindingHeld is true, which requires a prior bind.
     */
    lateinit var connection: CustomTabsServiceConnection
    var bound: Boolean = false
    private var bindingHeld: Boolean = false

    var packageName: String? = null

    companion object {
        /**
         * Order is preference: the earliest entry found among providers wins, and the first entry
         * is used when none is found.
         */
        val CHROME_PACKAGES = listOf(
            "com.android.chrome",
            "com.chrome.beta",
            "com.chrome.dev",
            "com.chrome.canary",
            "com.google.android.apps.chrome"
        )
    }

    fun bind(activity: Activity, isConnect: (Boolean) -> Unit) {
        /* query for mainstream, installed Custom Tabs providers */
        val packageManager = activity.applicationContext.packageManager
        // An http Uri with an empty host matches every app that opens plain web links.
        val activityIntent = Intent()
            .setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(
                Uri.fromParts("http", "", null)
            )
        val resolves = packageManager
            .queryIntentActivities(
                activityIntent,
                PackageManager.MATCH_ALL
            )
        /* resolves is filtered for packages exporting Intent.ACTION_VIEW for http Uris */
        val providers = ArrayList<ResolveInfo>()
        /* providers is filtered for packages exporting CustomTabsService */
        for (resolve in resolves) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(resolve.activityInfo.packageName)
            // resolveService returns null when the package has no Custom Tabs service, so only
            // browsers that support Custom Tabs are kept.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                providers.add(resolve)
            }
        }
        /* search for the first known Chrome package among the providers, */
        /* otherwise fall back to the first known Chrome package */
        this.packageName =
            CHROME_PACKAGES.firstOrNull { mainstream -> providers.any { it.activityInfo.packageName == mainstream } }
                ?: CHROME_PACKAGES.first()
        /* connection is used to receive the service connection callbacks */
        val connection = CustomTabsServiceConnection(
            manager = this,
            callback = { isConnect(it) },
            activity.applicationContext
        )
        this.connection = connection
        val packageName = this.packageName
        /* attempts to establish a CustomTabsService connection */
        connection.applicationContext = activity.applicationContext
        val bindIntent = Intent("android.support.customtabs.action.CustomTabsService")
        if (!TextUtils.isEmpty(packageName)) {
            /* optional package to specify the Service */
            bindIntent.setPackage(packageName)
        }
        // BIND_AUTO_CREATE starts the service if needed; BIND_WAIVE_PRIORITY keeps the browser
        // process from taking this app's priority.
        bindingHeld = activity.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE or Context.BIND_WAIVE_PRIORITY)
    }

    fun launchUrl(userRegisterUrl: String, activity: Activity) {
        // session is still null if this runs before the connection callback, and the builder is
        // given it as is.
        val builder = CustomTabsIntentBuilder(session)
        (builder.intent as Intent).putExtra("android.support.customtabs.extra.SEND_TO_EXTERNAL_HANDLER", true)
        val tabsIntent = builder.build()
        val uri: Uri = Uri.parse(userRegisterUrl)
        val intent = tabsIntent.primary as Intent
        // The target Uri is set after build(), on the intent that is started.
        intent.data = uri
        activity.startActivity(intent, tabsIntent.secondary as Bundle?)
    }

    fun unbind(activity: Activity) {
        // Guards unbindService, which throws if no binding is held.
        if (bindingHeld) {
            try {
                activity.unbindService(connection)
            } catch (e: IllegalArgumentException) {
                /* the service was not bound; only logged */
                h_2.j()
            }
            // Reset even when unbinding threw, so a repeated call does nothing.
            bindingHeld = false
            bound = false
        }
    }


}
