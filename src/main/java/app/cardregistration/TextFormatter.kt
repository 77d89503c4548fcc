/*
 * Reformats raw input for display only, leaving the underlying text unchanged, and picks one of
 * three layouts by mode. Each branch builds the shown string one character at a time and pairs it
 * with an OffsetMapping, so cursor positions convert between raw and shown text. Mode 0 also hides
 * every character after the fourth.
 */
package app.cardregistration

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * 特定の入力フォーマットに一致するようテキストを整形するクラス。
 * @param mode フォーマットモード（0: 先頭4文字を「MM / YY」形式に整形, 1: 4文字目と8文字目の前にハイフンを挿入, それ以外: 4文字ごとに空白を挿入）
 */
class TextFormatter(val mode: Int): VisualTransformation {

    /**
     * 入力テキストを指定されたモードに基づいて整形する。
     * @param text 入力された生のテキスト。
     * @return 整形後のテキストと、元のテキストとの位置対応を含む変換結果。
     */
    override fun filter(text: AnnotatedString): TransformedText {
        when(mode) {
            0 -> {
                // Only four characters are shown; for example, '12345' displays as '12 / 34'.
                val trimmed = text.text.take(4)
                val builder = StringBuilder()
                trimmed.forEachIndexed { index, c ->
                    builder.append(c)
                    // With exactly two characters, the separator still appears, giving '12 / '.
                    if (index == 1 && trimmed.length >= 2) {
                        builder.append(" / ")
                    }
                }

                val transformedText = builder.toString()
                // Input shorter than two characters has no separator, so both mappings leave its
                // offsets unshifted.
                val hasSeparator = trimmed.length >= 2
                // 区切り " / " の3文字分を考慮してカーソル位置を対応させる
                val offsetMapping = object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int {
                        // Offsets after the month skip the three separator characters; for
                        // example, raw 3 in '123' maps to 6 in '12 / 3'. Clamping keeps offsets of
                        // hidden characters inside the shown text.
                        val transformed = if (hasSeparator && offset >= 2) offset + 3 else offset
                        return transformed.coerceAtMost(transformedText.length)
                    }

                    override fun transformedToOriginal(offset: Int): Int {
                        val original = when {
                            // Shown positions 3 to 5 fall inside ' / ' and snap back to raw 2;
                            // later positions subtract the separator, so 6 maps to 3.
                            !hasSeparator || offset <= 2 -> offset
                            offset <= 5 -> 2
                            else -> offset - 3
                        }
                        return original.coerceAtMost(text.length)
                    }
                }
                return TransformedText(AnnotatedString(transformedText), offsetMapping)
            }
            1 -> {
                // Hyphens go before raw indices 3 and 7, so '123456789' displays as '123-4567-89'.
                val hyphenIndex = intArrayOf(3, 7)
                val builder = StringBuilder()
                text.text.forEachIndexed { i, c ->
                    if(i > 0 && hyphenIndex.contains(i)){
                        builder.append('-')
                    }
                    builder.append(c)
                }
                val transformedText = builder.toString()
                // 挿入したハイフンの数だけカーソル位置をずらす
                val offsetMapping = object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int =
                        offset + hyphenIndex.count { it < offset }

                    override fun transformedToOriginal(offset: Int): Int {
                        var original = offset
                        // Hyphen n sits at shown index i + n, so each one before the offset
                        // subtracts one; for example, shown 10 maps back to 8.
                        hyphenIndex.forEachIndexed { n, i ->
                            if (i + n < offset && i < text.length) {
                                original--
                            }
                        }
                        return original.coerceIn(0, text.length)
                    }
                }
                return TransformedText(AnnotatedString(transformedText), offsetMapping)
            }
            else -> {
                val builder = StringBuilder()
                text.text.forEachIndexed { i, c ->
                    builder.append(c)
                    // A space follows every fourth character except the last, so '12345678'
                    // displays as '1234 5678'.
                    if(i % 4 == 3 && i  < text.lastIndex){
                        builder.append(" ")
                    }
                }
                val transformedText = builder.toString()
                // 4文字ごとに挿入した空白の分だけカーソル位置をずらす
                val offsetMapping = object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int =
                        offset + (offset - 1).coerceAtLeast(0) / 4

                    override fun transformedToOriginal(offset: Int): Int =
                        offset - offset / 5
                }
                return TransformedText(AnnotatedString(transformedText), offsetMapping)
            }
        }
    }
}
