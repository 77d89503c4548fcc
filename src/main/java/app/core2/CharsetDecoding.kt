/*
 * Decodes all remaining bytes of a kotlinx-io Source into a String with the decoder's charset,
 * taking a direct text read for UTF-8, and builds a Firebase performance console URL from project
 * and app IDs.
 */
package app.core2

import java.nio.charset.CharsetDecoder
import kotlin.text.Charsets
import kotlinx.io.InternalIoApi
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.io.readString

@OptIn(InternalIoApi::class)
fun CharsetDecoder.decodeToString(input: Source): String {
    val charset = charset()

    // Sizes the builder from the bytes already buffered, clamped to Int.MAX_VALUE so toInt cannot
    // overflow.
    val capacity = minOf(Int.MAX_VALUE.toLong(), input.buffer.size).toInt()
    return buildString(capacity) {
        when (charset) {
            Charsets.UTF_8 -> {
                append(input.readString())
                return@buildString
            }
        }

        checkInput(input)
        val byteArray = input.readByteArray()

        append(String(byteArray, charset()))
    }
}

fun buildFirebasePerformanceUrl(projectId: String, appId: String): String {
    return "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"
}
