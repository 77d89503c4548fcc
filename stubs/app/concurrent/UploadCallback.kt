// app.concurrent: q0_2 = the measurement SDK's network-upload callback (p = completed: key, HTTP status, error, body, headers), an internal interface no served artifact exposes.
package app.concurrent

interface q0_2 {
    fun p(key: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<String, List<String>>?)
}

/** c4_2: the measurement service's upload result handler (x); the SDK is not in the app, so it keeps nothing. */
class c4_2 {
    fun x(
        success: Boolean, status: Int, error: Throwable?, body: ByteArray?, key: String, pending: ArrayList<*>,
        headers: Map<String, List<String>>?,
    ) {}
}
