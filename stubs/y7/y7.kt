// y7: lifecycle-viewmodel-compose's LocalViewModelStoreOwner (a_2; a reads its current owner).
package y7

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import runtime.snapshot.compose

object a_2 {
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = composer.compose { LocalViewModelStoreOwner.current }
}
