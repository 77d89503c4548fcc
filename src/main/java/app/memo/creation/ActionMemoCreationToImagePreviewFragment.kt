/*
 * Describes the navigation from memo creation to image preview, carrying the URL list and the item
 * shown first.
 */
package app.memo.creation

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionMemoCreationToImagePreviewFragment(val urls: Array<String>, val initialItem: String) : NavDirections {

    override val actionId : Int
            get() = R.id.action_memoCreation_to_imagePreviewFragment

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read of arguments, so no caller shares one
            // instance.
            val bundle = Bundle()
            bundle.putStringArray("urls", this.urls)
            bundle.putString("initialItem", this.initialItem)
            return bundle
        }
}
