/*
 * Holds an XML resource parser plus a bitmask of configuration flags merged from every TypedArray
 * passed to getNamedFloat; equals and hashCode use both.
 */
package drawable.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

class VectorParser(xmlParser: XmlResourceParser) {

    val xmlParser: XmlPullParser = xmlParser
    var changingConfigurations = 0
    val pathBuffer = androidx.compose.ui.graphics.drawscope.DrawTransform().apply { d = FloatArray(64) }

    fun getNamedFloat(a: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        // Reads the float only when w5.a_2.e(xmlParser, name) returns true, else uses
        // defaultValue; the array's changingConfigurations is merged either way.
        val value = if (w5.a_2.e(xmlParser, name)) a.getFloat(index, defaultValue) else defaultValue
        addChangingConfigurations(a.changingConfigurations)
        return value
    }

    fun addChangingConfigurations(config: Int) {
        // Bitwise OR only adds flags: 0b0001 then 0b0100 gives 0b0101, and adding 0b0100 again
        // leaves it unchanged.
        changingConfigurations = changingConfigurations or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorParser) return false
        if (xmlParser != other.xmlParser) return false
        return changingConfigurations == other.changingConfigurations
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + changingConfigurations.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$changingConfigurations)"

}
