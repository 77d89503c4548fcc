/*
 * Implements a single zero-argument function whose body is chosen by the integer kind, so one
 * class can stand in for many small callbacks, each built with its own target and argument. Most
 * kinds resolve a ViewModel provider factory for a fragment or dialog. The other kinds forward
 * input events, sync layer shape and clip state, refresh node bounds on a selection view after a
 * drag value moves, remove listeners, run an update hook, compute fallback bounds, or launch a
 * coroutine. State across calls lives in the targets and arguments and, for kind 2, in a shared
 * layer scope. Every branch casts blindly, so the caller must pair each kind with the right target
 * and argument types when building the instance.
 */
package app.about.compose

import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import animation.SessionUpdateLambda
import com.google.firebase.messaging.CallbackRegistry
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import geometry.Bounds
import graphics.LayerScope
import zallato.`fun`.myroute.feature.initial.InitialFragment
import zallato.`fun`.myroute.feature.inquiry.InquiryChatFragment
import zallato.`fun`.myroute.feature.ticket.paymentServiceOpening.PaymentServiceOpeningFragment
import zallato.`fun`.myroute.feature.ticket.threeDSecure.Ticket3dsWebViewFragment
import zallato.`53`.JaltaVikFragment
import zallato.`53`.JaltaVikWebViewFragment
import zallato.`54`.CountryCodeSelectFragment
import zallato.`54`.MobileAuthenticationFragment
import zallato.`fun`.myroute.view.fragment.account.push.PushSettingFragment
import zallato.`56`.AccountWithdrawalDialog
import zallato.`56`.AdditionalAgreementFragment
import zallato.`56`.EmailAuthCodeFragment
import zallato.`56`.EmailChangeFragment
import zallato.`56`.RegistrationInfoFragment
import zallato.`56`.RegistrationPhoneNumberFragment
import zallato.`56`.ResidenceChangeFragment
import zallato.`56`.SMSAuthCodeFragment
import zallato.`56`.TwoStepVerificationFragment
import zallato.`57`.BenefitDetailDeepLinkFragment
import app.lifecycle.ext.DisposableBag
import listeners.Callback
import app.modifier.MeasureScopeHolder
import app.modifier.ProviderHost
import node.LayoutCoordinator
import app.ui3.LifecycleEventHandler
import app.callbacks3.AttachStateListener
import app.callbacks3.ComposeHostView
import app.callbacks3.DragState
import app.callbacks3.InputInterceptor
import app.callbacks3.SelectionView
import platform.ViewAttachListener
import semantics.NodeSnapshot
import shapes.BoundsFactory
import ticket.detail.ResumableTask
import units.SizeConversions

// Function0 whose behaviour is selected by [kind]; [target] and [argument] are the captured values.
class LambdaDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Function0<Any?> {
    /**
     * The result depends on the kind: a provider factory for the factory kinds, Bounds or null for
     * kind 28, and whatever the handler returns for kinds 7 and 8. All other kinds return Unit.
     * Any kind outside 0 to 28 falls to the else branch, which launches a ResumableTask wrapping
     * the argument in the target CoroutineScope. A mismatched target or argument fails with
     * ClassCastException at the cast inside invoke, not when the instance is built.
     */
    override fun invoke(): Any? = when (kind) {
        // Reading the lazy value creates the owner on first use. If that owner implements
        // HasDefaultViewModelProviderFactory, its own factory is used; otherwise the target
        // fragment's default factory is used. Kinds 1, 4 to 6 and 13 to 26 repeat this pattern
        // with a different target class.
        0 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as JaltaVikFragment).defaultViewModelProviderFactory }
        1 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as JaltaVikWebViewFragment).defaultViewModelProviderFactory }
        // The target lambda fills the shared layer scope first, so the comparisons below see the
        // current shape and clip rather than stale ones.
        2 -> { val tgt = target as Function1<LayerScope, Unit>; 
            val ds = LayoutCoordinator.sharedLayerScope; 
            tgt.invoke(ds); 
            val lc = argument as LayoutCoordinator; 
            // On the first call the shape and clip are recorded and initialized is set, with no
            // notification. Later, if clip is true in both calls and the shape changes,
            // onShapeChanged fires. If clip is false in both calls, a new shape is only recorded.
            // Once initialized, a clip toggle always notifies.
            val sizeChanged = lc.lastShape != ds.shape; 
            val oldPusher = lc.lastClip; 
            val pusherChanged = oldPusher != ds.clip; 
            if (sizeChanged || pusherChanged) { lc.lastShape = ds.shape; lc.lastClip = ds.clip; if (lc.initialized) { if (pusherChanged || (ds.clip && sizeChanged)) { lc.element.onShapeChanged() } } }; 
            // The outline is rebuilt on every call from the current shape, size, direction and
            // density, whether or not anything changed.
            lc.initialized = true; ds.outline = ds.shape.createOutline(ds.size, ds.direction, ds.density); Unit }
        // Adds the callback to the registry's LinkedHashSet, so a callback already present is not
        // added twice and insertion order is kept.
        3 -> { ((target as CallbackRegistry).callbacks as java.util.LinkedHashSet<Callback>).add(argument as Callback); Unit }
        4 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as InitialFragment).defaultViewModelProviderFactory }
        5 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as CountryCodeSelectFragment).defaultViewModelProviderFactory }
        6 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as MobileAuthenticationFragment).defaultViewModelProviderFactory }
        // Both input kinds hand the event to static handlers on InputInterceptor and return their
        // result unchanged.
        7 -> InputInterceptor.handleKeyEvent(target as InputInterceptor, argument as KeyEvent)
        8 -> { val ev = argument as MotionEvent; InputInterceptor.handleMotionEvent(ev, target as InputInterceptor) }
        // Compares the tracked horizontal and vertical values against the last ones seen, and on
        // any movement refreshes the selection view's nodes.
        9 -> { val sv = argument as SelectionView; val dh = target as DragState; 
            val wSrc = dh.horizontalSource; 
            val hSrc = dh.verticalSource; 
            val choiceVal = dh.lastHorizontal; 
            val leftImage = dh.lastVertical; 
            // Each delta is the provider's current value minus the last recorded one, or zero when
            // either is missing. Example: a last horizontal value of 10f and a provider value of
            // 12.5f give dx 2.5f, which triggers a refresh. On the first call the last value is
            // null, so nothing refreshes, but the value is still recorded below.
            val dx = if (wSrc != null && choiceVal != null) (wSrc.valueProvider.invoke() as Number).toFloat() - choiceVal else 0f; 
            val dy = if (hSrc != null && leftImage != null) (hSrc.valueProvider.invoke() as Number).toFloat() - leftImage else 0f; 
            // Only a nonzero delta on either axis triggers the refresh; the drag's node id is
            // first mapped to the view's virtual id.
            if (dx != 0f || dy != 0f) { val bo = sv.toVirtualId(dh.nodeId); 
                // The start and end node bounds are pushed to their info objects. An
                // IllegalStateException thrown there is swallowed, so the invalidate and the node
                // update still run.
                run { val start = sv.nodeMap().get(sv.startId) as NodeSnapshot?; if (start != null) { try { val bridge = sv.startInfo; if (bridge != null) { bridge.info.setBoundsInScreen(sv.boundsOf(start)) } } catch (ise: IllegalStateException) { /* ignored */ Unit } } }; 
                run { val endSnap = sv.nodeMap().get(sv.endId) as NodeSnapshot?; if (endSnap != null) { try { val bridge = sv.endInfo; if (bridge != null) { bridge.info.setBoundsInScreen(sv.boundsOf(endSnap)) } } catch (ise: IllegalStateException) { /* ignored */ Unit } } }; 
                sv.view.invalidate(); 
                // The dragged node gets the current sources stored under its virtual id, followed
                // by a change notice. A missing snapshot, ref or node skips only this block.
                run { val snap = sv.nodeMap().get(bo) as NodeSnapshot?; 
                    val ref = snap?.ref ?: return@run; 
                    val node = ref.node ?: return@run; 
                    if (wSrc != null) sv.horizontalSources.set(bo, wSrc); 
                    if (hSrc != null) sv.verticalSources.set(bo, hSrc); 
                    sv.notifyNodeChanged(node) }; 
                Unit }; 
            // The last values are stored after every call, even with no movement, so the next call
            // measures its delta from here.
            wSrc?.let { dh.lastHorizontal = it.valueProvider.invoke() as Float? }; 
            hSrc?.let { dh.lastVertical = it.valueProvider.invoke() as Float? }; 
            Unit }
        // Kinds 10 to 12 detach a listener or handler from its host and return Unit.
        10 -> { (target as ComposeHostView).removeOnAttachStateChangeListener(argument as AttachStateListener); Unit }
        11 -> { (target as ComposeHostView).removeOnAttachStateChangeListener(argument as ViewAttachListener); Unit }
        12 -> { (target as DisposableBag).remove(argument as LifecycleEventHandler); Unit }
        13 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as InquiryChatFragment).defaultViewModelProviderFactory }
        14 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as PaymentServiceOpeningFragment).defaultViewModelProviderFactory }
        15 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as PushSettingFragment).defaultViewModelProviderFactory }
        16 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as AccountWithdrawalDialog).defaultViewModelProviderFactory }
        17 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as AdditionalAgreementFragment).defaultViewModelProviderFactory }
        18 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as EmailAuthCodeFragment).defaultViewModelProviderFactory }
        19 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as EmailChangeFragment).defaultViewModelProviderFactory }
        20 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as RegistrationInfoFragment).defaultViewModelProviderFactory }
        21 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as RegistrationPhoneNumberFragment).defaultViewModelProviderFactory }
        22 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as ResidenceChangeFragment).defaultViewModelProviderFactory }
        23 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as SMSAuthCodeFragment).defaultViewModelProviderFactory }
        24 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as TwoStepVerificationFragment).defaultViewModelProviderFactory }
        25 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as Ticket3dsWebViewFragment).defaultViewModelProviderFactory }
        26 -> { val vm = argument as Lazy<ViewModelStoreOwner>; 
            val owner = vm.value; 
            (if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory() else null) ?: (target as BenefitDetailDeepLinkFragment).defaultViewModelProviderFactory }
        // Passes the measure-scope holder to whatever onUpdate hook the host holds at call time.
        27 -> { (target as ProviderHost).onUpdate.invoke(argument as MeasureScopeHolder); Unit }
        // A non-null result from the optional callback is returned as is. Otherwise the bounds
        // start at offset 0L and take the coordinator's measured size, but only if its head node
        // is attached. A detached node, or a null callback result with a detached node, gives
        // null.
        28 -> { val cb = target as Function0<Any?>?
            val custom = cb?.invoke() as Bounds?
            if (custom != null) custom else {
                val coord = argument as LayoutCoordinator
                val hit = if (coord.headNode().attached) coord else null
                if (hit != null) BoundsFactory.create(0L, SizeConversions.toSize(hit.measuredSize)) else null } }
        else -> { CoroutineLauncher.launch(target as CoroutineScope, null, null, ResumableTask(argument as SessionUpdateLambda, null, 8), 3); Unit }
    }
}
