/*
 * Renders one history entry as a Compose card and resolves a kotlinx.serialization serializer for
 * a runtime KType. HistoryDetail lays out a usage badge, the required time and a detail button. It
 * then shows the title, passing it to InlineTextContent when the first replace info carries text,
 * followed by the ticket lines and optional force-stop info. InlineTextContent puts a measured,
 * padded placeholder holding the id in front of the styled text. serializerForType tries a first
 * lookup stage, then the module's own, contextual and polymorphic serializers, and makes the
 * result nullable when the type is.
 */
package app.ui7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent as TextInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import jp.co.toyota.myroute.R

import kotlin.math.ceil
import kotlin.reflect.KType

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.SerializersModule

import app.di4.ItemKey
import app.ui3.ActionButtonWithIcon
import app.ui8.primaryBodyDefault
import app.ui8.secondaryDefaultStyle
import app.ui8.secondaryTextColor
import app.ui8.smallBodyStyle

// ─── History Detail ──

/** Shows [text] after an inline content placeholder sized to fit [id]. */
@Composable fun InlineTextContent(text: String, id: String) {
    val typography = MaterialTheme.typography
    val definition = secondaryDefaultStyle(typography).spanStyle
    val style = primaryBodyDefault(typography)
    val annotated = remember(text, id) {
        buildAnnotatedString {
            pushStringAnnotation("androidx.compose.foundation.text.inlineContent", id)
            append("\uFFFD")
            pop()
            append(" ")
            withStyle(definition) { append(text) }
        }
    }
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    val padding = 4.dp
    // Placeholder width: measured id text plus padding on both sides
    val width = remember(id) {
        val measured = textMeasurer.measure(id, style)
        val paddingPx = with(density) { (padding * 2).toPx() }
        with(density) { ceil(measured.size.width + paddingPx).toSp() }
    }
    val inlineContent = remember(width, id) {
        // The map key must match the annotation value, or nothing fills the placeholder. The inner
        // Text's horizontal padding is the same padding counted into the width.
        mapOf(id to TextInlineContent(Placeholder(width, style.lineHeight, PlaceholderVerticalAlign.Center)) {
            Text(id, Modifier.padding(horizontal = padding), style = style)
        })
    }
    BasicText(annotated, inlineContent = inlineContent)
}

/** Card for one history entry with a detail button. */
@Composable fun HistoryDetail(historyInfo: ItemKey, onAction: () -> Unit) {
    val typography = MaterialTheme.typography
    val colorScheme = MaterialTheme.colorScheme
    Column(
        Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp)
            .background(colorScheme.surface, RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        Row {
            // weight(1f) gives this column the leftover width so the action button stays at the
            // row's end.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                val usage = historyInfo.usageStatus
                val info = historyInfo.flag

                // Used status + code badge
                UsageStatusBadge(usage, info)

                // Required time
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(painter = painterResource(R.drawable.ic_common_timerequired), contentDescription = null, modifier = Modifier.size(14.dp))
                    Spacer(Modifier.width(4.dp))
                    Text(historyInfo.requiredTime, style = typography.bodyLarge)
                }
            }

            // Action button
            Spacer(Modifier.width(16.dp))
            ActionButtonWithIcon(onAction, stringResource(R.string.ma_common_detail))
        }

        Spacer(Modifier.height(8.dp))
        val title = historyInfo.name
        val tickets = historyInfo.tickets
        // Only the first replace info is used. A null list, an empty list or null text falls back
        // to the plain title.
        val replaceText = historyInfo.replaceInfos?.getOrNull(0)?.text
        if (replaceText != null) {
            InlineTextContent(title, replaceText)
        } else {
            Text(title, style = secondaryDefaultStyle(typography))
        }

        // Target ticket
        Spacer(Modifier.height(2.dp))
        val str = stringResource(R.string.ticket_history_usage_info)
        val remembered = remember(tickets, str) { tickets.joinToString("\u3000") { str.format(it) } }
        Text(remembered, color = secondaryTextColor(colorScheme), style = smallBodyStyle(typography))

        // Force stop info
        val forceStop = historyInfo.forceStopInfo
        // Force-stop details are drawn only when the entry has them.
        if (forceStop != null) {
            TicketUsageForceStopInfo(Modifier.fillMaxWidth(), forceStop)
        }
    }
}

/**
 * Looks up a serializer for [type]: cached serializers first, then the class's own or
 * parametrized serializer, falling back to a polymorphic serializer for interfaces.
 */
@Suppress("UNCHECKED_CAST")
internal fun SerializersModule.serializerForType(type: KType, failOnMissingTypeArgSerializer: Boolean): KSerializer<*>? {
    val cls = h80.d1_2.e(type)
    val nullable = type.isMarkedNullable
    // Star projections have no type, so they stop the lookup with IllegalArgumentException.
    val typeArgs = type.arguments.map { proj ->
        proj.type ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had ${proj.type}")
    }
    // This first stage yields null when the h80.c1_2.c check passes and the module has a
    // contextual serializer for cls, which leaves the choice to the module lookup below. A failed
    // Result from the parametrized call also becomes null.
    val builtIn: KSerializer<*>? =
        if (typeArgs.isEmpty()) {
            if (h80.c1_2.c(cls) && getContextual(cls) != null) null
            else if (!nullable) d80.f_2.a.s(cls) else d80.f_2.b.s(cls)
        } else {
            (if (!nullable) d80.f_2.c.g(cls, typeArgs) else d80.f_2.d.g(cls, typeArgs)).getOrNull()
        }
    // A hit from the first stage is returned as is, because that stage already picked by
    // nullability.
    if (builtIn != null) return builtIn
    val serializer: KSerializer<*>? =
        if (typeArgs.isEmpty()) {
            serializerOrNull(cls) ?: run {
                getContextual(cls) ?: if (h80.c1_2.c(cls)) PolymorphicSerializer(cls) else null
            }
        } else {
            // If the type arguments' serializers can't be resolved, the whole lookup returns null.
            val e = serializersForParameters(typeArgs, failOnMissingTypeArgSerializer) ?: return null
            // The lambda hands the first type argument's classifier to the parametrized lookup.
            // When that lookup fails, the contextual serializer built with the argument
            // serializers is tried, then the polymorphic fallback.
            parametrizedSerializerOrNull(cls, e) { typeArgs[0].classifier } ?: run {
                getContextual(cls, e) ?: if (h80.c1_2.c(cls)) PolymorphicSerializer(cls) else null
            }
        }
    if (serializer != null) {
        // The unchecked cast is needed only to reach the nullable extension, which makes the
        // serializer accept null for a type marked nullable.
        if (nullable) return (serializer as KSerializer<Any>).nullable
        return serializer
    }
    return null
}
