/*
 * Packs many small callbacks into one Function1, with the branch picked by the kind fixed at
 * construction. invoke first casts its argument to the type its branch expects, so a value of the
 * wrong type throws ClassCastException before any work is done. The acting branches do one of
 * these: set a semantics flag to true, scale a Float, register JSON element descriptors, print a
 * map entry, measure text length, navigate with a NavController or name a KClass. The other
 * branches only cast and return Unit. Any kind outside 0 to 28 falls through to the PlacementScope
 * cast.
 */
package app.ui.compose4

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import io.ktor.http.content.TextContent
import i80.JsonElementDescriptor
import kotlinx.serialization.json.JsonElement
import app.json.StringOps
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import kotlin.reflect.KClass
import q4.PrefKeys
import q4.SemanticsFlags
import u90.KClassNames

/**
 * kind is the only state and is read on every invoke, so a given instance takes the same branch on
 * every call.
 */
class ActionHandler(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.set(PrefKeys.flagKey, true)
                Unit
            }
            // Returns the Float scaled to 70 percent, boxed as Any?; for example, 10f becomes 7f.
            1 -> (value as Float) * 0.7f
            2 -> {
                value as TextLayoutResult
                Unit
            }
            3 -> Unit
            4 -> {
                // Adds five named elements, each wrapping a DescriptorSupplier with kind 8 through
                // 12. The descriptor indexes its elements in the order these calls are made.
                val builder = value as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", JsonElementDescriptor(DescriptorSupplier(8)))
                builder.element("JsonNull", JsonElementDescriptor(DescriptorSupplier(9)))
                builder.element("JsonLiteral", JsonElementDescriptor(DescriptorSupplier(10)))
                builder.element("JsonObject", JsonElementDescriptor(DescriptorSupplier(11)))
                builder.element("JsonArray", JsonElementDescriptor(DescriptorSupplier(12)))
                Unit
            }
            5 -> {
                // Renders one object entry as "quotedKey:value"
                val entry = value as Map.Entry<*, *>
                val key = entry.key as String
                val element = entry.value as JsonElement
                val builder = StringBuilder()
                StringOps.printQuoted(key, builder)
                // The element is appended through its toString. For key a and a primitive 1, the
                // result is the quoted key, a colon and 1, with no spaces.
                builder.append(':').append(element).toString()
            }
            // Branches 6 and 7 both return a boxed Int: the length of the CharSequence itself, or
            // the length of the text held by the TextContent.
            6 -> (value as CharSequence).length
            7 -> (value as TextContent).text.length
            8 -> {
                value as String
                Unit
            }
            9 -> {
                value as Boolean
                Unit
            }
            10 -> {
                value as TextLayoutResult
                Unit
            }
            11 -> {
                value as Boolean
                Unit
            }
            12 -> {
                value as TextLayoutResult
                Unit
            }
            13 -> {
                (value as NavController).navigate(ActionOnlyNavDirections(R.id.actionInitialFragmentToWalkThroughFragment))
                Unit
            }
            14 -> {
                (value as NavController).navigate(ActionOnlyNavDirections(R.id.actionInitialFragmentToBrivoZoFragment))
                Unit
            }
            15 -> {
                (value as NavController).navigate(ActionOnlyNavDirections(R.id.actionInitialFragmentToResidenceCountryUpdate))
                Unit
            }
            16, 17, 18, 19 -> {
                value as MyTicketInfo
                Unit
            }
            20 -> {
                (value as NavController).navigateUp()
                Unit
            }
            21 -> {
                value as Placeable.PlacementScope
                Unit
            }
            22 -> KClassNames.fullName(value as KClass<*>)
            23 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.set(SemanticsFlags.flagKey, true)
                Unit
            }
            24 -> {
                value as Int
                Unit
            }
            25 -> {
                value as TicketSectionItem
                Unit
            }
            26 -> {
                value as String
                Unit
            }
            27 -> {
                value as Int
                Unit
            }
            28 -> {
                (value as NavController).navigateUp()
                Unit
            }
            else -> {
                value as Placeable.PlacementScope
                Unit
            }
        }
    }
}
