/*
 * Dispatches each broadcast to one of many handlers chosen by kind, with target cast to the type
 * that handler expects, so a wrong pairing of kind and target throws ClassCastException on the
 * first broadcast. Handlers reload a fragment's data on each clock tick, map the active network to
 * an integer code, route measurement actions to an upload scheduler, and feed power, battery and
 * storage actions into a state handler. One handler fans an intent out to receivers kept in a weak
 * map. The receiver holds no state beyond target and kind, so registering and unregistering it is
 * left to the caller.
 */
package app.fragment2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.telephony.TelephonyManager
import androidx.appcompat.widget.p1_2
import androidx.compose.runtime.MutableLongState
import app.bridge.BaseHelper
import app.concurrent.AppController
import app.concurrent.MeasurementFlags
import app.constraints.BatteryLowTag
import app.constraints.BatteryStateHandler
import app.constraints.PowerConnectionTag
import app.constraints.StorageLowTag
import app.coroutines.launch
import app.lifecycle.ext.lifecycleScope
import app.logging.LogManager
import app.route.search.RouteLaunchLambda
import app.screen.ScreenStateHolder
import app.tasks.BatteryStateRunnable
import com.google.android.gms.internal.ads.bf0
import com.google.android.gms.internal.ads.dl0
import com.google.android.gms.internal.ads.ia_2
import com.google.android.gms.internal.ads.kj0
import com.google.android.gms.internal.ads.lb_2
import com.google.android.gms.internal.ads.oi0
import com.google.android.gms.internal.ads.sn0
import com.google.android.gms.internal.measurement.u4_2
import com.google.firebase.perf.metrics.h_2
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment
import java.util.WeakHashMap

/**
 * target is held for the receiver's whole lifetime, so while the system keeps this receiver
 * registered, the fragment, holder or controller it wraps stays reachable.
 */
class MultiActionReceiver(val target: Any, val kind: Int) : BroadcastReceiver() {

    /**
     * This constructor serves the measurement case: kind 4 is the only branch that casts target to
     * AppController.
     */
    constructor(appController: AppController) : this(appController, 4)

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                // Only the per-minute time tick triggers a reload. The load runs in a coroutine on
                // the view model's scope, so onReceive returns at once.
                if (intent?.action == Intent.ACTION_TIME_TICK) {
                    val fm = (target as BrivoZoFragment).viewModel
                    launch(fm.lifecycleScope) {
                        fm.loadInitialData()
                    }
                }
            }

            1 -> {
                (target as ia_2).c()
            }

            2 -> {
                (target as lb_2).c(3)
            }

            3 -> {
                val b = target as kj0
                // context must be non-null here, or the !! throws NullPointerException before any
                // code is reported.
                val connectivityManager = context!!.getSystemService("connectivity") as ConnectivityManager?
                val networkType = if (connectivityManager == null) 0 else run {
                    // A SecurityException, as when the network-state permission is absent, ends
                    // the run block early with code 0, the same as a missing ConnectivityManager.
                    val networkInfo: NetworkInfo? = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@run 0
                    }
                    // No active network, or one that is not yet connected, gives 1 before the type
                    // is examined.
                    if (networkInfo == null || !networkInfo.isConnected) {
                        1
                    } else when (networkInfo.type) {
                        // Wi-Fi yields 2, the same code as IWLAN.
                        ConnectivityManager.TYPE_WIFI -> 2
                        // Mobile types are split by subtype: GPRS and EDGE give 3, the long list
                        // below gives 4, and any unlisted subtype gives 6.
                        ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> when (networkInfo.subtype) {
                            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> 3
                            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
                            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
                            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                            // LTE yields 5, as does WiMAX below.
                            TelephonyManager.NETWORK_TYPE_LTE -> 5
                            TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                            // NR yields 9 only when sn0.a is at least 29, and 0 otherwise.
                            TelephonyManager.NETWORK_TYPE_NR -> if (sn0.a >= Build.VERSION_CODES.Q) 9 else 0
                            else -> 6
                        }
                        ConnectivityManager.TYPE_WIMAX -> 5
                        // Ethernet gives 7, and any other connected type, such as a Bluetooth
                        // tether, falls to 8.
                        ConnectivityManager.TYPE_ETHERNET -> 7
                        else -> 8
                    }
                }
                // Code 5 (LTE or WiMAX) is not reported here when sn0.a is at least S. Instead a
                // telephony callback is registered and then at once unregistered, and 5 is passed
                // to kj0.f only if either call throws a RuntimeException.
                if (sn0.a >= Build.VERSION_CODES.S && networkType == 5) {
                    try {
                        // A missing telephony service is turned into a NullPointerException, which
                        // the RuntimeException catch also takes, so it ends in the fallback 5.
                        val systemService = context.getSystemService("phone") as TelephonyManager?
                            ?: throw NullPointerException()
                        val callback = oi0(b)
                        systemService.registerTelephonyCallback(context.mainExecutor, callback)
                        systemService.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        kj0.f(b, 5)
                    }
                } else {
                    // Every other code, and every case where sn0.a is below S, goes straight to
                    // kj0.f; for example, connected Wi-Fi passes 2 and no network passes 1.
                    kj0.f(b, networkType)
                }
            }

            4 -> {
                val appController = target as AppController
                // A null intent, a null action and an unrecognized action each log an error and do
                // nothing else.
                if (intent == null) {
                    val debugLogger = appController.debugLogger
                    // ensureInitialized is called before each use of debugLogger or
                    // uploadScheduler, so every branch repeats it on the component it is about to
                    // touch.
                    AppController.ensureInitialized(debugLogger)
                    debugLogger.error.log("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val debugLogger = appController.debugLogger
                        AppController.ensureInitialized(debugLogger)
                        debugLogger.error.log("App receiver called with null action")
                    } else {
                        // The action's hashCode is compared first and string equality confirms it,
                        // so a different action with the same hash still falls through to the
                        // unknown-action error.
                        val hashCode = action.hashCode()
                        if (hashCode != -1928239649) {
                            if (hashCode == 1279883384 && action == "com.google.android.gms.measurement.BATCHES_AVAILABLE") {
                                val debugLogger = appController.debugLogger
                                AppController.ensureInitialized(debugLogger)
                                debugLogger.verbose.log("[sgtm] App Receiver notified batches are available")
                                // Unlike the triggers branch, a batch notice schedules an upload
                                // with no flag check, and it passes this receiver where the
                                // triggers branch passes appController.
                                val uploadScheduler = appController.uploadScheduler
                                AppController.ensureInitialized(uploadScheduler)
                                uploadScheduler.scheduleUpload(p1_2(this, 19))
                                // Returning here skips the shared unknown-action error below; the
                                // triggers branch returns for the same reason.
                                return
                            }
                        } else if (action == "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                            u4_2.a()
                            if (!appController.flags.isEnabled(null, MeasurementFlags.TRIGGERS_ENABLED)) {
                                // With the flag off, the trigger notice is dropped silently,
                                // without the error log.
                                return
                            }
                            val debugLogger = appController.debugLogger
                            AppController.ensureInitialized(debugLogger)
                            debugLogger.verbose.log("App receiver notified triggers are available")
                            val uploadScheduler = appController.uploadScheduler
                            AppController.ensureInitialized(uploadScheduler)
                            uploadScheduler.scheduleUpload(p1_2(appController, 20))
                            return
                        }
                        val debugLogger = appController.debugLogger
                        AppController.ensureInitialized(debugLogger)
                        debugLogger.error.log("App receiver called with unknown action")
                    }
                }
            }

            5 -> {
                (target as BaseHelper).onChange()
            }

            6 -> {
                val handler = target as BatteryStateHandler

                // handler.state picks the broadcast family this receiver serves: 0 for power
                // connection, 1 for battery level, and any other value for device storage. In each
                // family, update(true) marks the favourable condition.
                when (handler.state) {
                    0 -> {
                        // A null action returns silently, while a null intent throws at the !!;
                        // the other two families behave the same way.
                        val action7 = intent!!.action ?: return
                        LogManager.get().log(
                            PowerConnectionTag.TAG,
                            "Received $action7"
                        )
                        when (action7) {
                            Intent.ACTION_POWER_CONNECTED -> handler.update(true)
                            Intent.ACTION_POWER_DISCONNECTED -> handler.update(false)
                            // Charging and discharging broadcasts map to the same values as
                            // plugging and unplugging power.
                            BatteryManager.ACTION_CHARGING -> handler.update(true)
                            BatteryManager.ACTION_DISCHARGING -> handler.update(false)
                            else -> {}

                        }
                    }

                    1 -> {
                        intent!!.action ?: return
                        LogManager.get().log(
                            BatteryLowTag.TAG,
                            "Received ${intent.action}"
                        )
                        when (intent.action) {
                            // Any other action is logged and then ignored.
                            Intent.ACTION_BATTERY_OKAY -> handler.update(true)
                            Intent.ACTION_BATTERY_LOW -> handler.update(false)
                        }
                    }

                    else -> {
                        intent!!.action ?: return
                        LogManager.get().log(
                            StorageLowTag.TAG,
                            "Received ${intent.action}"
                        )
                        when (intent.action) {
                            Intent.ACTION_DEVICE_STORAGE_OK -> handler.update(true)
                            Intent.ACTION_DEVICE_STORAGE_LOW -> handler.update(false)
                            else -> {}
                        }
                    }
                }
            }

            7 -> {
                // A plugged value of 0, or the -1 default when the extra is absent, counts as
                // unplugged. The result is posted to bf0.w, so the work runs on that handler's
                // thread rather than inside onReceive.
                if (intent!!.action == Intent.ACTION_BATTERY_CHANGED) {
                    val z =
                        intent.getIntExtra("plugged", -1) <= 0
                    val bf0 = target as bf0
                    (bf0.w as Handler).post(
                        BatteryStateRunnable(
                            3,
                            this,
                            z
                        )
                    )
                }
            }

            8 -> {
                val dl = target as dl0
                // Matching receivers are collected first and called after the scan, so a receiver
                // that changes the map in its own onReceive does not disturb the iteration. The
                // lock on dl is held throughout, so those calls run under it.
                synchronized(dl) {
                    val arrayList = ArrayList<BroadcastReceiver>()
                    // Keys are receivers and values are their filters; a receiver already cleared
                    // from the weak map is simply absent.
                    for (entry in (dl.v as WeakHashMap<*, *>).entries) {
                        if ((entry.value as IntentFilter).hasAction(intent!!.action)) {
                            arrayList.add(entry.key as BroadcastReceiver)
                        }
                    }
                    val size = arrayList.size
                    var i3 = 0
                    while (i3 < size) {
                        // Each match gets the same context and intent that this receiver got.
                        arrayList[i3].onReceive(context, intent)
                        ++i3
                    }
                }
            }

            9 -> {
                val sh = target as ScreenStateHolder
                // USER_PRESENT sets the flag and SCREEN_OFF clears it. Screen-on alone leaves the
                // flag unchanged, so it stays false until the user unlocks.
                if (intent!!.action == Intent.ACTION_USER_PRESENT) {
                    sh.userPresent = true
                } else if (intent.action == Intent.ACTION_SCREEN_OFF) {
                    sh.userPresent = false
                }
            }

            // A broadcast of any action stamps the current wall-clock time, so readers of the
            // state see a new value on each delivery.
            10 -> {
                (target as MutableLongState).longValue = System.currentTimeMillis()
            }

            else -> {
                h_2.D()
                // point-no defaults to 0 when absent and is compared as a string with the first
                // point's pointNo; for example, extra 3 matches "3" but not "03".
                val pointNo = intent!!.getIntExtra("point-no", 0)
                val fragment = target as RouteDetailFragment
                val detail = fragment.viewModel.locationState.value
                if (detail != null) {
                    val pointList = detail.pointList
                    // A non-null pointList must be non-empty here, since first() throws
                    // NoSuchElementException otherwise.
                    if (pointList != null && pointList.first().pointNo == pointNo.toString()) {
                        val fm = fragment.viewModel
                        launch(fm.lifecycleScope) {
                            // The route launch runs on the view model's scope, not the receiver's,
                            // so it continues after this onReceive call returns.
                            RouteLaunchLambda(fm, null, 1)(this)
                        }
                    }
                }
            }
        }
    }
}
