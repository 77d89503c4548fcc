/*
 * Builds NavOptions by handing the caller's builder lambda straight to navOptions.
 */
package app.ui7

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions =
    navOptions(optionsBuilder)
