// findRegistryOwner: Navigation's View.findNavController() under app.ui7's name.
package app.ui7

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

fun View.findRegistryOwner(): NavController = Navigation.findNavController(this)
