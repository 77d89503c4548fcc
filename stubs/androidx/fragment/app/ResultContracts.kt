// androidx.fragment.app.y0_2: R8's merged activity-result contract, its kind picking the served contract it is: y0_2(false)
// is ActivityResultContracts.RequestPermission (a permission in, granted out) and y0_2(7) is zxing-android-embedded's
// ScanContract (scan options in, the scan's result out), the two kinds that the built screens register.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.journeyapps.barcodescanner.ScanContract

class y0_2 private constructor(private val contract: ActivityResultContract<Any?, Any?>) : ActivityResultContract<Any?, Any?>() {
    constructor(@Suppress("UNUSED_PARAMETER") multiple: Boolean) : this(served(ActivityResultContracts.RequestPermission()))
    constructor(kind: Int) : this(if (kind == 7) served(ScanContract()) else throw IllegalArgumentException("contract kind $kind"))

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun <I, O> served(contract: ActivityResultContract<I, O>) = contract as ActivityResultContract<Any?, Any?>
    }
}
