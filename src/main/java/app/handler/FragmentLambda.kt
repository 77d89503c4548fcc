/*
 * Packs many small zero-argument callbacks into one class, where kind picks the branch and target
 * is cast to whatever that branch needs. Depending on kind, a branch hands back the target
 * fragment, calls a nested FragmentLambda and checks that its result is a ViewModelStoreOwner, or
 * reads a dialog's arguments. Other branches force a node to remeasure, cancel an input session
 * scope, compute view bounds, enter a managed-values store once, or report whether a popup can be
 * positioned. A target that does not match its kind fails with ClassCastException.
 */
package app.handler

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.callbacks3.BoundsRect
import app.callbacks3.ManagedValuesHolder
import app.callbacks3.TextInputSession
import app.callbacks3.ViewBoundsUtil
import app.callbacks3.ViewHolderRef
import app.core2.DisplayScaling
import app.core2.IntSizeToSize
import app.coroutines.CoroutineScopes
import app.lifecycle.ext.OwnerProducer
import app.popup.PopupContentHolder
import app.runtime.RuntimeChecks
import app.store.ManagedValuesStore
import app.ui.density.IntSizeUtils
import zallato.`fun`.myroute.feature.base.view.fragment.common.AlertDialog
import zallato.`fun`.myroute.feature.base.view.fragment.common.AlertWithTitleIconDialog
import zallato.`fun`.myroute.feature.base.view.fragment.common.CommonImagePopupDialog
import zallato.`fun`.myroute.feature.base.view.fragment.common.CustomLayoutDialog
import zallato.`fun`.myroute.feature.initial.InitialFragment
import zallato.`fun`.myroute.feature.webview.toyotaAgreement.ToyotaTermsAgreementWebViewFragment
import zallato.`52`.MySpotFragment
import zallato.`52`.OutingSettingFragment
import zallato.`52`.SpecialCouponFragment
import zallato.`53`.JaltaVikFragment
import zallato.`53`.JaltaVikWebViewFragment
import zallato.`54`.CountryCodeSelectFragment
import zallato.`54`.MobileAuthenticationFragment
import kotlin.jvm.internal.Lambda
import ui.geometry.Rect2
import ui.node.MeasureNode

class FragmentLambda(
    private val target: Any?,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Throws IllegalStateException instead of returning null, so branches 7 to 10 always yield a
     * Bundle.
     */
    private fun argumentsOf(fragment: Fragment): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException(
                "Fragment $fragment has null arguments",
            )
    }

    override fun invoke(): Any? = when (kind) {
        0 -> (target as OwnerProducer).invoke() as ViewModelStoreOwner
        1 -> target as MySpotFragment
        // Chains through another FragmentLambda; the cast throws ClassCastException if its result
        // is not a ViewModelStoreOwner. Kinds 4, 6, 12, 14, 16, 20, 22 and 24 do the same.
        2 -> (target as FragmentLambda).invoke() as ViewModelStoreOwner
        3 -> target as OutingSettingFragment
        4 -> (target as FragmentLambda).invoke() as ViewModelStoreOwner
        5 -> target as SpecialCouponFragment
        6 -> (target as FragmentLambda).invoke() as ViewModelStoreOwner
        7 -> argumentsOf(target as AlertDialog)
        8 -> argumentsOf(target as AlertWithTitleIconDialog)
        9 -> argumentsOf(target as CommonImagePopupDialog)
        10 -> argumentsOf(target as CustomLayoutDialog)
        11 -> target as ToyotaTermsAgreementWebViewFragment
        12 -> (target as FragmentLambda).invoke() as ViewModelStoreOwner
        13 -> target as JaltaVikFragment
        14 -> (target as FragmentLambda).invoke() as ViewModelStoreOwner
        15 -> target as JaltaVikWebViewFragment
        16 -> (target as FragmentLambda).invoke() as ViewModelStoreOwner
        17 -> {
            val delegate = (target as MeasureNode).layoutDelegate
            // Both passes are flagged: the measure pass always, and the lookahead pass only when
            // the node has a lookahead delegate.
            delegate.measurePassDelegate.forceRemeasure = true
            val lookahead = delegate.lookaheadPassDelegate
            if (lookahead != null) {
                lookahead.forceLookaheadRemeasure = true
            }
            Unit
        }
        18 -> target as Rect2
        19 -> target as InitialFragment
        20 -> (target as FragmentLambda).invoke() as ViewModelStoreOwner
        21 -> target as CountryCodeSelectFragment
        22 -> (target as FragmentLambda).invoke() as ViewModelStoreOwner
        23 -> target as MobileAuthenticationFragment
        24 -> (target as FragmentLambda).invoke() as ViewModelStoreOwner
        25 -> {
            // Cancels the session's scope with no cause; the branch yields Unit.
            CoroutineScopes.cancel((target as TextInputSession).scope, null)
            Unit
        }
        26 -> Unit
        27 -> {
            val view = (target as ViewHolderRef).view
            val bounds: BoundsRect
            if (IntSizeUtils.equalsPacked(0L, 0L)) {
                bounds = ViewBoundsUtil.boundsOf(view)
            } else {
                // In this branch the rectangle starts at packed offset 0 and takes a size
                // converted to pixels with the view's display scaling.
                val size = DisplayScaling.of(view.context).toPixels(IntSizeToSize.convert(0L))
                bounds = BoundsRect(0L, size)
            }
            bounds
        }
        28 -> {
            val store = (target as ManagedValuesHolder).store.composable as ManagedValuesStore
            // A disposed store is left untouched. A store that has already entered is reported
            // through RuntimeChecks and, if that call returns, is entered again; hasEntered is set
            // only after onEnter.
            if (!store.isDisposed) {
                if (store.hasEntered) {
                    RuntimeChecks.report(
                        "ManagedValuesStore tried to enter composition twice. Did you attempt to" +
                            " install the same store multiple times or into two compositions?",
                    )
                }
                store.onEnter()
                store.hasEntered = true
            }
            Unit
        }
        else -> {
            // The fallback branch yields a Boolean that is true only when the holder's parent
            // coordinates exist and are attached and the popup content size is known.
            val holder = target as PopupContentHolder
            val coordinates = PopupContentHolder.parentCoordinatesOf(holder)
            (if (coordinates == null || !coordinates.isAttached) null else coordinates) != null &&
                holder.popupContentSize != null
        }
    }
}
