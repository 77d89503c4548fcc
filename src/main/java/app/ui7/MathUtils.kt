/*
 * Clamps numbers into a range, and builds a multipart form-data part whose Content-Disposition
 * header names the field and the optional file, with values quoted by MultipartUtils.
 */
package app.ui7

import net.obderia.DataSource
import http.FormPart
import http.HeaderSetBuilder

object MathUtils {
    fun clampInt(i: Int, minVal: Int, maxVal: Int): Int = when {
        // The minimum is tested first, so when min is above max the result is min whenever i is
        // below it; for example, clampInt(5, 10, 0) gives 10.
        i < minVal -> minVal
        i > maxVal -> maxVal
        else -> i
    }
    fun clampFloat(f: Float, minVal: Float, maxVal: Float): Float = when {
        f < minVal -> minVal
        f > maxVal -> maxVal
        else -> f
    }

    fun createFormDataPart(name: String, filename: String?, body: DataSource): FormPart {
        val disposition = buildString {
            append("form-data; name=")
            MultipartUtils.appendQuotedValue(name, this)

            if (filename != null) {
                append("; filename=")
                MultipartUtils.appendQuotedValue(filename, this)
            }
        }
        val headers = HeaderSetBuilder(0).apply {
            add("Content-Disposition", disposition)
        }.build()
        // Either of these two headers makes the call fail with IllegalArgumentException.
        require(headers.get("Content-Type") == null) { "Unexpected header: Content-Type" }
        require(headers.get("Content-Length") == null) { "Unexpected header: Content-Length" }
        return FormPart(
            headers = headers,
            body = body
        )
    }
}
