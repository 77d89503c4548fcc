/*
 * Provides composables for a ticket card and its time label, plus two set helpers. showTicketRow
 * draws a card coloured by isAvailable, with the name and count in accentColor. It then adds one
 * showTicketTimeLabel line for periodText, with the clock icon exactly when the ticket is
 * available, and, if remarkText is present, a second line without an icon. showTicketTimeLabel
 * switches between an icon-plus-text row and plain text. sumHashCodes adds element hash codes, and
 * removeAllFrom removes a collection's elements from a zp0 receiver using one of two loops chosen
 * by size.
 */
package app.ui8

import com.google.android.gms.internal.ads.zp0
import jp.co.toyota.myroute.R
import androidx.compose.ui.Alignment

/**
 * Ticket card composables and set helpers.
 */
object TicketUtils {

    /**
     * Card for a ticket; its container color depends on [isAvailable].
     */
    @JvmStatic
    fun showTicketRow(
        ticketName: String,
        numberOfTickets: String,
        periodText: String?,
        isAvailable: Boolean,
        modifier: androidx.compose.ui.Modifier?,
        remarkText: String?,
        accentColor: Long,
        composer: s2.i0_2,
        changed: Int
    ) {
        composer.startRestartGroup(-774279630)
        // The slots are ticketName (4/2), numberOfTickets (32/16), periodText (256/128), modifier
        // (16384/8192), remarkText (1048576/524288) and accentColor (8388608/4194304 from
        // composer.e). 0x30000 and 0x6000000 are always set.
        val dirty = changed or (if (composer.f(ticketName)) 4 else 2) or (if (composer.f(numberOfTickets)) 32 else 16) or
            (if (composer.f(periodText)) 256 else 128) or (if (composer.f(modifier)) 16384 else 8192) or 0x30000 or
            (if (composer.f(remarkText)) 1048576 else 524288) or (if (composer.e(accentColor)) 8388608 else 4194304) or
            0x6000000
        if (composer.V(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            // The restart lambda calls with changed or 1, so on a restart bit 0 is set and, unless
            // defaultsInvalid, this defaults group is skipped. A first call made with bit 0 clear
            // runs it.
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val containerColor: Long
            // The available and unavailable colours are read in separate replace groups with
            // distinct keys.
            if (isAvailable) {
                composer.startReplaceGroup(-1053369061)
                containerColor = ColorTokensKt.availableTicketColor(composer.consume(i2.r1_2.a) as i2.q1_2)
            } else {
                composer.startReplaceGroup(-1053367911)
                containerColor = ColorTokensKt.unavailableTicketColor(composer.consume(i2.r1_2.a) as i2.q1_2)
            }
            composer.q(false)
            // modifier is forwarded to the card. (dirty shr 12) and 0xe moves its slot down, so
            // 16384 becomes 4 and 8192 becomes 2, and then 0x1b0000 is OR-ed on.
            i2.s1_2.e(
                modifier, s1.g_2.b(12f), containerColor, null, 0,
                c3.h_2.f(-918952811, { _: Any?, content: Any?, _: Any? ->
                    val inner = content as s2.i0_2
                    // containerColor is the card's own colour; the name text is drawn on it
                    // without a background of its own.
                    i2.o8_2.b(
                        ticketName, null, accentColor, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, inner, 0, 0, 65530
                    )
                    // The count is drawn in the same accentColor as the name.
                    i2.o8_2.b(
                        numberOfTickets, null, accentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, inner, 0, 0, 65530
                    )
                    // The period line passes isAvailable as showIcon, so the clock icon appears
                    // only on available tickets.
                    showTicketTimeLabel(periodText, isAvailable, inner, 0)
                    // A null remarkText adds no line; a non-null one always gets a label without
                    // an icon.
                    if (remarkText != null) {
                        showTicketTimeLabel(remarkText, false, inner, 0)
                    }
                }, composer),
                composer, (dirty shr 12 and 0xe) or 0x1b0000, 24
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = { restartComposer: Any?, _: Any? ->
                showTicketRow(
                    ticketName, numberOfTickets, periodText, isAvailable, modifier, remarkText, accentColor,
                    restartComposer as s2.i0_2, changed or 1
                )
            }
        }
    }

    /**
     * Label text, preceded by a clock icon when [showIcon] is set.
     */
    @JvmStatic
    fun showTicketTimeLabel(text: String?, showIcon: Boolean, composer: s2.i0_2, changed: Int) {
        composer.startRestartGroup(-1254290731)
        // text uses 4/2 and showIcon uses 32/16. With nothing changed and changed = 0, dirty is
        // 0x12, which masked by 0x13 equals 18 and makes the second argument to composer.V false.
        val dirty = changed or (if (composer.f(text)) 4 else 2) or (if (composer.g(showIcon)) 32 else 16)
        if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
            // The two branches open replace groups with different keys, so the two layouts stay in
            // separate groups.
            if (showIcon) {
                composer.startReplaceGroup(-359564826)
                // clock icon and text in a row
                val rowPolicy = k1.d2_2.a(k1.j_2.g(2f), Alignment.CenterVertically, composer, 54)
                val rowHash = composer.T.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val companion = j3.l.d
                val rowModifier = j3.a_2.c(companion, composer)
                val constructor = i4.h_2.b
                composer.startReusableNode()
                if (composer.S) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                s2.h_2.M(rowPolicy, i4.h_2.f, composer)
                s2.h_2.M(rowLocalMap, i4.h_2.e, composer)
                s2.h_2.M(rowHash, i4.h_2.g, composer)
                s2.h_2.J(i4.h_2.h, composer)
                s2.h_2.M(rowModifier, i4.h_2.d, composer)
                // The icon and the text both take their colour from ColorTokensKt.timeLabelColor
                // on the same consumed i2.r1_2.a value.
                val clockIcon = ve.kc_2.a(R.drawable.ic_common_time, composer, 0)
                val localColorScheme = i2.r1_2.a
                eu.f0_2.y(
                    56, 4, ColorTokensKt.timeLabelColor(composer.consume(localColorScheme) as i2.q1_2),
                    k1.k2.l(companion, 16f), null, composer, clockIcon
                )
                val labelStyle = TextStylesKt.iconLabelStyle(composer.consume(i2.r8_2.b) as i2.q8)
                // dirty and 0xe passes text's own slot bits (4 or 2) on to eu.l1_2.g.
                eu.l1_2.g(
                    text, null, ColorTokensKt.timeLabelColor(composer.consume(localColorScheme) as i2.q1_2), 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, dirty and 0xe, 0, 65530
                )
                composer.q(true)
                composer.q(false)
            } else {
                // The plain branch passes 0L as the colour argument and uses plainLabelStyle,
                // whereas the icon branch uses timeLabelColor and iconLabelStyle.
                composer.startReplaceGroup(-359025705)
                // text only
                eu.l1_2.g(
                    text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStylesKt.plainLabelStyle(composer.consume(i2.r8_2.b) as i2.q8), composer, dirty and 0xe, 0, 65534
                )
                composer.q(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = { restartComposer: Any?, _: Any? ->
                showTicketTimeLabel(text, showIcon, restartComposer as s2.i0_2, changed or 1)
            }
        }
    }

    /**
     * Sum of the elements' hash codes, counting null as 0.
     */
    @JvmStatic
    fun sumHashCodes(receiver: Set<*>): Int {
        // Follows the java.util.Set hash rule: the sum over all elements, with null counted as 0.
        // Int addition wraps on overflow, and an empty set gives 0. For example, {1, 2, null}
        // gives 1 + 2 + 0 = 3, since an Int's hashCode is its value.
        var sum = 0
        for (element in receiver) {
            sum += element?.hashCode() ?: 0
        }
        return sum
    }

    /**
     * Removes every element of [elements] from [receiver]; returns whether it changed.
     */
    @JvmStatic
    fun removeAllFrom(receiver: zp0, elements: Collection<Any?>): Boolean {
        // When elements is a ve.a0_2, the collection returned by its zza() is used in place of
        // elements.
        val resolved: Collection<Any?> = if (elements is ve.a0_2) {
            elements.zza()
        } else {
            elements
        }
        // modified reports whether receiver lost at least one element.
        var modified = false
        // a larger set is cheaper to probe than to iterate
        if (resolved is Set<*> && resolved.size > receiver.size) {
            // This path runs only when resolved is a Set larger than receiver, so the work follows
            // receiver's size. For example, 3 receiver elements against a 10-element set take 3
            // lookups instead of 10 remove calls.
            val iter = receiver.iterator()
            while (iter.hasNext()) {
                if (iter.next() in resolved) {
                    // Removal goes through the iterator rather than receiver.remove, so the
                    // collection is not changed behind the loop that walks it.
                    iter.remove()
                    modified = true
                }
            }
            return modified
        }
        // Otherwise each element of resolved is passed to receiver.remove, once per occurrence,
        // duplicates included.
        for (element in resolved) {
            // or does not short-circuit, so receiver.remove runs for every element even after
            // modified is true. Using || instead would stop removing after the first hit.
            modified = modified or receiver.remove(element)
        }
        return modified
    }
}
