/*
 * Closes the held resized image proxy once the observed task completes, whatever the task's
 * outcome and whichever mode value was given.
 */
package vision.scan

import app.camera.ResizedImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CloseOnCompleteListener(
    val resource: ResizedImageProxy,
    val mode: Int
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            0 -> resource.close()
            else -> resource.close()
        }
    }
}
