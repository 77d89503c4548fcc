// ad: d_2 = R8's merged runnable of the messaging SDK (kind 15: runs a notification image download into its task source).
package ad

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.o_2

class d_2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val source = second as TaskCompletionSource<Any?>
        try {
            source.setResult((first as o_2).a())
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
