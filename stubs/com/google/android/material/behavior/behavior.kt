// Material's hide-on-scroll behaviours' accessibility fields: HideViewOnScrollBehavior is a stand-in (the served Material lacks it; b the accessibility manager, c the touch-exploration listener), and HideBottomViewOnScrollBehavior's g/h are the same two, which the served version doesn't hold (they read null).
package com.google.android.material.behavior

import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.coordinatorlayout.widget.CoordinatorLayout

abstract class HideViewOnScrollBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    var b: AccessibilityManager? = null
    var c: AccessibilityManager.TouchExplorationStateChangeListener? = null
}

val HideBottomViewOnScrollBehavior<*>.g: AccessibilityManager? get() = null
var HideBottomViewOnScrollBehavior<*>.h: AccessibilityManager.TouchExplorationStateChangeListener?
    get() = null
    set(_) {}
