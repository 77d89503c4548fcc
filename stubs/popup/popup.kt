// popup: stand-ins for appcompat's cascading and standard menu popups (package-private in the served library), with the tree observer and layout listener their anchor's attach listener removes.
package popup

import android.view.ViewTreeObserver

interface CascadingPopup {
    var treeObserver: ViewTreeObserver
    val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
}

interface StandardPopup {
    var treeObserver: ViewTreeObserver
    val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
}
