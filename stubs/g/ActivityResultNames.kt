// g.c_2: androidx.activity's ActivityResultCallback (a = onActivityResult) under its renamed name.
package g

import androidx.activity.result.ActivityResultCallback

interface c_2<O> : ActivityResultCallback<O> {
    fun a(result: O)

    override fun onActivityResult(result: O) = a(result)
}
