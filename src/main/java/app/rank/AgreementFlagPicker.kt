package app.rank

import kotlin.random.Random

object AgreementFlagPicker {

    /**
     * Always return same value for a seed string by Random with deterministic seed.
     */
    @JvmStatic
    fun selectFlag(seed: String?): Quarter {
        // A null seed hashes to 0, so every null seed gives the same quarter.
        val rand = Random(seed.hashCode())
        // The upper bound is exclusive, so index is always 1 to 4.
        return when(val index = rand.nextInt(1, 5)) {
            1 -> Quarter.FIRST
            2 -> Quarter.SECOND
            3 -> Quarter.THIRD
            4 -> Quarter.FOURTH
            else -> throw IllegalArgumentException("Invalid index: $index")
        }
    }
}
