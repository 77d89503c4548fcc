/*
 * Gathers several unrelated helpers behind a set of interfaces. The typeface path loads each array
 * of font file entries into a FontFamily through the content resolver. It uses the first family as
 * the primary and the rest as custom fallbacks, then applies the style of the first family's font
 * nearest the requested bold and italic bits. The companion also strips a leading country name and
 * a postal code from address text and builds a vertical gradient brush. The instance encodes one
 * step of a message from an EncodeState, returns a new DefaultService, builds binding slots and
 * forwards camcorder profile queries.
 */
package app.ui6

import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.media.CamcorderProfile
import android.util.Log
import binding.BindingObserver
import app.binding.ObserverSlot
import binding.SlotFactory
import app.binding.ViewDataBinding
import datamatrix.EncodeState
import datamatrix.SymbolEncoder
import encoding.EncoderRules
import factory.InstanceFactory
import fontfiles.FontFileEntry
import gradients.LinearGradientBrush
import app.myroute.coroutine.PagingListener
import app.myroute.coroutine.PresentedItems
import platform.CamcorderProfileSource
import app.ticket6.ServiceLocator
import service.DefaultService
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.absoluteValue

class FontCompatApi29Impl : com.google.crypto.tink.shaded.protobuf.c0_2, PagingListener, SlotFactory, InstanceFactory, SymbolEncoder, CamcorderProfileSource {
    constructor(type: Int) {
        when (type) {
            12 -> ConcurrentHashMap<Any, Any>()
            else -> {}
        }
    }

    constructor()

    /** The web view's sanitized-URL use case: [url] with each character that a URL can't hold percent-encoded. */
    operator fun invoke(url: String): String = android.net.Uri.encode(url.trim(), ":/?#[]@!$&'()*+,;=%")

    companion object {
        // Scores how far a font style is from the wanted one: 2 for any slant mismatch, plus one
        // for each whole 100 of weight difference. For example, a wanted bold upright (700)
        // against a regular italic (400) scores 2 + 3 = 5, while weights less than 100 apart add
        // nothing.
        fun styleDistance(self: FontStyle, styleValue: FontStyle): Int {
            val slantDiff = if (self.slant == styleValue.slant) 0 else 2
            val weightDiff = (self.weight - styleValue.weight).absoluteValue / 100
            return slantDiff + weightDiff
        }

        fun findBestFont(family: FontFamily, style: Int): Font {
            // Maps the Typeface style bits to a FontStyle: the BOLD bit chooses bold over normal
            // weight and the ITALIC bit chooses italic over upright, so BOLD_ITALIC gives bold
            // italic.
            val familyStyle = FontStyle(
                if ((style and Typeface.BOLD) == 0) FontStyle.FONT_WEIGHT_NORMAL
                else FontStyle.FONT_WEIGHT_BOLD,
                if ((style and Typeface.ITALIC) == 0) FontStyle.FONT_SLANT_UPRIGHT
                else FontStyle.FONT_SLANT_ITALIC,
            )

            // Starts from the first font, so the family must hold at least one. Only a strictly
            // lower score replaces the current best, so ties keep the font with the lowest index.
            var bestFont = family.getFont(0)
            var bestScore = styleDistance(familyStyle, bestFont.style)
            for (i in 1 until family.size) {
                val candidate = family.getFont(i)
                val score = styleDistance(familyStyle, candidate.style)
                if (score < bestScore) {
                    bestScore = score
                    bestFont = candidate
                }
            }

            return bestFont
        }
        fun buildFontFamily(
            fontFiles: Array<FontFileEntry>,
            resolver: ContentResolver
        ): FontFamily? {
            // Stays null until a font loads, because FontFamily.Builder takes its first font in
            // the constructor; later fonts are added to it.
            var family: FontFamily.Builder? = null
            for (font in fontFiles) {
                try {
                    // Opens each file read-only; use closes the descriptor once the Font is built,
                    // and a null descriptor skips that entry.
                    resolver.openFileDescriptor(font.uri, "r", null).use { fileDescriptor ->
                        if (fileDescriptor == null) {
                            return@use
                        }

                        val builder = Font.Builder(fileDescriptor)
                            .setWeight(font.weight)
                            .setSlant(if (font.italic) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.ttcIndex)

                        if (family == null) {
                            family = FontFamily.Builder(builder.build())
                        } else {
                            family!!.addFont(builder.build())
                        }
                    }
                } catch (e: IOException) {
                    // An unreadable entry is logged and skipped, so the remaining entries still
                    // load.
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
                }
            }

            // Null when no entry produced a font.
            return family?.build()
        }

        // Drops a leading country name, a leading separator and the postal code after the postal mark
        fun trimAddress(address: String, locale: Locale): String {
            var result = address
            // Picks a locale key: Traditional Chinese script, Japanese and Korean each get their
            // own, and every other language falls back to English.
            val language: String = if (locale.language == "zh" && locale.script == "Hant") {
                Locale.TRADITIONAL_CHINESE.toString()
            } else {
                when (locale.language) {
                    Locale.JAPAN.language, Locale.JAPANESE.language -> Locale.JAPANESE.toString()
                    Locale.KOREA.language, Locale.KOREAN.language -> Locale.KOREAN.toString()
                    else -> Locale.ENGLISH.language
                }
            }
            // Traditional Chinese and Japanese share one spelling of the country name, Korean has
            // another, and all others use the English one.
            val countryName = if (language == Locale.TRADITIONAL_CHINESE.toString() || language == Locale.JAPANESE.language) {
                "\u65e5\u672c"
            } else if (language == Locale.KOREAN.language) {
                "\uc77c\ubcf8"
            } else {
                "Japan"
            }
            if (result.startsWith(countryName)) {
                result = result.substring(countryName.length).trim()
            }
            // Only one leading separator character is removed, and only after the country name has
            // been handled.
            if (result.startsWith(",") || result.startsWith("\u3001")) {
                result = result.substring(1).trim()
            }
            var index = result.indexOf("\u3012")
            if (index != -1) {
                // skips the postal mark and the code that follows it
                index += 9
                // Example: with the mark at index 0, the text from index 9 on is kept, dropping
                // the mark and the next eight characters. The text must reach that index, or
                // substring throws.
                result = result.substring(index).trim()
            }
            return result
        }

        fun verticalGradient(colors: List<*>?): LinearGradientBrush {
            // Start (0, 0) and end (0, +infinity), each packed as two float bit patterns in a long
            val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            // The end's low 32 bits carry the infinite coordinate, so the gradient has no finite
            // end along that axis.
            val end = (0.0f.toRawBits().toLong() shl 32) or (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            return LinearGradientBrush(colors, null, start, end)
        }
    }

    /**
     * Builds a typeface whose primary family comes from loaded[0]. Each later array that yields a
     * family is added as a custom fallback in list order, and arrays that yield none are skipped.
     */
    fun createTypeface(
        style: Int,
        context: Context,
        loaded: List<Array<FontFileEntry>>
    ): Typeface? {
        val contentResolver = context.contentResolver
        try {
            // Returns null if the first family can't be built; an empty list throws
            // IndexOutOfBoundsException, which the catch below also turns into null.
            val firstFamily = buildFontFamily(loaded[0]!!, contentResolver) ?: return null
            val builder = Typeface.CustomFallbackBuilder(firstFamily)

            for (i in 1 until loaded.size) {
                buildFontFamily(loaded[i], contentResolver)?.let { builder.addCustomFallback(it) }
            }

            // The style comes only from the first family, as the font there nearest the requested
            // style bits.
            val bestFont = findBestFont(firstFamily, style)
            builder.setStyle(bestFont.style)
            return builder.build()
        } catch (e: Exception) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
            return null
        }
    }
    /**
     * Both paging callbacks do nothing.
     */
    override fun retry() {
    }
    override fun onHint(viewportHint: PresentedItems) {
    }
    override fun createSlot(binding: ViewDataBinding, localFieldId: Int, referenceQueue: ReferenceQueue<*>): ObserverSlot {
        // Creates a fresh BindingObserver on each call and hands back its slot.
        return BindingObserver(binding, localFieldId, referenceQueue).slot
    }

    override fun create(serviceLocator: ServiceLocator): Any? {
        // Ignores the locator and returns a new DefaultService on every call.
        return DefaultService()
    }
    /**
     * Writes the codewords for the input at state.pos and advances pos. Two leading digits become
     * one codeword; otherwise one character is written, or a mode-switch codeword is emitted.
     */
    override fun encode(state: EncodeState) {
        val msg: String = state.msg
        var pos = state.pos
        val len = msg.length

        // Count the consecutive digits from the current position
        var numDigits = 0
        // Stops at the first non-digit or at the end of the message; below, only whether at least
        // two digits lead matters.
        if (pos < len) {
            var ch = msg[pos]
            while (EncoderRules.isDigit(ch) && pos < len) {
                numDigits++
                pos++
                if (pos < len) {
                    ch = msg[pos]
                }
            }
        }

        if (numDigits >= 2) {
            val first = msg[state.pos]
            val second = msg[state.pos + 1]

            require(EncoderRules.isDigit(first) && EncoderRules.isDigit(second)) {
                "not digits: $first$second"
            }

            // Example: "42" gives num 42, written as codeword 172; two-digit pairs span codewords
            // 130 to 229.
            val num = (first - '0') * 10 + (second - '0')

            // Encode the double-digit number as a single codeword
            state.writeCodeword((130 + num).toChar())
            state.pos += 2
        } else {
            val newCode = state.getCurrentCode()
            // A mode of 0 keeps the current encoding; any other value requests a switch.
            val newMode = EncoderRules.lookAhead(state.pos, 0, msg)

            if (newMode == 0) {
                // Extended characters take two codewords, a fixed prefix and then the code minus
                // 127 (code 200 becomes 73). Plain characters are written as code plus one ('A',
                // 65, becomes 66).
                if (EncoderRules.isExtendedAscii(newCode.toChar())) {
                    state.writeCodeword('\u00eb')
                    state.writeCodeword((newCode - 127).toChar())
                    state.pos++
                } else {
                    state.writeCodeword((newCode + 1).toChar())
                    state.pos++
                }
            } else {
                // Each of modes 1 to 5 has its own switch codeword, and any other value throws.
                // pos is left unchanged, so the character stays for the next step.
                when (newMode) {
                    1 -> state.writeCodeword('\u00e6')
                    2 -> state.writeCodeword('\u00ef')
                    3 -> state.writeCodeword('\u00ee')
                    4 -> state.writeCodeword('\u00f0')
                    5 -> state.writeCodeword('\u00e7')
                    else -> throw IllegalStateException("Illegal mode: $newMode")
                }

                state.newEncoding = newMode
            }
        }
    }
    override fun hasProfile(mediaRecorder: Int, quality: Int): Boolean {
        // Both camcorder calls forward straight to the static CamcorderProfile methods.
        return CamcorderProfile.hasProfile(mediaRecorder, quality)
    }
    override fun getProfile(mediaRecorder: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(mediaRecorder, quality)
    }
}
