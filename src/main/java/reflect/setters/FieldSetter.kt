/*
 * Assigns one property on FirstModel or SecondModel, chosen by a fixed kind number. The companion
 * object holds one shared instance for each kind. Both the instance and the value are cast to the
 * types that the kind expects.
 */
package reflect.setters

import androidx.glance.layout.Alignment
import d7.Modifier2
import l7.Arrangement

class FieldSetter(private val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(instance: Any?, value: Any?) {
        // A wrong instance or value type makes the cast throw, and so does a null value; every
        // kind other than 0, 1 and 2 takes the alignment branch.
        when (kind) {
            0 -> {
                val first = instance as FirstModel
                val modifier = value as Modifier2
                first.modifier = modifier
            }
            1 -> {
                val first = instance as FirstModel
                val arrangement = value as Arrangement
                // Stores the arrangement's inner value rather than the Arrangement object itself.
                first.arrangement = arrangement.value
            }
            2 -> {
                val second = instance as SecondModel
                val number = value as Number
                // Accepts any Number and truncates it to a Long, so 2.9 is stored as 2.
                second.value = number.toLong()
            }
            else -> {
                val second = instance as SecondModel
                val alignment = value as Alignment
                second.alignment = alignment
            }
        }
    }

    /**
     * Shared instances, one for each kind, so callers never need to build a FieldSetter.
     */
    companion object {
        val SETTER_0 = FieldSetter(0)
        val SETTER_1 = FieldSetter(1)
        val SETTER_2 = FieldSetter(2)
        val SETTER_3 = FieldSetter(3)
    }

}
