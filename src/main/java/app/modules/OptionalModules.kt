/*
 * Implements several unrelated callback interfaces in one class, with an integer variant choosing
 * behaviour where it matters. toString imitates a CreationExtras key only for variant 8, and
 * createComponent builds a different provider for variant 4, variant 5 and every other value. The
 * other members log fixed messages, choose between local and remote module versions, turn a
 * library string into a list, and open an ad overlay. They open it either through CardViewDelegate
 * or by starting an explicit AdActivity intent. The shared instance uses variant 5, and the
 * no-argument constructor uses 11.
 */
package app.modules

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import adsruntime.AdsRuntime

import androidx.collection.MutableScatterMap
import app.content.LocationHelper

import app.ticket6.ServiceLocator

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.f_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import crashlyticsnative.NativeComponentProvider

import talterio.CacheSizeTracker
import talterio.ConfidentialInfoRepository

import legacymodules.InteropComponent
import legacymodules.InteropComponentProvider
import legacymodules.NativeComponent

import ticket.detail.CardViewDelegate

class OptionalModules(private val variant: Int) : modulepolicy.ModuleSelectionPolicy,
    installlisteners.InstallFailureListener, analyticslogging.AnalyticsEventLogger,
    componentfactory.ComponentFactory, androidx.lifecycle.viewmodel.CreationExtras.Key<android.app.Application>, registrars.ComponentRegistrarEntry {
    // Prefers the local version when one is present, otherwise the remote one.
    override fun resolveModuleAvailability(
        context: Context,
        moduleName: String,
        resolver: modulepolicy.ModuleVersionSource
    ): f_2 {
        // Example: a local version of 3 stores 3 in a and sets c to -1 without querying the remote
        // source. A local 0 with a remote 2 stores 2 in b and sets c to 1. When both are 0, c
        // keeps whatever value f_2 was created with.
        val result = f_2()
        result.a = resolver.getLocalVersion(context, moduleName)
        if (result.a != 0) {
            result.c = -1
        } else {
            result.b = resolver.getRemoteVersion(context, moduleName, true)
            if (result.b != 0) {
                result.c = 1
            }
        }
        return result
    }

    override fun skipCrashlyticsAnalyticsLog(event: Bundle) {
        // The debug message is written only when the tag is loggable at DEBUG level.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    override fun toString(): String {
        // Example: for variant 8, a hash of 255 gives "CreationExtras.Key@ff<Application>". Every
        // other variant uses the default Object form.
        return if (variant != 8) {
            super.toString()
        } else {
            ("CreationExtras.Key@" +
                    this.hashCode().toString(16) +
                    "<" +
                    "${Application::class.simpleName}" +
                    ">")
        }
    }

    override fun createComponent(
        container: ServiceLocator
    ): Any? {
        // The result depends only on the variant fixed at construction, not on anything in the
        // container.
        return when (variant) {
            4 -> {
                // The cast throws if the container returns null or another type. The provider is
                // then built from the constant 0, not from the looked-up component.
                val interopLegacyModuleComponent =
                    container.get(
                        InteropComponent::class.java
                    ) as InteropComponent

                return InteropComponentProvider(
                    0
                )
            }

            5 -> {
                return AnalyticsConnectorRegistrar.zza(container)
            }

            else -> {
                // Covers every variant except 4 and 5, including the 11 set by the no-argument
                // constructor. The cast throws if the container does not return a NativeComponent.
                val crashlyticsNativeLegacyModuleComponent = container.get(
                    NativeComponent::class.java
                ) as NativeComponent

                return NativeComponentProvider(
                    crashlyticsNativeLegacyModuleComponent
                )
            }
        }
    }

    override fun onModuleInstallFailed(e: Exception) {
        // Logs the exception at error level under the tag, so its stack trace stays attached.
        Log.e(
            "OptionalModuleUtils",
            "Failed to request modules install request",
            e
        )
    }

    /**
     * Variant 11 sends createComponent to its fallback branch and toString to the default form.
     */
    constructor() : this(11) {
        CacheSizeTracker(16)
        ConfidentialInfoRepository.emptyGroup
        MutableScatterMap<Any?, Any?>()
    }

    companion object {
        /**
         * Variant 5, so createComponent on this instance delegates to AnalyticsConnectorRegistrar.
         */
        @JvmField
        val instance: OptionalModules = OptionalModules(5)

        @JvmStatic
        fun createEmptyConfig(): ModuleConfig {
            // The library list is empty and the name keeps its default.
            return ModuleConfig(emptyList())
        }

        @JvmStatic
        fun parseLibraryList(libList: String?): List<String> {
            // A null input gives an empty list. Any other string becomes a single-entry list and
            // is not split.
            val libraries = libList?.let { listOf(it) } ?: emptyList()
            // Example: "40" returns LocationHelper.areaCodes, "41" returns ["41"], and null
            // returns [].
            return if (libraries.size == 1 && libraries[0] == "40") {
                LocationHelper.areaCodes
            } else {
                libraries
            }
        }

        @JvmStatic
        fun showAdOverlay(
            context: Context,
            overlay: AdOverlayInfoParcel,
            shouldCallOnOverlayOpened: Boolean
        ) {
            // When zzk is 4 and zzc is null, the overlay is handled without AdActivity. The
            // listeners fire first, then CardViewDelegate opens it, and the method returns early.
            if (overlay.zzk == 4 && overlay.zzc == null) {
                val clickListener = overlay.zzb
                clickListener?.onClicked()

                val overlayListener = overlay.zzu
                overlayListener?.f()
                val activity = overlay.zzd.zzi()
                val launcherInfo = overlay.zza
                // The activity from zzd is used only when zza exists, its zzj flag is set and that
                // activity is non-null. In all other cases the caller's context is used.
                val targetContext = if (launcherInfo != null && launcherInfo.zzj && activity != null) {
                    activity
                } else {
                    context
                }
                val cardViewDelegate = AdsRuntime.instance.cardViewDelegate

                CardViewDelegate.openOverlayIntent(targetContext, launcherInfo, overlay.zzi,
                    overlay.zza?.zzi
                )
                return
            }
            // Otherwise an explicit intent for AdActivity carries the overlay, wrapped in a
            // one-entry Bundle, and the opened-callback flag.
            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar",
                overlay.zzm.zzd
            )
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
            val bundle = Bundle(1)
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", overlay)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val screenStateHolder = AdsRuntime.instance.screenStateHolder
            context.startActivity(intent)
        }
    }
}
