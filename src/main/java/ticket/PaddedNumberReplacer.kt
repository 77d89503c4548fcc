/*
 * Regex replacement callback that turns each match into a zero-padded number as wide as the match,
 * drawing its value from a counter shared across calls.
 */
package ticket

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

class PaddedNumberReplacer(
    private val counter: Ref.IntRef,
    private val mode: Int,
) : Function1<MatchResult, String> {
    override fun invoke(matcher: MatchResult): String =
        if (mode != 0) {
            // With a nonzero mode, the counter is padded unchanged, e.g. match "000" with counter
            // 7 gives "007".
            String.format("%0${matcher.value.length}d", counter.element)
        } else {
            if (matcher.value.length > 1) {
                // Writes counter / 24 and keeps the remainder in the counter.
                counter.element.let { current ->
                    counter.element = current % 24
                    // Example: counter 50 with match "hh" yields "02" and leaves 2 for later
                    // matches.
                    current / 24
                }.let { quotient ->
                    String.format("%0${matcher.value.length}d", quotient)
                }
            } else {
                // Single-character matches are returned unchanged and the counter is left as is.
                matcher.value
            }
        }
}
