// androidx.fragment.app.y0_2: R8's merged ActivityResultContracts class, made by its kind (4: RequestPermission, as the home
// screen's notification-permission launchers use it); b is ActivityResultLauncher.launch (an extension: callers import it).
package androidx.fragment.app

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNCHECKED_CAST")
fun y0_2(kind: Int): ActivityResultContract<String, Boolean> = when (kind) {
    4 -> ActivityResultContracts.RequestPermission()
    else -> throw IllegalArgumentException("contract kind $kind")
}

/** ActivityResultLauncher.launch(input) */
fun <I> ActivityResultLauncher<I>.b(input: I) = launch(input)
