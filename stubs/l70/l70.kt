// l70: kotlin.sequences' generateSequence(seed, nextFunction) under renamed names (f_2.e, SequenceGenerators.generate).
package l70

object f_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(seed: Any?, nextFunction: Function1<*, *>): Sequence<Any> =
        generateSequence(seed) { (nextFunction as (Any) -> Any?).invoke(it) }
}

object SequenceGenerators {
    @JvmStatic
    fun generate(seed: Any?, nextFunction: Function1<*, *>): Sequence<Any> = f_2.e(seed, nextFunction)
}
