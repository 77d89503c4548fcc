/*
 * Maps an integer code to a no-argument function that yields a default value, letting one class
 * serve many places that need one. Each invoke re-runs the branch for its code, so constructor
 * branches return a fresh object per call, while codes 15 and 16 throw instead of returning.
 */
package app.compose3

import app.banner.SectionBenefitItem
import app.model2.MonthEnum
import app.model2.WeekDayEnum
import app.ui.density.DefaultTimeSource
import app.ui.density.ElapsedTime
import app.ui8.ColorUtils
import kotlin.KotlinNothingValueException
import locals.HostLocals
import net.obderia.ObjectBuilder
import runtime.snapshot.ErrorReporter
import serializers.EnumValuesSerializer
import serializers.ListValuesSerializer
import serializers.TextSerializer
import states.EmptyState
import storage.params.ParamsMap
import values.ColorBoxes
import values.ProvidedEntry

/**
 * Example: DefaultProvider(9) returns, on every call, a new serializer over all MonthEnum
 * constants in declaration order.
 */
class DefaultProvider(@JvmField val code: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (code) {
            0 -> {
                // AppDetail3.value is read and ignored; the result is false whatever it holds.
                val value = AppDetail3.value
                false
            }
            1 -> {
                CallbackParams()
            }
            2 -> {
                EventQueueThreadingHolder()
            }
            3 -> {
                DefaultTimeSource(0)
            }
            4 -> {
                EmptyState
            }
            5 -> {
                AddressContinuation()
            }
            6 -> {
                Unit
            }
            7 -> {
                // RouteLambda(11) sets explicitNulls to true when invoked with a JsonBuilder.
                ColorUtils.buildJsonConfig(RouteLambda(11))
            }
            8 -> {
                val values = WeekDayEnum.values()
                EnumValuesSerializer("io.ktor.util.date.WeekDay", values)
            }
            9 -> {
                val values = MonthEnum.values()
                EnumValuesSerializer("io.ktor.util.date.Month", values)
            }
            10 -> {
                Unit
            }
            11 -> {
                Unit
            }
            12 -> {
                ParamsMap()
            }
            13 -> {
                // Codes 13 and 14 build identical list serializers over TextSerializer.
                ListValuesSerializer(TextSerializer, 0)
            }
            14 -> {
                ListValuesSerializer(TextSerializer, 0)
            }
            15 -> {
                // The report comes first because the exception thrown next carries no message.
                ErrorReporter.report("Unexpected call to default provider")
                throw KotlinNothingValueException()
            }
            16 -> {
                throw IllegalStateException("CompositionLocal LocalHostDefaultProvider not present")
            }
            17 -> {
                Unit
            }
            18 -> {
                Unit
            }
            19 -> {
                Unit
            }
            20 -> {
                Unit
            }
            21 -> {
                Unit
            }
            22 -> {
                Unit
            }
            23 -> {
                Unit
            }
            24 -> {
                ProvidedEntry(ColorBoxes.of(1308617531))
            }
            25 -> {
                // colorLocal is read and ignored; this code always yields null.
                val local = HostLocals.colorLocal
                null
            }
            26 -> {
                ElapsedTime(0L)
            }
            27 -> {
                ElapsedTime(0L)
            }
            28 -> {
                ObjectBuilder()
            }
            else -> {
                // Any code not listed, such as -1 or 29, falls through here.
                SectionBenefitItem.noOpClickAction()
            }
        }
    }
}
