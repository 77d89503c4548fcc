// net.obderia: y_2 = OkHttp's MultipartBody under its renamed name, here only its e = MultipartBody.MIXED (a multipart builder's default type).
package net.obderia

object y_2 {
    @JvmField val e: okhttp3.MediaType = okhttp3.MultipartBody.MIXED
}
