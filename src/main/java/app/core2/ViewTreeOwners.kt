/*
 * Stores a SavedStateRegistryOwner as a view tag and finds it again. The lookup walks from the
 * view up through its parents and returns the first tagged owner, or null when the chain runs out.
 */
package app.core2

import android.view.View
import android.view.ViewParent
import app.savedstate.SavedStateRegistryOwner
import app.ui8.ViewTreeParents
import com.appsflyer.R

internal object ViewTreeOwners {
    fun findViewTreeOwner(view: View): SavedStateRegistryOwner? {
        var currentView: View? = view
        while (currentView != null) {
            val owner = currentView.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
            if (owner != null) return owner
            val parent: ViewParent? = ViewTreeParents.parentOf(currentView)
            // A parent that is not a View ends the walk.
            currentView = parent as? View
        }
        return null
    }

    fun setViewTreeOwner(view: View, owner: SavedStateRegistryOwner?) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
    }
}
