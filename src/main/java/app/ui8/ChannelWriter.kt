/*
 * Picks one of four handlings by the runtime type of content. Two branches act on webSocketContent
 * and return content itself. The other two return what yo.f_2 builds from content and a fresh
 * m_2(false) channel.
 */
package app.ui8

import io.ktor.utils.io.k0_2
import io.ktor.utils.io.m_2

suspend fun writeBody(
    content: jp.e_2,
    webSocketContent: m_2,
): Any {
    return when (content) {
        is jp.c_2 -> {
            val bytes = content.e()
            k0_2.b(webSocketContent, bytes, bytes.size)
            webSocketContent.i()
            content
        }

        is jp.d_2 -> {
            val channel = m_2(false)
            ve.eb_2.a(content.e(), webSocketContent, channel)
            yo.f_2(content, channel)
        }

        is jp.a_2 -> {
            val channel = m_2(false)
            val writer =
                k0_2.d(
                    o70.i1_2.d,
                    o70.v0_2.a,
                    vx.j_2(content, null, 14),
                    2,
                ).e as m_2
            ve.eb_2.a(writer, webSocketContent, channel)
            yo.f_2(content, channel)
        }

        is ep.b_2 -> {
            // Like the jp.c_2 branch, this one ends with webSocketContent.i(), but it writes no
            // bytes first.
            webSocketContent.i()
            content
        }
    }
}
