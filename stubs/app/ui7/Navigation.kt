// findRegistryOwner: Navigation's View.findNavController() under app.ui7's name; PurchaseComposables: the same called on
// R8's file class of app/ui7/PurchaseComposables.kt (out), as an object.
package app.ui7

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

fun View.findRegistryOwner(): NavController = Navigation.findNavController(this)

object PurchaseComposables {
    fun findRegistryOwner(view: View): NavController = view.findRegistryOwner()
}
