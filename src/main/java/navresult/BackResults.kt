package navresult

import androidx.fragment.app.Fragment
import app.ui8.observeNavResult

/** The result that the screen opened from [destinationId] leaves under [key], delivered once on its return. */
fun <T> Fragment.setBackResultListener(destinationId: Int, key: String, onResult: (T) -> Unit) =
    observeNavResult(destinationId, key, onResult)
