// app.navigation.popBack: androidx.navigation's NavController.popBackStack under another name.
package app.navigation

import androidx.navigation.NavController

fun NavController.popBack() {
    popBackStack()
}
