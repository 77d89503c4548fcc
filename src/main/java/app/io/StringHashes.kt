/*
 * Shared parsing helpers: a case-folding hash over part of a string, a digit-error thrower, and
 * tables built once on first access.
 */
package app.io

import app.adapters.BatchLambda
import app.request.RequestModes
import app.ui8.CharTrees

object StringHashes {
  const val zero = 0

  /**
   * Uses the same 31-multiplier scheme as String.hashCode over str[start, end). Only ASCII A–Z are
   * folded to lowercase, so "AB" and "ab" both give 31*97+98 = 3105. An empty range gives 0, and
   * overflow wraps.
   */
  fun hashIgnoreCase(start : Int, end : Int, str: CharSequence): Int {
    var hash = 0
    var currentByte: Int
    for (j in start until end) {
      currentByte = str[j].code
      if (currentByte in 65..90) currentByte += 32
      hash = hash * 31 + currentByte
    }
    return hash
  }

  /**
   * Returns Nothing, so a call can end an expression branch; the message names the offending
   * character and its index.
   */
  fun throwInvalidDigit(
    value: BatchLambda,
    index: Int
  ): Nothing {
    throw NumberFormatException("Invalid number: " + value + ", wrong digit: " + value[index] + " at position " + index)
  }

  /**
   * CharTrees.build receives each default mode's value length and its character at a given index.
   */
  val modeTree = CharTrees.build(RequestModes.defaultModes, { it.value.length }, { mode, index -> mode.value[index] })

  // Value of each ASCII hex digit, -1 for any other character
  val hexDigitValues = (0..255).map {
    when (it) {
      in 48..57 -> it - 48L // 0-9
      in 97..102 -> it - 97L + 10 // a-f
      in 65..70 -> it - 65L + 10 // A-F
      else -> -1L
    }
  }.toLongArray()

  // Lowercase hex digit characters as bytes
  val hexDigits = (0..15).map {
    (when {
      it < 10 -> '0' + it
      else -> 'a' + it - 10
    }).code.toByte()
  }.toByteArray()
}
