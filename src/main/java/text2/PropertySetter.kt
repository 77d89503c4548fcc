/*
 * Writes one TextModel property from an untyped value, picking the property by an integer kind;
 * the companion keeps one shared setter for each kind.
 */
package text2

import modifier.Modifier2

internal class PropertySetter(private val kind: Int) : (TextModel, Any?) -> Unit {
    override fun invoke(model: TextModel, value: Any?) {
        // Kinds 0 to 2 set text, modifier and style, and any other kind, such as 3, sets lines; a
        // null or wrong-typed value makes the cast throw.
        when (kind) {
            0 -> model.text = value as String
            1 -> model.modifier = value as Modifier2
            2 -> model.style = value as TextStyle
            else -> model.lines = (value as Number).toInt()
        }
    }

    companion object {
        val stringSetter = PropertySetter(0)
        val dataSetter = PropertySetter(1)
        val styleSetter = PropertySetter(2)
        val intSetter = PropertySetter(3)
    }
}
