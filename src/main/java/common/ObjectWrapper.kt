/*
 * Holds one untyped target and implements many unrelated callback interfaces. Each callback casts
 * target to the type it needs and forwards to it, so only the callbacks matching the stored type
 * can run without a ClassCastException. The constructor that ran decides what target holds: a JSON
 * parameter object, a LinkedHashSet, an a_2 holder, a GuardedPair, a lazy provider or any value
 * passed in. The longer paths wire a camera preview surface, emit a text field with a placeholder,
 * open cascading submenus after a hover delay, and open a web socket through the lazy provider.
 */
package common

import android.graphics.Rect
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Rational
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.camera.core.impl.CameraInternal
import androidx.work.impl.WorkDatabase
import callbacks.CancelListener
import callbacks.ResultCallback
import camera.ChildFragmentCollector
import camera.PlaceSearchHandler
import com.google.android.gms.internal.ads.bf_2
import com.google.android.gms.internal.ads.ds_2
import com.google.android.gms.internal.ads.om0
import com.google.android.gms.internal.ads.qc_2
import com.google.android.gms.internal.ads.w7_2
import com.google.android.gms.internal.ads.xe_2
import com.google.android.gms.internal.ads.zzaqj
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import app.ui3.AppComponents
import app.dispatch4.ComposableLambda
import runtime.snapshot.ComposeUtils
import compose.Composer
import compose.CompositionOwner
import coroutines.Deferreds
import coroutines.Scopes
import events.Event
import events.EventSink
import flow.AbortException
import flow.OwnerReference
import handlers.CloseHandler
import http.HeaderUtils
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import lambdas.TripleArgCallback
import app.compose.util.BoxKt
import app.compose.util.SizeModifiers
import listeners.ListenerCallback
import listeners.ListenerRegistry
import listeners.Waiter
import locks.GuardedPair
import logging.ListenerHolder
import app.ui.compose4.ColorScheme
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.ContentLambda
import app.ui.compose4.Typography
import app.ui.compose4.TypographyLocal
import menu.CascadingMenuInfo
import menu.CascadingMenuPopup
import menu.MenuBuilder
import menu.MenuItemImpl
import net.obderia.ObjectBuilder
import network.WebSocketFactory
import node.ComposeNodeFactories
import observers.StateObserver
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.helpers.a_2
import camera.permission.PermissionHandler
import camera.permission.PermissionState
import preview.PreviewView
import preview.PreviewViewImplementation
import preview.StreamState
import preview.SurfaceViewImplementation
import preview.TextureViewImplementation
import providers.LazyProvider
import routes.CollectRouteMapStateBlock
import runnables.DeferredCall
import scopes.ScopedTask
import support.AdFlags
import support.RequestBuilder
import app.textfield.TextFieldState
import textfield.TextInputListener
import theme.Alpha
import threads.ThreadChecks
import ui.modifier.Alignment
import ui.Modifier2
import ui.ModifierMaterializer
import util.Channels
import util.DebugLog
import app.ui7.StringResources
import websocket.ChannelWebSocketListener
import websocket.WebSocketConnection

class ObjectWrapper : TextInputListener, ResultCallback, MenuItemHoverListener, PermissionHandler,
    ListenerHolder, EventSink, w7_2, CollectRouteMapStateBlock, ChildFragmentCollector,
    OnCompleteListener<Any?> {
    @JvmField
    var target: Any? = null

    constructor(workDatabase: WorkDatabase) {
        this.target = workDatabase
    }

    /**
     * Codes 14, 18 and 21 each pick a target type. Any other value, including 0 or a negative one,
     * builds a GuardedPair whose two OwnerReference slots both point back at this wrapper and
     * share one ReentrantLock.
     */
    constructor(i: Int) {
        when (i) {
            14 -> {
                ThreadLocal<Any>()
                this.target = a_2()
            }
            18 -> {
                // YouTube player parameters
                val json = JSONObject()
                // target is assigned before the first putJsonValue call because that helper casts
                // target to JSONObject. Keys are then added in the order listed.
                this.target = json
                putJsonValue(0, "autoplay")
                putJsonValue(0, "controls")
                putJsonValue(1, "enablejsapi")
                putJsonValue(0, "fs")
                try {
                    json.put("origin", "https://www.youtube.com")
                } catch (e: JSONException) {
                    // The checked JSONException is rethrown unchecked, so code 18 either yields
                    // the complete parameter set or fails construction.
                    throw RuntimeException("Illegal JSON value origin: https://www.youtube.com")
                }
                putJsonValue(0, "rel")
                putJsonValue(0, "showinfo")
                putJsonValue(3, "iv_load_policy")
                putJsonValue(1, "modestbranding")
                putJsonValue(0, "cc_load_policy")
            }
            21 -> this.target = LinkedHashSet<Any>()
            else -> {
                val pair = GuardedPair(0)
                pair.first = OwnerReference(this)
                pair.second = OwnerReference(this)
                pair.lock = ReentrantLock()
                this.target = pair
            }
        }
    }

    constructor() {
    }

    constructor(webSocketFactory: ObjectBuilder) {
        // Two LazyProvider layers wrap the builder. Kotlin lazy defers running them until
        // requestWithHeaders reads value, and the default synchronized mode runs the provider at
        // most once.
        val provider = LazyProvider(webSocketFactory, 16)
        this.target = lazy(LazyProvider(provider, 17))
    }

    constructor(value: Any?) {
        this.target = value
    }

    override fun handleTicketEvent(event: Event) {
        // Needs a CatalogTicketFragment target and passes the event's actorFocus to the fragment's
        // static suggestPermit.
        CatalogTicketFragment.suggestPermit(target as CatalogTicketFragment, event.actorFocus)
    }

    override fun doNothing() {
    }

    /**
     * Removes only messages whose token is this menu. onItemHoverEnter uses the same token, so
     * leaving an item cancels its pending submenu task and leaves other menus' tasks alone.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as CascadingMenuPopup).subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Does nothing when no map is stored. Otherwise it empties the stored map and then removes it
     * from the a_2 target.
     */
    override fun clear() {
        val threadLocal = target as a_2
        val map = threadLocal.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            threadLocal.remove()
        }
    }

    override fun onCanceled2(value: Any?) {
        (target as CancelListener).onCanceled()
    }

    override fun getTarget(): PermissionState {
        return target as PermissionState
    }

    /**
     * Stores a HashMap copy, so later changes to the caller's map are not seen. A null argument
     * stores null rather than calling remove.
     */
    override fun setThreadValues(map: Map<*, *>?) {
        val copy = if (map != null) HashMap<Any?, Any?>(map) else null
        (target as a_2).set(copy)
    }

    /**
     * Cancels every pending message on the handler and finds the hovered menu among showingMenus
     * by identity. It then posts a qc_2 task for 200 ms later, carrying the following menu entry,
     * the item and the menu.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItemImpl) {
        val popup = target as CascadingMenuPopup
        val handler: Handler = popup.subMenuHoverHandler
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = 0
        while (true) {
            // If the loop ends without a match, index becomes -1, and a menu that is not currently
            // showing gets no delayed task.
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as CascadingMenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // Steps to the entry after the hovered menu. If the hovered menu is the last of three
        // showing menus (index 2), index becomes 3, which equals size, so nextInfo is null.
        index++
        val nextInfo = if (index < showingMenus.size) showingMenus[index] as CascadingMenuInfo else null
        // postAtTime measures against the uptime clock, hence uptimeMillis. The menu doubles as
        // the message token.
        handler.postAtTime(qc_2(this, nextInfo, item, menu, 13, false), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun h(zzaqj: zzaqj) {
        (target as ds_2).c(zzaqj)
    }

    /**
     * Emits a full-width Box node around innerTextField. While the field's text is empty, it also
     * shows the ma_type_message string in the theme's highlight color with body1 style.
     * Restart-group bookkeeping lets the body be skipped and later re-run through the
     * ContentLambda registered at the end.
     */
    override fun renderInnerTextField(innerTextField: ComposableLambda, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1012703833)
        // Adds bit 32 when the composer reports this wrapper as changed and bit 16 otherwise,
        // keeping the incoming changed bits.
        val dirty = changed or (if (composer.changed(this)) 32 else 16)
        // After masking dirty with 0x13, the value 18 is the only one treated as skippable; any
        // other result emits the node.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = Modifier2.EMPTY
            val fillModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
            val textFieldState = target as TextFieldState
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.topStart, false)
            val hashCode = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = ModifierMaterializer.materialize(fillModifier, composer)
            val nodeFactory = ComposeNodeFactories.nodeFactory
            // A node is created only while inserting. On recomposition the existing node is
            // reused, and the set calls below update it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeUtils.set(measurePolicy, ComposeNodeFactories.setMeasurePolicy, composer)
            ComposeUtils.set(localMap, ComposeNodeFactories.setCompositionLocalMap, composer)
            ComposeUtils.set(hashCode, ComposeNodeFactories.setCompositeKeyHash, composer)
            ComposeUtils.initialize(ComposeNodeFactories.applyOnInit, composer)
            ComposeUtils.set(materializedModifier, ComposeNodeFactories.setModifier, composer)
            // The inner field is emitted before the placeholder, so both are children of the same
            // Box, in that order.
            innerTextField.invoke(composer, 6)
            // Placeholder shown while the field is empty
            if (textFieldState.currentValue().text.length == 0) {
                // The two branches use distinct replace-group keys, so the placeholder's slots
                // stay separate from the empty branch when the text flips between empty and
                // non-empty.
                composer.startReplaceGroup(-1516984513)
                val text = StringResources.stringResource(R.string.ma_type_message, composer)
                val color = Alpha.highlightArgb(composer.consume(ColorSchemeLocal.localColorScheme) as ColorScheme)
                val textStyle = (composer.consume(TypographyLocal.localTypography) as Typography).body1
                AppComponents.StyledText(text, SizeModifiers.fillMaxWidth(modifier, 1.0f), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528)
            } else {
                composer.startReplaceGroup(-1520203615)
            }
            // Closes the replace group, then the reusable node opened above.
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda is given the original changed value, not dirty.
            scope.block = ContentLambda(this, innerTextField, changed, 24)
        }
    }

    /**
     * Returns a fresh HashMap, so the caller may modify it without touching the stored map.
     * Returns null when nothing is stored.
     */
    override fun copyThreadValues(): Map<*, *>? {
        val map = (target as a_2).get() as Map<*, *>?
        if (map != null) {
            return HashMap<Any?, Any?>(map)
        }
        return null
    }

    override fun onSurfaceRequested(surfaceRequest: PlaceSearchHandler) {
        // A request arriving off the main thread is re-posted to the view's main executor, so the
        // rest of this method always runs on the main thread.
        if (!ThreadChecks.isMainThread()) {
            (target as PreviewView).context.mainExecutor.execute(DeferredCall(7, this, surfaceRequest))
            return
        }
        DebugLog.debug("PreviewView", "Surface requested by Preview.")
        val camera: CameraInternal = surfaceRequest.camera
        (target as PreviewView).cameraInfoInternal = camera.getCameraInfoInternal()
        val meteringPointFactory = (target as PreviewView).meteringPointFactory
        val sensorRect: Rect = camera.getCameraControlInternal().getSensorRect()
        val width = sensorRect.width()
        val height = sensorRect.height()
        Rational(width, height)
        synchronized(meteringPointFactory) {
            meteringPointFactory.sensorRect = sensorRect
        }
        surfaceRequest.setTransformationInfoListener((target as PreviewView).context.mainExecutor, TripleArgCallback(this, camera, surfaceRequest, 8))
        val previewView = target as PreviewView
        val currentImplementation = previewView.implementation
        val implementationMode = previewView.implementationMode
        // Replace the implementation unless the current surface view one can be reused
        if (currentImplementation !is SurfaceViewImplementation || PreviewView.shouldUseTextureView(surfaceRequest, implementationMode)) {
            val view = target as PreviewView
            val newImplementation: PreviewViewImplementation
            if (PreviewView.shouldUseTextureView(surfaceRequest, view.implementationMode)) {
                val owner = target as PreviewView
                val transform = owner.previewTransform
                val textureImplementation = TextureViewImplementation(owner, transform)
                newImplementation = textureImplementation
                // A new texture implementation starts marked as attached, with an empty
                // frame-completer reference.
                textureImplementation.isSurfaceTextureDetachedFromView = false
                textureImplementation.nextFrameCompleter = AtomicReference()
            } else {
                val owner = target as PreviewView
                val transform = owner.previewTransform
                newImplementation = SurfaceViewImplementation(owner, transform)
            }
            view.implementation = newImplementation
        }
        val cameraInfo = camera.getCameraInfoInternal()
        val streamView = target as PreviewView
        val streamStateLiveData = streamView.previewStreamState
        val implementation = streamView.implementation
        // The observer captures the camera info, the stream-state live data and the implementation
        // chosen above. Its state is seeded from the live data's current value under its own lock
        // before the observer is registered.
        val observer = StateObserver()
        observer.flag = false
        observer.first = cameraInfo
        observer.second = streamStateLiveData
        observer.third = implementation
        synchronized(observer) {
            observer.state = streamStateLiveData.currentValue() as StreamState
        }
        (target as PreviewView).activeStreamStateObserver.set(observer)
        camera.getCameraState().addObserver((target as PreviewView).context.mainExecutor, observer)
        (target as PreviewView).implementation.onSurfaceRequested(surfaceRequest, TripleArgCallback(this, observer, camera, 9))
        val hostView = target as PreviewView
        // indexOfChild returns -1 when the overlay is not yet a child, so the overlay view is
        // added at most once.
        if (hostView.indexOfChild(hostView.overlayView) == -1) {
            val parent = target as PreviewView
            parent.addView(parent.overlayView)
        }
    }

    /**
     * Puts the int under key s. It needs a JSONObject target, such as the one built for code 18,
     * and any JSONException becomes a RuntimeException naming the key and value.
     */
    fun putJsonValue(i: Int, s: String) {
        try {
            (this.target as JSONObject).put(s, i)
        } catch (e: JSONException) {
            throw RuntimeException("Illegal JSON value " + s + ": " + i)
        }
    }

    /**
     * If the behavior allows dismissal, the view is shifted a full width sideways, made
     * transparent, reported to the dismiss listener, and true is returned. Otherwise the view is
     * untouched and false is returned.
     */
    override fun slideOutView(view: View): Boolean {
        val swipeDismissBehavior = target as SwipeDismissBehavior<*>
        val canSwipe = swipeDismissBehavior.canSwipeDismissView(view)
        var isRtl = 0
        if (canSwipe) {
            // A layoutDirection of 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.layoutDirection == 1) {
                isRtl = 1
            }
            val swipeDirection = swipeDismissBehavior.swipeDirection
            // Direction 0 in RTL, or direction 1 in LTR, moves the view left; every other
            // combination moves it right. For example, a 300-pixel-wide view with direction 0 in
            // LTR gets an offset of +300.
            val offset = if (swipeDirection == 0 && isRtl != 0 || swipeDirection == 1 && isRtl == 0) -view.width else view.width
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            val listener = swipeDismissBehavior.listener
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    /**
     * Runs a ScopedTask built from this wrapper, i and function through Scopes.coroutineScope. Any
     * exception that is not an AbortException propagates unchanged.
     */
    suspend fun runSafely(i: Int, function: Function1<*, *>) {
        try {
            Scopes.coroutineScope(ScopedTask(this, i, function, null))
        } catch (e: AbortException) {
            // Only aborts raised by this owner are swallowed
            if (e.owner !== this) {
                throw e
            }
        }
    }

    /**
     * Builds a request for URL s with headers converted from list, then opens a web socket through
     * the lazily created factory. Its listener feeds a channel created with capacity
     * Int.MAX_VALUE. A WebSocketConnection pairing the channel and socket is returned only after
     * opening succeeds.
     */
    suspend fun requestWithHeaders(s: String, list: List<*>): Any {
        val channel = Channels.channel(Int.MAX_VALUE, 6, null)
        val opened = Deferreds.completableDeferred()
        val builder = RequestBuilder(10)
        builder.url(s)
        val headers = HeaderUtils.toHeaders(list)
        builder.headers = headers.newBuilder()
        val request = builder.build()
        val factory = (target as Lazy<*>).value as WebSocketFactory
        val listener = ChannelWebSocketListener(opened, channel)
        val webSocket = (factory as ObjectBuilder).newWebSocket(request, listener)
        // Registers a CloseHandler holding the socket, to run when the channel is closed.
        channel.invokeOnClose(CloseHandler(webSocket, 13))
        // Suspends until the listener completes opened. The close handler is attached before
        // that.
        try {
            opened.await()
        } catch (e: Throwable) {
            // On any failure or cancellation while waiting, the channel is closed with that cause,
            // which runs the registered close handler, and then the error is rethrown.
            channel.close(e)
            throw e
        }
        return WebSocketConnection(channel, webSocket)
    }

    fun checkOwner() {
        target as CompositionOwner
    }

    /**
     * Installs the callback first, then notifies each queued waiter once and empties the queue, so
     * waiters added afterwards are not notified here. pending is reset to null.
     */
    fun setListenerAndNotify(callback: ListenerCallback) {
        val registry = target as ListenerRegistry
        registry.callback = callback
        val iterator = registry.waiters.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as Waiter).notifyReady()
        }
        registry.waiters.clear()
        registry.pending = null
    }

    /**
     * Resumes the stored continuation with Unit whatever the task's outcome, without reading its
     * result or exception. A second resume of the same continuation throws IllegalStateException.
     */
    override fun onComplete(it: Task<Any?>) {
        (target as Continuation<Unit>).resume(Unit)
    }

    /**
     * Stores a non-empty ad id in observer.first unless the bf_2.U9 flag reads true, then maps the
     * event code to a named notification. Code 8157 clears first, second and flag instead, and
     * unlisted codes do nothing.
     */
    fun onLmdOverlayEvent(om: om0) {
        val observer = target as StateObserver
        val adId = om.b
        val code = om.a
        if (!TextUtils.isEmpty(adId)) {
            val flag: xe_2 = bf_2.U9
            if (!(AdFlags.INSTANCE.values.read(flag) as Boolean)) {
                observer.first = adId
            }
        }
        when (code) {
            8152 -> observer.notifyEvent("onLMDOverlayOpened", HashMap<String, String>())
            8153 -> observer.notifyEvent("onLMDOverlayClicked", HashMap<String, String>())
            8155 -> observer.notifyEvent("onLMDOverlayClose", HashMap<String, String>())
            8157 -> {
                observer.first = null
                observer.second = null
                observer.flag = false
            }
            // The three failure codes share one event name, and each passes its own code as the
            // error value; for example, 8161 sends error=8161.
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map["error"] = code.toString()
                observer.notifyEvent("onLMDOverlayFailedToOpen", map)
            }
            else -> {
            }
        }
    }
}
