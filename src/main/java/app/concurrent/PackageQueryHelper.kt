/*
 * Holds a Context for package manager lookups and for checking whether the current binder caller
 * is an instant app, and also serves as a Provider that returns that context.
 */
package app.concurrent

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Process
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.wrappers.InstantApps
import javax.inject.Provider

public class PackageQueryHelper : Provider<Any> {

    @JvmField
    public val context: Context

    /**
     * Keeps the given context unchanged; flag is ignored.
     */
    public constructor(context: Context, flag: Byte) {
        this.context = context
    }

    // Variant 3 keeps the given context; every other variant keeps its application context.
    public constructor(context: Context, variant: Int) {
        when (variant) {
            3 -> this.context = context
            else -> {
                // Both the context and its application context must be non-null, or checkNotNull
                // throws.
                Preconditions.checkNotNull(context)
                val applicationContext = context.applicationContext
                Preconditions.checkNotNull(applicationContext)
                this.context = applicationContext
            }
        }
    }

    override fun get(): Any = context

    /**
     * flags comes before the package name, the reverse of the PackageManager call it forwards to,
     * and a missing package throws NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    public fun queryApplicationInfo(flags: Int, packageName: String): ApplicationInfo =
        context.packageManager.getApplicationInfo(packageName, flags)

    @Throws(PackageManager.NameNotFoundException::class)
    public fun queryPackageInfo(flags: Int, packageName: String): PackageInfo = context.packageManager.getPackageInfo(packageName, flags)

    public fun isCallerInstantApp(): Boolean {
        // A call from this process's own uid is checked with InstantApps against the stored
        // context; any other caller is looked up by uid, and a uid with no name gives false.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantApps.isInstantApp(context)
        }
        val packageName = context.packageManager.getNameForUid(Binder.getCallingUid())
        return if (packageName != null) context.packageManager.isInstantApp(packageName) else false
    }
}
