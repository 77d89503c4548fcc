/*
 * Wraps a NavDirections value as a RouteDetailUtils subtype.
 */
package app.map.support

import androidx.navigation.NavDirections

internal class ActionNavAction(

    val action: NavDirections
): RouteDetailUtils()
