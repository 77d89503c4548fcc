/*
 * Routes each lifecycle event to one of five reactions chosen by kind. They can attach or detach a
 * hosted item around a target state. They can deliver pending back-stack results on resume, for
 * one key or for a list of keys. They can also run an effect on start or resume and dispose what
 * it returned on the matching stop or pause. Each branch casts the three constructor values in its
 * own order, so a caller passing them in another order gets a ClassCastException at the first
 * event.
 */
package app.compat.view

import ads.AdSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.coupon2.CouponHandle
import app.lifecycle.effect.ResumeEffectScope
import app.lifecycle.effect.StartEffectScope
import app.navigation.NavBackStack
import kotlin.jvm.internal.Ref

/**
 * Lifecycle observer whose reaction is chosen by [kind]; the three captured values are read according to it.
 */
@Suppress("UNCHECKED_CAST")
class LifecycleObserverAdapter(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : LifecycleEventObserver {

  public override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when(kind) {
      0-> {
        val host = first as ItemHost
        val state = second as Lifecycle.State
        val item = third as HostedItem
        // upTo(state) is the event entering state, so STARTED attaches on ON_START, and
        // downFrom(STARTED) is ON_STOP, which cleans up. For state CREATED, downFrom gives
        // ON_DESTROY, so the earlier ON_DESTROY test detaches instead.
        if (event == Lifecycle.Event.upTo(state)) host.attach(item) else if(event === Lifecycle.Event.ON_DESTROY) host.detach(item) else if(event == Lifecycle.Event.downFrom(state)) {
          host.observers.remove(item)
          host.cleanup.run()
        }
      }
      1-> {
        val backStack = first as NavBackStack
        val key = second as String
        val callback = third as (Any) -> Unit
        // A present key is removed even when its value is null, so each result reaches the
        // callback at most once.
        if (event === Lifecycle.Event.ON_RESUME && backStack.results().contains(key)) {
          val result: Any? = backStack.results().get(key)
          if (result != null) {
            callback(result)
          }
          backStack.results().remove(key)
        }
      }
      2-> {
        val keys = first as List<String>
        val backStack = second as NavBackStack
        val callback = third as (String, Any) -> Unit
        if (event === Lifecycle.Event.ON_RESUME) {
          // This applies the single-key rule to each key in list order, and keys with no entry are
          // skipped.
          keys.forEach {
            val key = it
            if (backStack.results().contains(key)) {
              val result: Any? = backStack.results().get(key)
              if (result != null) {
                callback(key, result)
              }
              backStack.results().remove(key)
            }
          }
        }
      }
      3-> {
        val scope = first as StartEffectScope
        val holder = second as Ref.ObjectRef<Any?>
        val effect = third as (StartEffectScope) -> Any?
        if (event === Lifecycle.Event.ON_START) holder.element = effect(scope) else if(event === Lifecycle.Event.ON_STOP) {
          (holder.element as AdSession?)?.dispose()
          // Clearing the holder makes a repeated ON_STOP find null and dispose nothing.
          holder.element = null
        }
      }
      else-> {
        val scope = first as ResumeEffectScope
        val holder = second as Ref.ObjectRef<Any?>
        val effect = third as (ResumeEffectScope) -> Any?
        if (event === Lifecycle.Event.ON_RESUME) holder.element = effect(scope) else if(event === Lifecycle.Event.ON_PAUSE) {
          (holder.element as CouponHandle?)?.dispose()
          // This follows the same pattern as the start/stop branch, paired on resume and pause.
          holder.element = null
        }
      }
    }
  }
}
