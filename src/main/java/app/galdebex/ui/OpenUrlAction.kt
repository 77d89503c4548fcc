/*
 * Parses the URL string into a Uri and navigates to it, scoped to the confirmation fragment.
 */
package app.galdebex.ui

import android.net.Uri
import androidx.navigation.NavController
import app.navigation.ext.withCurrentDestination
import jp.co.toyota.myroute.R

internal fun handle(navController: NavController, url: String) {
    navController.withCurrentDestination(R.id.priveLixConfirmationFragment) { navigate(Uri.parse(url)) }
}
