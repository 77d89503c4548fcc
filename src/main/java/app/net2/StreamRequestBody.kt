/*
 * Streams the channel produced by block as a request body. block runs on every call to d, so each
 * write uses whatever channel block returns at that moment. An IOException propagates unchanged,
 * while any other throwable is wrapped in StreamAdapterIOException.
 */
package app.net2

import a90.b_2
import a90.i_2
import a90.l
import io.ktor.client.engine.okhttp.StreamAdapterIOException
import io.ktor.utils.io.t_2
import java.io.IOException
import net.obderia.f0_2
import net.obderia.w_2

/**
 * [block] が返すチャネルの内容をストリーミングで書き込むリクエストボディ。
 * [block] は書き込みのたびに呼ばれる。
 *
 * @param contentLength コンテンツ長。不明の場合は null
 */
internal class StreamRequestBody(
    private val contentLength: Long?,
    private val block: () -> t_2,
) : f0_2() {

    override fun b(): w_2? = null

    /**
     * A null length is reported as -1.
     */
    override fun a(): Long = contentLength ?: -1

    override fun d(sink: l) {
        try {
            val source = block()
            // チャネルを Source としてバッファリングし、sink へすべて書き込んでから閉じる
            b_2.i(i_2(source, 5)).use { sink.J0(it) }
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            throw StreamAdapterIOException(e)
        }
    }
}
