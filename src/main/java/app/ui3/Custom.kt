/*
 * An ActionItem variant that carries a single g_2 value in composable.
 */
package app.ui3

import app.dispatch4.g_2

data class Custom(
    val composable: g_2,
) : ActionItem()
