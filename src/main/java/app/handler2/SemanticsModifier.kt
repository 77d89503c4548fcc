/*
 * Implements l by holding one a_2 configuration, and equality compares that configuration.
 */
package app.handler2

import d7.l
import app.handler2.a_2

data class SemanticsModifier(
    val configuration: a_2
) : l
