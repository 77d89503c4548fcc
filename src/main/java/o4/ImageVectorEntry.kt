/*
 * A data class pairing an f_2 value with configFlags, where equality compares both.
 */
package o4

import v3.f_2

internal data class ImageVectorEntry(val imageVector: f_2, val configFlags: Int)
