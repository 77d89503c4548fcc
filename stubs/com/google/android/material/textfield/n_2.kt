// n_2: stand-in for Material's text field end layout (EndCompoundLayout, package-private in the served library), with the two fields its attach listener reads: D0 the accessibility manager, E0 the touch-exploration listener.
package com.google.android.material.textfield

import android.content.Context
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout

abstract class n_2(context: Context) : LinearLayout(context) {
    var D0: AccessibilityManager? = null
    var E0: AccessibilityManager.TouchExplorationStateChangeListener? = null
}
