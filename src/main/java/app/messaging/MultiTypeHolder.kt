/*
 * Packs many unrelated helpers into one class. Every constructor stores a kind number and fills up
 * to three untyped slots, and every method casts those slots to the types its own role expects.
 * The roles include reading styled attributes from a TypedArray, measuring a Compose pager, and
 * building and posting a Firebase Cloud Messaging notification. Others gate WorkManager work on
 * constraint controllers, keep a per-thread value, queue layout nodes and call the bike-share REST
 * endpoints. A method works only on an instance built by the constructor for its role; on any
 * other instance the casts throw ClassCastException or the slots are null. Some roles carry state
 * across calls, such as the pending lifecycle dispatch, the cached locale list and the TypedArray
 * that must be recycled last, so call order matters.
 */
package app.messaging

import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import animation.s0_2
import animation.x2_2

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup

import androidx.appcompat.widget.w_2
import androidx.core.graphics.drawable.IconCompat

import bg.h_2

import app.dispatch4.m_2

import com.google.android.gms.internal.ads.gw0
import com.google.android.gms.internal.measurement.g6_2
import com.google.android.gms.internal.measurement.u0_2
import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.Z0
import com.google.android.material.floatingactionbutton.a1
import com.google.android.material.floatingactionbutton.g1
import com.google.android.material.floatingactionbutton.h1
import com.google.firebase.encoders.EncodingException
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.o_2

import dh.l

import app.concurrent.c3_2
import app.concurrent.c4_2
import app.concurrent.PackageQueryHelper as d4_2
import app.concurrent.q0_2

import i4.k2
import i4.l0_2

import app.remote.DetailMapper as n1_2

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import zallato.`fun`.myroute.data.client.rest.response.BaseResponse
import zallato.`fun`.myroute.data.client.rest.response.DocomoBSBicycleReservedCancelResponse
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.`fun`.myroute.data.client.rest.response.GetDocomoBSBicycleReservedResponse
import zallato.`fun`.myroute.data.client.rest.response.GetDocomoBSUsageInfosResponse
import zallato.`fun`.myroute.data.client.rest.response.PostDocomoBSBicyclePreReservedResponse
import zallato.`fun`.myroute.data.client.rest.response.UnlockDocomoBSBicycleResponse
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException

import com.google.android.gms.tasks.TaskCompletionSource

import okhttp3.MultipartBody

import app.compose3.h0_2

import app.accountsetup.n_2

import runtime.snapshot.d2_2

import api.request.PaymentRepository as z_2

import app.ticket5.TicketPurchasesRefundResult as e0_2

import app.ticket6.q_2

import coil.decode.ExifOrientationPolicy

import app.ui7.toBicyclePortInfo

import app.ticket8.ConfidentialInfoManager as c1_2
import app.ticket8.TokenStore as v4_2

import app.auth.LoginFlow as x0_2

import talterio.p0_2

import app.ui8.jc_2
import app.prefs.UuidKeys
import androidx.datastore.preferences.core.edit
import androidx.appcompat.content.res.AppCompatResources
import app.benefit.mapping.toBicycleReservation
import app.benefit.mapping.toUsageInfos
import okio.ByteString.Companion.encodeUtf8
import com.google.android.gms.common.internal.Preconditions

/**
 * A simple multi-type holder for storing various types of data.
 */
class MultiTypeHolder : be.a_2, h_2, q0_2, g3.e_2 {
  // Selects which of the roles below this instance serves.
  val kind: Int

  // primary, secondary, thirdValue 三個成員共用
  var primary: Any? = null
  /**
   * secondary is the slot most roles read for their main object: the TypedArray for the attribute
   * getters, the PagerLayoutInfo for the pager metrics, the value whose keys showNotification
   * reads, and the controller array for the constraint methods.
   */
  var secondary: Any? = null
  /**
   * thirdValue often holds a role's lock or executor: the constraint lock, the locale lock, the
   * executor used by c(), or the value kept for the thread id c3.n_2.a.
   */
  var thirdValue: Any? = null

  /**
   * Stores the three slots exactly as passed, for whatever kind the caller names; nothing is
   * derived from the arguments.
   */
  constructor(kind: Int, primary: Any?, secondary: Any?, thirdValue: Any?, flag: Boolean) {
    this.kind = kind
    this.thirdValue = thirdValue
    this.primary = primary
    this.secondary = secondary
  }

  /**
   * Same as the five-argument constructor, but thirdValue comes first in the parameter list, so
   * callers must mind the order.
   */
  constructor(thirdValue: Any?, primary: Any?, secondary: Any?, kind: Int) {
    this.kind = kind
    this.thirdValue = thirdValue
    this.primary = primary
    this.secondary = secondary
  }

  /**
   * Kind 26 keeps the application context and the two values createImageLoader later hands to
   * ta.i_2. Every other kind gets two single-thread executors and starts a repeating task.
   */
  constructor(context: Context, kind: Int) {
    this.kind = kind
    when (kind) {
      26 -> {
        this.primary = context.applicationContext
        this.secondary = jb.e_2.a
        this.thirdValue = jb.h_2(true, true, true, 4, ExifOrientationPolicy.RESPECT_PERFORMANCE)
      }
      else -> {
        // The scheduled executor's one thread runs the repeating task. It fires with no initial
        // delay and then every 86400 seconds, which is every 24 hours, until the executor is shut
        // down.
        val instance = Executors.newSingleThreadScheduledExecutor()
        this.secondary = instance
        // This second executor is the one c() submits its work to, so c() needs an instance built
        // through this branch.
        this.thirdValue = Executors.newSingleThreadExecutor()
        this.primary = context
        instance.scheduleAtFixedRate(jk.a_2(this, 15), 0L, 86400L, TimeUnit.SECONDS)
      }
    }
  }

  /**
   * Kind 7 sets primary before building the two g6_2 values, and both of those values receive this
   * holder.
   */
  constructor(source: u0_2, value: String) {
    this.kind = 7
    this.primary = zg.d_2.c
    this.secondary = jc_2.b(g6_2(4, this, source))
    this.thirdValue = jc_2.b(g6_2(3, this, value))
  }

  /**
   * Kind 6 keeps the event, a separate clone of it and an empty event list. clone() rebuilds
   * copies through this constructor, so a copy's secondary is a clone of the copy's primary, not
   * of this.secondary.
   */
  constructor(event: com.google.android.gms.internal.measurement.b_2) {
    this.kind = 6
    this.primary = event
    this.secondary = event.clone()
    this.thirdValue = ArrayList<Any>()
  }

  /**
   * These slots feed fetchAndroidId: primary supplies the context, thirdValue receives the id, and
   * secondary is asked to log in afterwards.
   */
  constructor(hardwareInfo: d4_2, userRepository: x0_2, preferenceRepository: v4_2) {
    this.kind = 25
    this.primary = hardwareInfo
    this.secondary = userRepository
    this.thirdValue = preferenceRepository
  }

  /**
   * The bike-share methods cast primary to z_2 for their REST calls; only fetchStation uses
   * secondary and thirdValue, to get the port info and the access token.
   */
  constructor(restApi: sr.b_2, myRouteApi: n1_2, confidentialInfoRepository: c1_2) {
    this.kind = 29
    this.primary = restApi
    this.secondary = myRouteApi
    this.thirdValue = confidentialInfoRepository
  }

  /**
   * Kind 23 starts its counter at zero with an empty list. The n_2 value receives this holder, so
   * it is built last.
   */
  constructor(source: d2_2) {
    this.kind = 23
    this.primary = java.util.concurrent.atomic.AtomicInteger(0)
    this.secondary = ArrayList<Any?>()
    this.thirdValue = n_2(9, this, source)
  }

  /**
   * Kind 27 leaves thirdValue null, which schedulePost reads as "no dispatch pending yet". The
   * handler is bound to the main looper, so every dispatch runs on the main thread.
   */
  constructor(provider: LifecycleOwner) {
    this.kind = 27
    this.primary = LifecycleRegistry(provider)
    this.secondary = Handler(Looper.getMainLooper())
  }

  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      // Kind 3 holds three weak-keyed maps, so an entry can go away once its key is no longer
      // strongly reachable.
      3 -> {
        this.primary = WeakHashMap<Any, Any?>()
        this.secondary = WeakHashMap<Any, Any?>()
        this.thirdValue = WeakHashMap<Any, Any?>()
      }
      // Kind 5 is the per-thread value store used by setThreadLocalValue and getCachedValue.
      // secondary is only a lock object, and thirdValue stays null until the thread id c3.n_2.a
      // stores into it.
      5 -> {
        this.primary = AtomicReference(c3.h_2.c)
        this.secondary = Any()
      }
      6 -> {
        this.primary = com.google.android.gms.internal.measurement.b_2("", 0L, null)
        this.secondary = com.google.android.gms.internal.measurement.b_2("", 0L, null)
        this.thirdValue = ArrayList<Any>()
      }
      // Kind 11 makes both slots point at the one shared immutable empty list.
      11 -> {
        this.primary = Collections.EMPTY_LIST
        this.secondary = this.primary
      }
      // Kind 15 creates three queues: enqueue, hasPendingItems and isExcluded treat primary as the
      // measure queue, secondary as the place queue and thirdValue as the lookahead queue.
      15 -> {
        this.primary = d4.f_2(25)
        this.secondary = d4.f_2(25)
        this.thirdValue = d4.f_2(25)
      }
      // Kind 17 sets nothing, so all three slots stay null.
      17 -> {}
      18 -> {
        // Kind 18 draws a fresh random UUID per instance, so every instance has its own boundary.
        // It starts with the mixed multipart type and an empty part list.
        val boundary = UUID.randomUUID().toString()
        this.primary = boundary.encodeUtf8()
        this.secondary = MultipartBody.MIXED
        this.thirdValue = ArrayList<Any>()
      }
      19 -> {
        // Kind 19 sets only the map; removeListener also needs secondary as a String key and
        // thirdValue as the listener, which this constructor leaves null.
        this.primary = p0_2()
      }
      22 -> {
        // Kind 22 creates the three parallel lists that insertSorted keeps aligned index by index.
        this.primary = ArrayList<Any>()
        this.secondary = ArrayList<Any>()
        this.thirdValue = ArrayList<Any>()
      }
      else -> {
        // Every other kind gets the lock getLocales synchronizes on. primary and secondary start
        // null, so the first getLocales call always builds the list.
        this.thirdValue = sk.b_2(2)
      }
    }
  }

  /**
   * Kind 20 is the pager role. This constructor leaves secondary unset, and getLayoutInfo throws
   * until a PagerLayoutInfo is stored there.
   */
  constructor(itemCountProvider: p1.c_2) {
    this.kind = 20
    this.primary = itemCountProvider
  }

  /**
   * Kind 2 pairs a context with a TypedArray. It is built by obtainAttributes and
   * obtainAttributesWithStyle, and recycleAttributes must be the last call on it.
   */
  constructor(context: Context, attributes: TypedArray) {
    this.kind = 2
    this.primary = context
    this.secondary = attributes
  }

  /**
   * Kind 16 builds seven controllers from four trackers; the network tracker feeds four of them.
   * The array order sets which controller areConstraintsMet reports first.
   */
  constructor(trackers: na.n_2, callback: ja.b_2) {
    this.kind = 16
    val firstController = ka.a_2(trackers.d as androidx.work.impl.constraints.trackers.ConstraintTracker<*>, 0)
    val secondController = ka.a_2(trackers.e as androidx.work.impl.constraints.trackers.ConstraintTracker<*>, 1)
    val thirdController = ka.a_2(trackers.v as androidx.work.impl.constraints.trackers.ConstraintTracker<*>, 4)
    val networkTracker = trackers.i as androidx.work.impl.constraints.trackers.ConstraintTracker<androidx.work.impl.constraints.NetworkState>
    val fourthController = ka.a_2(networkTracker, 2)
    val fifthController = ka.a_2(networkTracker, 3)
    val sixthController = ka.d_2(networkTracker)
    val controllers = arrayOf<ka.b_2>(
      firstController,
      secondController,
      thirdController,
      fourthController,
      fifthController,
      sixthController,
      ka.c_2(networkTracker),
    )
    this.primary = callback
    this.secondary = controllers
    // This plain object is the lock that onConstraintsChanged, resetConstraints and
    // areConstraintsMet all synchronize on.
    this.thirdValue = Any()
  }

  /**
   * Kind 10 keeps a concurrent map that lookupByBytes reads with keys made by l, plus the class
   * given in thirdValue.
   */
  constructor(type: Class<*>) {
    this.kind = 10
    this.primary = ConcurrentHashMap<Any, Any?>()
    this.thirdValue = type
  }

  /**
   * Kind 28 schedules v.n_2 to run once, 2000 ms later, on owner's executor. this is handed over
   * before primary takes the returned future, and secondary is a flag that starts false.
   */
  constructor(owner: tm.a_2) {
    this.kind = 28
    this.thirdValue = owner
    this.secondary = AtomicBoolean(false)
    this.primary = (owner.i as q_2).v_3.schedule(v.n_2(this, 0), 2000L, TimeUnit.MILLISECONDS)
  }

  /**
   * getInt and getInteger both return defaultValue when index holds no value; the two differ only
   * in how TypedArray treats a value of another type.
   */
  fun getIntAttr(index: Int, defaultValue: Int): Int {
    return (this.secondary as TypedArray).getInt(index, defaultValue)
  }

  fun getIntegerAttr(index: Int, defaultValue: Int): Int {
    return (this.secondary as TypedArray).getInteger(index, defaultValue)
  }

  /**
   * Finds the index of the last page to keep composed: the last visible page index plus
   * beyondViewportPageCount, capped at itemCount − 1. It returns -1 when no page is visible.
   * Example: last visible 8, beyond 2 and 10 items gives min(10, 9) = 9.
   */
  fun countVisibleItems(): Int {
    if (getLayoutInfo().visiblePagesInfo.isEmpty()) {
      return -1
    }
    // The sum is done in Long, so a large beyondViewportPageCount cannot overflow before the cap
    // applies.
    val last = (getLayoutInfo().visiblePagesInfo.last() as androidx.compose.foundation.pager.PageInfo).index.toLong() + getLayoutInfo().beyondViewportPageCount
    // With zero items this is -1, and any non-negative last is capped to -1.
    val totalItemsCount = getItemCount() - 1L
    return (if (last > totalItemsCount) totalItemsCount else last).toInt()
  }

  /**
   * Reads attribute index 3 as a layout dimension; a missing value gives 0.
   */
  fun getLayoutDimension2(): Int {
    return (this.secondary as TypedArray).getLayoutDimension(3, 0)
  }

  /**
   * Reports the button's Z0 field as it stands; nothing is computed here.
   */
  override fun E(): Int {
    return (this.thirdValue as ExtendedFloatingActionButton).Z0
  }

  /**
   * Mirrors a lateinit check: the pager metrics call this first, so they all fail the same way
   * when secondary was never set.
   */
  fun getLayoutInfo(): PagerLayoutInfo {
    val layoutInfo = this.secondary as PagerLayoutInfo?
    if (layoutInfo == null) {
      throw UninitializedPropertyAccessException("lateinit property layoutInfo has not been initialized")
    }
    return layoutInfo
  }

  /**
   * Gives the gap between the end of the last visible page (offset + pageSize + pageSpacing) and
   * viewportEndOffset, as an absolute value; 0 when nothing is visible. Example: offset 900, size
   * 300, spacing 20, end 1080 gives |1220 − 1080| = 140.
   */
  fun getTotalDistance(): Int {
    if (getLayoutInfo().visiblePagesInfo.isEmpty()) {
      return 0
    }
    return Math.abs(
      (getLayoutInfo().visiblePagesInfo.last() as androidx.compose.foundation.pager.PageInfo).offset + getLayoutInfo().pageSize + getLayoutInfo().pageSpacing - getLayoutInfo().viewportEndOffset,
    )
  }

  /**
   * Measures how far the first visible page starts before viewportStartOffset; only that overhang
   * counts. Example: offset -120 with start 0 gives 120, while offset 30 gives 0.
   */
  fun getOverscroll(): Int {
    if (getLayoutInfo().visiblePagesInfo.isEmpty()) {
      return 0
    }
    val offset = (getLayoutInfo().visiblePagesInfo.first() as androidx.compose.foundation.pager.PageInfo).offset + -getLayoutInfo().viewportStartOffset
    return Math.abs(if (offset <= 0) offset else 0)
  }

  /**
   * The key is made by l from the bytes. An absent key gives the shared empty list, so callers
   * never get null.
   */
  fun lookupByBytes(bs: ByteArray): List<*> {
    val list = (this.primary as ConcurrentHashMap<*, *>)[l(bs)] as List<*>?
    if (list != null) {
      return list
    }
    return Collections.EMPTY_LIST
  }

  fun getResourceIdAttr(index: Int, defaultValue: Int): Int {
    return (this.secondary as TypedArray).getResourceId(index, defaultValue)
  }

  fun getTextAttr(index: Int): CharSequence? {
    return (this.secondary as TypedArray).getText(index)
  }

  /**
   * The provider is invoked on every call, so the count always reflects the provider's current
   * answer.
   */
  fun getItemCount(): Int {
    return ((this.primary as p1.c_2).invoke() as Number).toInt()
  }

  fun getTypedArray(): TypedArray {
    return this.secondary as TypedArray
  }

  /**
   * Returns true once the message is handled, either because gcm.n.noui is set or because a
   * notification was posted. Returns false, posting nothing, when the keyguard is not restricting
   * input and this process is in the foreground.
   */
  fun showNotification(): Boolean {
    if ((this.secondary as mj.c_2).C("gcm.n.noui")) {
      return true
    }
    val service: Context = this.primary as FirebaseMessagingService
    // While the keyguard restricts input the foreground test is skipped entirely, so a locked
    // device gets the notification even if this app is in front.
    if (!(service.getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
      val myPid = android.os.Process.myPid()
      val runningAppProcesses =
        (service.getSystemService("activity") as ActivityManager).runningAppProcesses
      if (runningAppProcesses != null) {
        // Only this process's own entry counts: the loop stops at the matching pid whether or not
        // that process is foreground.
        for (info in runningAppProcesses) {
          if (info.pid == myPid) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
              return false
            }
            break
          }
        }
      }
    }
    // The image download starts here so it runs while the builder is filled in. The wait comes
    // only at the end, and a malformed URL just drops the image.
    val imageUrl = (this.secondary as mj.c_2).Q("gcm.n.image")
    val imageDownload: o_2?
    if (!TextUtils.isEmpty(imageUrl)) {
      imageDownload = try {
        o_2(URL(imageUrl))
      } catch (e: MalformedURLException) {
        Log.w("FirebaseMessaging", "Not downloading image, bad URL: $imageUrl")
        null
      }
    } else {
      imageDownload = null
    }
    if (imageDownload != null) {
      val executor = this.thirdValue as ExecutorService
      val taskSource = TaskCompletionSource<Any?>()
      // The submitted job completes taskSource. The Future is kept in imageDownload.e so close()
      // can cancel it, and imageDownload.i holds the task that is awaited later.
      imageDownload.e = executor.submit(ad.d_2(15, imageDownload, taskSource))
      imageDownload.i = taskSource.task
    }

    val context = this.primary as FirebaseMessagingService
    val params = this.secondary as mj.c_2
    // This shared counter gives every PendingIntent a new request code, so one notification's
    // intents do not replace another's.
    val requestCodes = com.google.firebase.messaging.d_2.a
    val packageManager = context.packageManager
    val packageName = context.packageName
    var applicationMetaData: Bundle? = null
    try {
      val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
      if (applicationInfo != null) {
        applicationMetaData = applicationInfo.metaData
      }
    } catch (e: PackageManager.NameNotFoundException) {
      Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
    }
    // Bundle.EMPTY lets every later metadata read fall back to its default instead of handling
    // null.
    val metaData: Bundle = applicationMetaData ?: Bundle.EMPTY

    val requestedChannelId: String? = params.Q("gcm.n.android_channel_id")
    // Chooses the channel. It is null when the target SDK is below O or the app info cannot be
    // read. Otherwise the requested channel is used if it exists, then the manifest default, and
    // last the fallback channel, created on demand. Example: requested channel not created and no
    // manifest default gives "fcm_fallback_notification_channel".
    val channelId: String? = run {
      try {
        if (context.packageManager.getApplicationInfo(context.packageName, 0).targetSdkVersion < Build.VERSION_CODES.O) {
          return@run null
        }
      } catch (e: PackageManager.NameNotFoundException) {
        return@run null
      }
      val notificationManager = context.getSystemService(NotificationManager::class.java)!!
      if (!TextUtils.isEmpty(requestedChannelId)) {
        if (notificationManager.getNotificationChannel(requestedChannelId) != null) {
          return@run requestedChannelId
        }
        Log.w(
          "FirebaseMessaging",
          "Notification Channel requested (" + requestedChannelId +
            ") has not been created by the app. Manifest configuration, or default, value will be used.",
        )
      }
      val defaultChannelId =
        metaData.getString("com.google.firebase.messaging.default_notification_channel_id")
      if (!TextUtils.isEmpty(defaultChannelId)) {
        if (notificationManager.getNotificationChannel(defaultChannelId) != null) {
          return@run defaultChannelId
        }
        Log.w(
          "FirebaseMessaging",
          "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used.",
        )
      } else {
        Log.w(
          "FirebaseMessaging",
          "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used.",
        )
      }
      // The fallback channel is created only when absent, so an existing one keeps its settings.
      if (notificationManager.getNotificationChannel("fcm_fallback_notification_channel") == null) {
        val identifier = context.resources.getIdentifier(
          "fcm_fallback_notification_channel_label",
          "string",
          context.packageName,
        )
        val channelName: String
        // getIdentifier returns 0 for a missing resource, which switches to the built-in name
        // "Misc".
        if (identifier == 0) {
          Log.e(
            "FirebaseMessaging",
            "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name.",
          )
          channelName = "Misc"
        } else {
          channelName = context.getString(identifier)
        }
        notificationManager.createNotificationChannel(
          NotificationChannel("fcm_fallback_notification_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT),
        )
      }
      "fcm_fallback_notification_channel"
    }

    val packageName2 = context.packageName
    val resources = context.resources
    val packageManager2 = context.packageManager
    // Later steps write straight into builder fields as well as through its setters, so the order
    // below decides which value wins.
    val builder = t5.n_2(context, channelId)
    val title = params.N(resources, packageName2, "gcm.n.title")
    if (!TextUtils.isEmpty(title)) {
      builder.setContentTitle(title)
    }
    val body = params.N(resources, packageName2, "gcm.n.body")
    if (!TextUtils.isEmpty(body)) {
      builder.setContentText(body)
      // A non-empty body is also set as a big-text style so long text can expand. A downloaded
      // image later replaces this style.
      val bigTextStyle = t5.l(0)
      bigTextStyle.e = t5.n_2.b(body)
      builder.setStyle(bigTextStyle)
    }
    val iconName = params.Q("gcm.n.icon")
    var icon = 0
    // The icon is looked up in order: named drawable, named mipmap, manifest default, application
    // icon, system default. icon is therefore never 0 when it is set.
    run {
      if (!TextUtils.isEmpty(iconName)) {
        icon = resources.getIdentifier(iconName, "drawable", packageName2)
        if (icon != 0) {
          return@run
        }
        icon = resources.getIdentifier(iconName, "mipmap", packageName2)
        if (icon != 0) {
          return@run
        }
        Log.w("FirebaseMessaging", "Icon resource $iconName not found. Notification will use default icon.")
      }
      icon = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0)
      if (icon == 0) {
        try {
          icon = packageManager2.getApplicationInfo(packageName2, 0).icon
        } catch (e: PackageManager.NameNotFoundException) {
          Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
        }
      }
      if (icon == 0) {
        icon = android.R.drawable.sym_def_app_icon
      }
    }
    builder.t.icon = icon

    // gcm.n.sound2 takes precedence over gcm.n.sound.
    var sound: String? = params.Q("gcm.n.sound2")
    if (TextUtils.isEmpty(sound)) {
      sound = params.Q("gcm.n.sound")
    }
    val uri: Uri? = if (TextUtils.isEmpty(sound)) {
      null
    } else if ("default" != sound && resources.getIdentifier(sound, "raw", packageName2) != 0) {
      Uri.parse("android.resource://" + packageName2 + "/raw/" + sound)
    } else {
      RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }
    if (uri != null) {
      builder.setSound(uri)
    }

    // The tap target is chosen in order: an explicit click action, then gcm.n.link_android, then
    // gcm.n.link, and last the app's launch intent. If none exists there is no content intent.
    val clickAction = params.Q("gcm.n.click_action")
    val intent: Intent?
    if (!TextUtils.isEmpty(clickAction)) {
      intent = Intent(clickAction)
      intent.setPackage(packageName2)
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    } else {
      var link: String? = params.Q("gcm.n.link_android")
      if (TextUtils.isEmpty(link)) {
        link = params.Q("gcm.n.link")
      }
      val linkUri: Uri? = if (!TextUtils.isEmpty(link)) {
        Uri.parse(link)
      } else {
        null
      }
      if (linkUri != null) {
        intent = Intent("android.intent.action.VIEW")
        intent.setPackage(packageName2)
        intent.setData(linkUri)
      } else {
        intent = packageManager2.getLaunchIntentForPackage(packageName2)
        if (intent == null) {
          Log.w("FirebaseMessaging", "No activity found to launch app")
        }
      }
    }
    val contentIntent: PendingIntent?
    if (intent == null) {
      contentIntent = null
    } else {
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      val data = params.e as Bundle
      val extras = Bundle(data)
      // Keys are read from the original bundle and removed from the copy, so the loop never
      // changes the bundle it iterates. The notification-control keys stay out of the app's
      // extras.
      for (key in data.keySet()) {
        if (!key.startsWith("google.c.") && !key.startsWith("gcm.n.") && !key.startsWith("gcm.notification.")) {
          continue
        }
        extras.remove(key)
      }
      intent.putExtras(extras)
      // The analytics bundle is attached only when google.c.a.e is set; the same flag controls the
      // dismiss intent below.
      if (params.C("google.c.a.e")) {
        intent.putExtra("gcm.n.analytics_data", params.U())
      }
      // FLAG_ONE_SHOT lets the intent fire once, and FLAG_IMMUTABLE stops receivers from filling
      // in its extras.
      contentIntent = PendingIntent.getActivity(context, requestCodes.incrementAndGet(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
    }
    builder.g = contentIntent

    // A dismissal is reported only for analytics-enabled messages. The NOTIFICATION_DISMISS intent
    // travels inside a RECEIVE broadcast limited to this package.
    val deleteIntent: PendingIntent? = if (!params.C("google.c.a.e")) {
      null
    } else {
      val dismissIntent = Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.U())
      PendingIntent.getBroadcast(
        context,
        requestCodes.incrementAndGet(),
        Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.packageName)
          .putExtra("wrapped_intent", dismissIntent),
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
      )
    }
    if (deleteIntent != null) {
      builder.t.deleteIntent = deleteIntent
    }

    val colorString = params.Q("gcm.n.color")
    // A parseable gcm.n.color wins. An invalid one is logged and falls back to the manifest color
    // resource. A missing resource, or no resource configured, leaves color null, so builder.p is
    // untouched.
    val color: Int? = run {
      if (!TextUtils.isEmpty(colorString)) {
        try {
          return@run Color.parseColor(colorString)
        } catch (e: IllegalArgumentException) {
          Log.w("FirebaseMessaging", "Color is invalid: $colorString. Notification will use default color.")
        }
      }
      val colorResource = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0)
      if (colorResource != 0) {
        try {
          context.getColor(colorResource)
        } catch (e: Resources.NotFoundException) {
          Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.")
          null
        }
      } else {
        null
      }
    }
    if (color != null) {
      builder.p = color
    }
    // A sticky message stays in the shade after a tap; otherwise tapping dismisses it.
    builder.setAutoCancel(!params.C("gcm.n.sticky"))
    builder.m = params.C("gcm.n.local_only")
    val ticker = params.Q("gcm.n.ticker")
    if (ticker != null) {
      builder.t.tickerText = t5.n_2.b(ticker)
    }
    var priority: Int? = params.F("gcm.n.notification_priority")
    // Priority must lie in -2..2, visibility in -1..1 and the count must be at least 0. Example:
    // priority 3 is logged and skipped, so the builder keeps its default.
    if (priority != null && (priority < -2 || priority > 2)) {
      Log.w("FirebaseMessaging", "notificationPriority is invalid $priority. Skipping setting notificationPriority.")
      priority = null
    }
    if (priority != null) {
      builder.j = priority
    }
    var visibility: Int? = params.F("gcm.n.visibility")
    if (visibility != null && (visibility < -1 || visibility > 1)) {
      Log.w("NotificationParams", "visibility is invalid: $visibility. Skipping setting visibility.")
      visibility = null
    }
    if (visibility != null) {
      builder.q = visibility
    }
    var count: Int? = params.F("gcm.n.notification_count")
    if (count != null && count < 0) {
      Log.w("FirebaseMessaging", "notificationCount is invalid: $count. Skipping setting notificationCount.")
      count = null
    }
    if (count != null) {
      builder.i = count
    }
    // A message event time sets builder.k together with the notification timestamp.
    val eventTime: Long? = params.L()
    if (eventTime != null) {
      builder.k = true
      builder.t.`when` = eventTime
    }
    val vibrateTimings: LongArray? = params.R()
    if (vibrateTimings != null) {
      builder.t.vibrate = vibrateTimings
    }
    val lightSettings: IntArray? = params.I()
    if (lightSettings != null) {
      val argb = lightSettings[0]
      val onMs = lightSettings[1]
      val offMs = lightSettings[2]
      val lightNotification = builder.t
      lightNotification.ledARGB = argb
      lightNotification.ledOnMS = onMs
      lightNotification.ledOffMS = offMs
      // Bit 1 is set only when both durations are non-zero; the expression clears it first, so on
      // 500 ms / off 0 ms leaves it off.
      lightNotification.flags = (if (onMs != 0 && offMs != 0) 1 else 0) or (1.inv() and lightNotification.flags)
    }
    // Builds the defaults mask from the flags: 1 sound, 2 vibration, 4 lights.
    var defaults = if (params.C("gcm.n.default_sound")) 1 else 0
    if (params.C("gcm.n.default_vibrate_timings")) {
      defaults = defaults or 2
    }
    if (params.C("gcm.n.default_light_settings")) {
      defaults = defaults or 4
    }
    val notification = builder.t
    notification.defaults = defaults
    // Default lights also force the lights flag on, whatever the custom light settings set above.
    if ((defaults and 4) != 0) {
      notification.flags = notification.flags or 1
    }
    val tagParam = params.Q("gcm.n.tag")
    // Without a tag, the uptime gives each notification its own tag. With a shared tag, a new
    // notification replaces the earlier one, since the id is always 0.
    val tag = if (TextUtils.isEmpty(tagParam)) "FCM-Notification:" + SystemClock.uptimeMillis() else tagParam
    if (imageDownload != null) {
      try {
        val task: Task<Any?> = imageDownload.i
        Preconditions.checkNotNull(task)
        // The download gets at most 5 seconds here. A null bitmap leaves both the large icon and
        // the picture empty, but the picture style still replaces the big-text style.
        val bitmap = l90.a_2.b(task, 5L, TimeUnit.SECONDS) as Bitmap?
        val largeIcon: IconCompat?
        if (bitmap == null) {
          largeIcon = null
        } else {
          largeIcon = IconCompat.createWithBitmap(bitmap)
        }
        builder.h = largeIcon
        val pictureStyle = t5.k()
        val picture: IconCompat?
        if (bitmap == null) {
          picture = null
        } else {
          picture = IconCompat.createWithBitmap(bitmap)
        }
        pictureStyle.e = picture
        pictureStyle.f = null
        pictureStyle.g = true
        builder.setStyle(pictureStyle)
      } catch (e: ExecutionException) {
        Log.w("FirebaseMessaging", "Failed to download image: " + e.cause)
      } catch (e: InterruptedException) {
        Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it")
        imageDownload.close()
        // The interrupt is restored so code higher up the thread still sees it; the notification
        // is posted without the image.
        Thread.currentThread().interrupt()
      } catch (e: TimeoutException) {
        Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
        imageDownload.close()
      }
    }
    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
      Log.d("FirebaseMessaging", "Showing notification")
    }
    val notificationManager =
      (this.primary as FirebaseMessagingService).getSystemService("notification") as NotificationManager
    // Posting happens only after the image wait, so a slow download delays the notification by up
    // to 5 seconds.
    notificationManager.notify(tag, 0, builder.build())
    return true
  }

  fun hasAttrValue(index: Int): Boolean {
    return (this.secondary as TypedArray).hasValue(index)
  }

  /**
   * Reads the device's android_id and stores it both in the cached field and in the DataStore.
   * login() runs only after the suspending edit returns, so the stored id is in place first.
   */
  suspend fun fetchAndroidId() {
    val androidId: String = Settings.Secure.getString(
      (this.primary as d4_2).context.contentResolver,
      "android_id",
    )
    val preferences = this.thirdValue as v4_2
    preferences.cachedToken = androidId
    preferences.dataStore.edit(a20.k(UuidKeys.uuidKey, androidId, null, 17))
    (this.secondary as x0_2).login()
  }

  /**
   * True when any of the three queues still holds a node.
   */
  fun hasPendingItems(): Boolean {
    return !(((this.primary as d4.f_2).e as k2).isEmpty() &&
      ((this.thirdValue as d4.f_2).e as k2).isEmpty() &&
      ((this.secondary as d4.f_2).e as k2).isEmpty())
  }

  /**
   * A pending dispatch is run synchronously before it is replaced, so no event is skipped and
   * events keep their order. The new one goes to the front of the main queue.
   */
  fun schedulePost(event: Lifecycle.Event) {
    val pending = this.thirdValue as qf.d_2?
    if (pending != null) {
      pending.run()
    }
    val dispatch = qf.d_2(this.primary as LifecycleRegistry, event)
    this.thirdValue = dispatch
    (this.secondary as Handler).postAtFrontOfQueue(dispatch)
  }

  /**
   * On success the response's fields become an xt.a_2. ActionRequiredApiException is rethrown to
   * the caller. Any other ApiException becomes a failed result carrying the error payload's
   * procCode and procMsg, with every reservation field null.
   */
  suspend fun postBicycleReservation(
    s: String?,
    s2: String?,
    s3: String?,
  ): xt.a_2 {
    try {
      val restClient = (this.primary as sr.b_2) as z_2
      val response = restClient.withRetry(sr.k(4, s, s2, s3, null, restClient)) as PostDocomoBSBicyclePreReservedResponse
      return xt.a_2(
        response.isSuccessful,
        response.procCode,
        response.procMsg,
        response.reserveId,
        response.bikeId,
        response.orderNo,
        response.redirectUrl,
      )
    } catch (actionRequiredApiException: ActionRequiredApiException) {
      throw actionRequiredApiException
    } catch (apiException: ApiException) {
      val errorResponse: BaseResponse = apiException.payload as ErrorResponse
      apiException.toString()
      com.google.firebase.perf.metrics.h_2.m()
      return xt.a_2(false, errorResponse.procCode, errorResponse.procMsg, null, null, null, null)
    }
  }

  /**
   * After this call the TypedArray must not be read again, so every attribute getter on this
   * holder becomes unusable.
   */
  fun recycleAttributes() {
    (this.secondary as TypedArray).recycle()
  }

  /**
   * Works in three passes under the shared lock. It detaches this holder from every controller,
   * hands each controller the new work specs, then attaches this holder again. The spec lists
   * therefore change while no controller has this holder attached.
   */
  fun onConstraintsChanged(workSpecs: Iterable<*>) {
    synchronized(this.thirdValue!!) {
      for (controller in this.secondary as Array<ka.b_2>) {
        if (controller.e != null) {
          controller.e = null
          controller.d(null, controller.d)
        }
      }
      for (controller in this.secondary as Array<ka.b_2>) {
        controller.c(workSpecs)
      }
      for (controller in this.secondary as Array<ka.b_2>) {
        if (controller.e !== this) {
          controller.e = this
          controller.d(this, controller.d)
        }
      }
    }
  }

  /**
   * Only controllers that tracked any spec are cleared and reported through controller.a; empty
   * ones are left alone.
   */
  fun resetConstraints() {
    synchronized(this.thirdValue!!) {
      for (controller in this.secondary as Array<ka.b_2>) {
        val matchingIds = controller.b
        if (!matchingIds.isEmpty()) {
          matchingIds.clear()
          controller.a.b(controller)
        }
      }
    }
  }

  /**
   * The thread id c3.n_2.a stores straight into thirdValue without locking. Other threads, under
   * the lock, overwrite their existing slot in place or publish a new map built by map.b.
   * getCachedValue reads that map without the lock.
   */
  fun setThreadLocalValue(value: Any?) {
    val threadId = c3.h_2.d()
    if (threadId == c3.n_2.a) {
      this.thirdValue = value
      return
    }
    synchronized(this.secondary!!) {
      val map = (this.primary as AtomicReference<m_2>).get()
      val index = map.a(threadId)
      if (index >= 0) {
        map.c[index] = value
        return
      }
      (this.primary as AtomicReference<m_2>).set(map.b(value, threadId))
    }
  }

  /**
   * Every failure except ActionRequiredApiException gives null, so callers cannot tell a failed
   * call from a null response.
   */
  suspend fun unlockBicycle(
    s: String?,
    s2: String?,
    s3: String?,
  ): UnlockDocomoBSBicycleResponse? {
    try {
      val restClient = (this.primary as sr.b_2) as z_2
      return restClient.withRetry(sr.k(6, s, s2, s3, null, restClient)) as UnlockDocomoBSBicycleResponse?
    } catch (actionRequiredApiException: ActionRequiredApiException) {
      throw actionRequiredApiException
    } catch (e: Exception) {
      e.toString()
      com.google.firebase.perf.metrics.h_2.m()
      return null
    }
  }

  /**
   * The height comes from h1. -1 (MATCH_PARENT) defers to primary, 0 or -2 (WRAP_CONTENT) uses the
   * button's measured height, and any other value is used as is.
   */
  override fun a(): Int {
    val h1: Int = (this.thirdValue as ExtendedFloatingActionButton).h1
    return if (h1 == -1) {
      (this.primary as gw0).a()
    } else if (h1 == 0 || h1 == -2) {
      ((this.secondary as x2_2).e as ExtendedFloatingActionButton).measuredHeight
    } else {
      h1
    }
  }

  /**
   * Removes thirdValue from the listener list under the key secondary.
   */
  fun removeListener() {
    val map = this.primary as p0_2
    val key = this.secondary as String
    val listeners = map.k(key) as MutableList<Any?>?

    listeners?.remove(this.thirdValue as () -> Any?)
    // Put the list back only while it still has listeners
    if (listeners != null && !listeners.isEmpty()) {
      map.m(key, listeners)
    }
  }

  /**
   * Routes a node by pass. The lookahead passes go into both the lookahead queue and the measure
   * or place queue. Regular passes go only to the lookahead queue when node.M is set, and
   * otherwise to the measure or place queue.
   */
  fun enqueue(node: l0_2, pass: i4.y_2) {
    val measureQueue = this.primary as d4.f_2
    val placeQueue = this.secondary as d4.f_2
    val lookaheadQueue = this.thirdValue as d4.f_2
    when (pass) {
      i4.y_2.LookaheadMeasurement -> {
        measureQueue.c(node)
        lookaheadQueue.c(node)
      }
      i4.y_2.LookaheadPlacement -> {
        placeQueue.c(node)
        lookaheadQueue.c(node)
      }
      i4.y_2.Measurement -> {
        if (node.M != null) {
          lookaheadQueue.c(node)
        } else {
          measureQueue.c(node)
        }
      }
      i4.y_2.Placement -> {
        if (node.M != null) {
          lookaheadQueue.c(node)
        } else {
          placeQueue.c(node)
        }
      }
    }
  }

  /**
   * The capacity counts the directory, the slash, the file name and the three characters of ".pb".
   * Example: "files" and "data" give 5 + 1 + 4 + 3 = 13 for files/data.pb. A null part becomes
   * "null".
   */
  fun getProtoFile(): File {
    val directory = (this.secondary as javax.inject.Provider<Any?>).get() as String?
    val fileName = (this.thirdValue as javax.inject.Provider<Any?>).get() as String?
    val capacity = directory.toString().length + 1 + fileName.toString().length + 3
    val path = s0_2.p(StringBuilder(capacity), directory, "/", fileName, ".pb")
    return File(path)
  }

  /**
   * The work runs on the single-thread executor from the context constructor, and c3_2 completes
   * the returned task.
   */
  override fun c(): Task<*> {
    val taskSource = TaskCompletionSource<Any?>()
    (this.thirdValue as ExecutorService).execute(c3_2(9, this, taskSource, false))
    return taskSource.task
  }

  /**
   * Adds s at the first index whose entry sorts after (d, d2), keeping the three lists aligned.
   */
  fun insertSorted(d: Double, d2: Double, s: String) {
    val distances = this.secondary as ArrayList<Double>
    val latitudes = this.thirdValue as ArrayList<Double>
    val countryCodes = this.primary as ArrayList<String>

    var index = 0
    while (index < countryCodes.size) {
      // Entries stay ordered by the first value, ties broken by the second
      if (d < latitudes.get(index) || (latitudes.get(index) == d && d2 < distances.get(index))) {
        // Equal pairs are inserted after the existing ones. Example: first values [1, 3] with
        // seconds [0, 7]: inserting (3, 5) lands at index 1, and (3, 9) at index 2.
        break
      }
      index++
    }
    countryCodes.add(index, s)
    latitudes.add(index, d)
    distances.add(index, d2)
  }

  @Throws(CloneNotSupportedException::class)
  fun clone(): Any {
    // Only kind 6 can be cloned; any other kind throws CloneNotSupportedException.
    if (this.kind != 6) {
      throw CloneNotSupportedException(javaClass.name)
    }
    // The event list is copied element by element, so the copy never shares event objects with
    // this holder.
    val copy = MultiTypeHolder((this.primary as com.google.android.gms.internal.measurement.b_2).clone())
    val events = this.thirdValue as ArrayList<*>
    val size = events.size
    var index = 0
    while (index < size) {
      val event = events.get(index) as com.google.android.gms.internal.measurement.b_2
      index++
      (copy.thirdValue as ArrayList<Any?>).add(event.clone())
    }
    return copy
  }

  /**
   * Scans the controllers in array order. The first one whose current value is non-null, passes b
   * and tracks workSpecId is logged as the constraint. The method returns true only when no
   * controller matches.
   */
  fun areConstraintsMet(workSpecId: String): Boolean {
    synchronized(this.thirdValue!!) {
      var constrainingController: ka.b_2? = null
      for (controller in this.secondary as Array<ka.b_2>) {
        val currentValue = controller.d
        if (currentValue != null && controller.b(currentValue) && controller.c.contains(workSpecId)) {
          constrainingController = controller
          break
        }
      }
      if (constrainingController != null) {
        ea.r_2.d().a(
          ja.c_2.a,
          "Work " + workSpecId + " constrained by " + constrainingController.javaClass.simpleName,
        )
      }
      return constrainingController == null
    }
  }

  /**
   * The lazy values are built only when the loader first needs them. The component registry starts
   * with five empty lists.
   */
  fun createImageLoader(): coil.ImageLoader {
    return ta.i_2(
      this.primary as Context,
      this.secondary as eb.c_2,
      lazy(ta.d_2(this, 0)),
      lazy(ta.d_2(this, 1)),
      lazy(h0_2(28)),
      ta.b_2(emptyList(), emptyList(), emptyList(), emptyList(), emptyList()),
      this.thirdValue as jb.h_2,
    )
  }

  /**
   * True only when the node has M set and sits in the measure or place queue; the lookahead queue
   * is not checked.
   */
  fun isExcluded(node: l0_2): Boolean {
    val hasLookaheadRoot = node.M != null
    val queued = ((this.primary as d4.f_2).e as k2).contains(node) ||
      ((this.secondary as d4.f_2).e as k2).contains(node)
    return hasLookaheadRoot && queued
  }

  /**
   * Copies every option and swaps in a 100 ms crossfade factory as the fifth field. It must run
   * before createImageLoader for the loader to use it.
   */
  fun rebuildImageOptions() {
    val factory = coil.transition.CrossfadeTransition.Factory(100)
    val options = this.secondary as eb.c_2
    this.secondary = eb.c_2(
      options.a,
      options.b,
      options.c,
      options.d,
      factory,
      options.f,
      options.g,
      options.h,
      options.i,
      options.j,
      options.k,
      options.l,
      options.m,
      options.n,
      options.o,
    )
  }

  /**
   * A zero width or height becomes -2, WRAP_CONTENT; every other value, including -1, passes
   * through.
   */
  override fun getLayoutParams(): ViewGroup.LayoutParams {
    val button = this.thirdValue as ExtendedFloatingActionButton
    val width = button.g1.let { if (it == 0) -2 else it }
    val height = button.h1.let { if (it != 0) it else -2 }
    return ViewGroup.LayoutParams(width, height)
  }

  /**
   * Same scheme as a(), but with g1, primary.getWidth() and the secondary's width.
   */
  override fun getWidth(): Int {
    val g1: Int = (this.thirdValue as ExtendedFloatingActionButton).g1
    return if (g1 == -1) {
      (this.primary as gw0).getWidth()
    } else if (g1 == 0 || g1 == -2) {
      (this.secondary as x2_2).getWidth()
    } else {
      g1
    }
  }

  /**
   * Any failure except ActionRequiredApiException gives false, the same result as an unsuccessful
   * cancellation.
   */
  suspend fun cancelReservation(): Boolean {
    return try {
      val restClient = (this.primary as sr.b_2) as z_2
      (restClient.withRetry(sr.g_2(restClient, null, 2)) as DocomoBSBicycleReservedCancelResponse).isSuccessful
    } catch (actionRequiredApiException: ActionRequiredApiException) {
      throw actionRequiredApiException
    } catch (e: Exception) {
      e.toString()
      com.google.firebase.perf.metrics.h_2.m()
      false
    }
  }

  /**
   * The encoding context is built before the null check, so a null value writes nothing. The
   * encoder is looked up by exact runtime class, so a subclass without its own entry throws
   * EncodingException.
   */
  @Throws(IOException::class)
  fun encodeTo(o: Any?, stream: ByteArrayOutputStream) {
    val encoders = this.primary as HashMap<*, *>
    val context = pi.g_2(stream, encoders, this.secondary as HashMap<*, *>, this.thirdValue as com.google.firebase.encoders.ObjectEncoder<Any?>)
    if (o == null) {
      return
    }
    val encoder = encoders.get(o.javaClass) as com.google.firebase.encoders.ObjectEncoder<Any?>?
    if (encoder == null) {
      throw EncodingException("No encoder for " + o.javaClass.toString())
    }
    encoder.encode(o, context)
  }

  /**
   * Reads without the lock from the map setThreadLocalValue publishes. It returns null for an
   * unknown thread, the same as a stored null.
   */
  fun getCachedValue(): Any? {
    val threadId = c3.h_2.d()
    if (threadId == c3.n_2.a) {
      return this.thirdValue
    }
    val map = (this.primary as AtomicReference<m_2>).get()
    val index = map.a(threadId)
    if (index >= 0) {
      return map.c[index]
    }
    return null
  }

  /**
   * The access token is loaded on each call. Any failure other than ActionRequiredApiException, or
   * a null response, gives null.
   */
  suspend fun fetchStation(d: String?): Any? {
    try {
      val myRouteApi = this.secondary as n1_2
      val token = (this.thirdValue as c1_2).loadAccessToken() as String
      val response = myRouteApi.fetchPortInfo(token, d)
      if (response != null) {
        return response.toBicyclePortInfo()
      }
      return null
    } catch (actionRequiredApiException: ActionRequiredApiException) {
      throw actionRequiredApiException
    } catch (e: Exception) {
      return null
    }
  }

  fun getBooleanAttr(index: Int, defaultValue: Boolean): Boolean {
    val typedArray = this.secondary as TypedArray
    return typedArray.getBoolean(index, defaultValue)
  }

  fun getColorStateListAttr(index: Int): ColorStateList? {
    val typedArray = this.secondary as TypedArray
    if (typedArray.hasValue(index)) {
      val resourceId = typedArray.getResourceId(index, 0)
      if (resourceId != 0) {
        // A referenced resource is resolved through AppCompatResources.getColorStateList first. If that gives nothing,
        // TypedArray's own lookup is used.
        val colorStateList = AppCompatResources.getColorStateList(this.primary as Context, resourceId)
        if (colorStateList != null) {
          return colorStateList
        }
      }
    }
    return typedArray.getColorStateList(index)
  }

  /**
   * Reuses the converted list while the platform's default LocaleList is the very same object as
   * last time (identity, not equality). Otherwise it converts each locale through its language tag
   * and caches both lists under the lock.
   */
  fun getLocales(): androidx.compose.ui.text.intl.LocaleList {
    val locales = LocaleList.getDefault()
    val current: androidx.compose.ui.text.intl.LocaleList?
    synchronized(this.thirdValue as sk.b_2) {
      current = this.secondary as androidx.compose.ui.text.intl.LocaleList?
      if (current == null || locales !== this.primary as LocaleList?) {
        val size = locales.size()
        val localeList = ArrayList<androidx.compose.ui.text.intl.Locale>(size)
        for (index in 0 until size) {
          localeList.add(androidx.compose.ui.text.intl.Locale(locales.get(index).toLanguageTag()))
        }
        val result = androidx.compose.ui.text.intl.LocaleList(localeList)
        this.primary = locales
        this.secondary = result
        return result
      }
    }
    return current!!
  }

  override fun o(): Int {
    return (this.thirdValue as ExtendedFloatingActionButton).a1
  }

  /**
   * Forwards the result to thirdValue with the fixed first argument true, the stored key string
   * and the stored list.
   */
  override fun p(
    key: String?,
    status: Int,
    error: Throwable?,
    body: ByteArray?,
    headers: Map<String, List<String>>?,
  ) {
    (this.thirdValue as c4_2).x(
      true,
      status,
      error,
      body,
      this.primary as String,
      this.secondary as ArrayList<*>,
      headers,
    )
  }

  fun getDimensionPixelOffsetAttr(index: Int, defaultValue: Int): Int {
    return (this.secondary as TypedArray).getDimensionPixelOffset(index, defaultValue)
  }

  fun getDimensionPixelSizeAttr(index: Int, defaultValue: Int): Int {
    return (this.secondary as TypedArray).getDimensionPixelSize(index, defaultValue)
  }

  /**
   * The Boolean becomes "true", "false" or null before the call. On an ApiException, a payload of
   * the reserved-response type gives its detailCode and msg, or procMsg when msg is null. Any
   * other payload yields only the exception message.
   */
  suspend fun getBicycleReservation(
    s: String?,
    s2: String?,
    s3: String?,
    b: Boolean?,
  ): e0_2 {
    try {
      val restClient = (this.primary as sr.b_2) as z_2
      val boolStr = b?.toString()
      val result = restClient.withRetry(sr.l(restClient, s, s3, s2, boolStr, null, 1)) as e0_2
      val response = result.data as GetDocomoBSBicycleReservedResponse
      val reservation = response.toBicycleReservation()
      return e0_2(true, null, null, reservation, null)
    } catch (actionRequiredApiException: ActionRequiredApiException) {
      throw actionRequiredApiException
    } catch (apiException: ApiException) {
      val payload = apiException.payload
      return if (payload is GetDocomoBSBicycleReservedResponse) {
        val response: BaseResponse = payload
        e0_2(false, response.detailCode, response.msg ?: response.procMsg, null, response.procCode)
      } else {
        e0_2(false, null, apiException.message, null, null)
      }
    }
  }

  suspend fun getUsageInfos(s: String?, s2: String?, s3: String?): Serializable? {
    try {
      val restClient = (this.primary as sr.b_2) as z_2
      val response = restClient.withRetry(sr.k(2, s, s2, s3, null, restClient)) as GetDocomoBSUsageInfosResponse
      // Copying into an ArrayList gives a Serializable result.
      return ArrayList(response.toUsageInfos())
    } catch (actionRequiredApiException: ActionRequiredApiException) {
      throw actionRequiredApiException
    } catch (e: Exception) {
      e.toString()
      com.google.firebase.perf.metrics.h_2.m()
      return null
    }
  }

  /** The bike-share reservation of reserveId as the usage infos give it, once; null when the call fails or holds none. */
  fun getReserveDetail(reserveId: String): kotlinx.coroutines.flow.Flow<app.viewmodel.DocomoUiState?> = kotlinx.coroutines.flow.flow {
    // A failed call yields null infos, so the flow emits null instead of throwing;
    // ActionRequiredApiException still propagates through getUsageInfos.
    val infos = getUsageInfos("", "", reserveId) as List<os.UsageInfo>?
    emit(infos?.firstOrNull { it.reserveId == reserveId }?.let { app.viewmodel.DocomoUiState(it) })
  }

  /**
   * Kind 9 prints only the parts that are non-null. Example: a uri and an action give
   * "NavDeepLinkRequest{ uri=… action=… }"; every other kind uses Any.toString.
   */
  override fun toString(): String {
    when (this.kind) {
      9 -> {
        val mimeType = this.thirdValue as String?
        val action = this.secondary as String?
        val builder = StringBuilder("NavDeepLinkRequest{")
        val uri = this.primary as Uri?
        if (uri != null) {
          builder.append(" uri=")
          builder.append(uri.toString())
        }
        if (action != null) {
          builder.append(" action=")
          builder.append(action)
        }
        if (mimeType != null) {
          builder.append(" mimetype=")
          builder.append(mimeType)
        }
        return builder.append(" }").toString()
      }
      else -> return super.toString()
    }
  }

  fun getDrawableAttr(index: Int): Drawable? {
    val typedArray = this.secondary as TypedArray
    if (typedArray.hasValue(index)) {
      val resourceId = typedArray.getResourceId(index, 0)
      if (resourceId != 0) {
        // A referenced resource is loaded through AppCompatResources and skips TypedArray's own drawable lookup.
        return AppCompatResources.getDrawable(this.primary as Context, resourceId)
      }
    }
    return typedArray.getDrawable(index)
  }

  /**
   * Unlike getDrawableAttr, this gives null when the attribute holds no resource reference. The
   * lookup runs while holding the drawable manager's lock.
   */
  fun getDrawableIfKnownAttr(index: Int): Drawable? {
    if ((this.secondary as TypedArray).hasValue(index)) {
      val resourceId = (this.secondary as TypedArray).getResourceId(index, 0)
      if (resourceId != 0) {
        val drawableManager = w_2.a()
        val context = this.primary as Context
        val drawable = synchronized(drawableManager) {
          drawableManager.a.d(context, resourceId, true)
        }
        return drawable
      }
    }
    return null
  }

  /**
   * Gives the first visible page index minus beyondViewportPageCount, floored at 0, or -1 when
   * nothing is visible. Example: first visible 1 with beyond 2 gives 0.
   */
  fun getScrollOffset(): Int {
    if (getLayoutInfo().visiblePagesInfo.isEmpty()) {
      return -1
    }
    val index = (getLayoutInfo().visiblePagesInfo.first() as androidx.compose.foundation.pager.PageInfo).index.toLong() - getLayoutInfo().beyondViewportPageCount
    return (if (index < 0L) 0L else index).toInt()
  }

  /**
   * Reads attribute index 4; -1.0 comes back when it has no value.
   */
  fun getFloatAttr(): Float {
    val typedArray = this.secondary as TypedArray
    return typedArray.getFloat(4, -1.0f)
  }

  /**
   * One TypedValue is created lazily and reused by later calls. A restricted context, or an
   * attribute without a resource id, gives null.
   */
  fun getFontAttr(index: Int, style: Int, fontCallback: ResourcesCompat.FontCallback?): Typeface? {
    val resourceId = (this.secondary as TypedArray).getResourceId(index, 0)
    if (resourceId != 0) {
      if ((this.thirdValue as TypedValue?) == null) {
        this.thirdValue = TypedValue()
      }
      val context = this.primary as Context
      val typedValue = this.thirdValue as TypedValue
      if (!context.isRestricted) {
        return w5.i_2.a(context, resourceId, typedValue, style, fontCallback, true, false)
      }
    }
    return null
  }

  fun hasItems(): Boolean {
    return !getLayoutInfo().visiblePagesInfo.isEmpty()
  }

  companion object {
    @JvmField
    var instance: MultiTypeHolder? = null

    /**
     * The TypedArray comes from obtainStyledAttributes, so the caller must finish with
     * recycleAttributes.
     */
    @JvmStatic
    fun obtainAttributes(context: Context, set: AttributeSet?, attrs: IntArray): MultiTypeHolder {
      return MultiTypeHolder(context, context.obtainStyledAttributes(set, attrs))
    }

    @JvmStatic
    fun obtainAttributesWithStyle(
      context: Context,
      set: AttributeSet?,
      attrs: IntArray,
      defStyleAttr: Int,
    ): MultiTypeHolder {
      return MultiTypeHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
    }

    @JvmStatic
    fun getAppSetPreferences(context: Context): SharedPreferences {
      // Every App Set read and write goes through this one private preferences file.
      return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
    }

    @JvmStatic
    @Throws(AppSetStorageException::class)
    fun recordAppSetIdUsage(context: Context) {
      val preferences = getAppSetPreferences(context)
      // The stored value is wall-clock milliseconds.
      val currentTimeMillis = System.currentTimeMillis()
      // commit() writes synchronously, so a failed write is reported here as AppSetStorageException and not lost.
      if (!preferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
        Log.e("AppSet", "Failed to store app set ID last used time for App " + context.packageName)
        throw AppSetStorageException("Failed to store the app set ID last used time.")
      }
    }
  }
}
