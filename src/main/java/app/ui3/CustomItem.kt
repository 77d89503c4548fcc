/*
 * Wraps one ComposableLambda as an entry printed as Custom(composable=...).
 */
package app.ui3

import app.dispatch4.ComposableLambda

data class CustomItem(val composable: ComposableLambda) : ComponentsKt() {
    override fun toString(): String = "Custom(composable=$composable)"
}
