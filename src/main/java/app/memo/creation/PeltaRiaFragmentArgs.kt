/*
 * Holds the keyword navigation argument for PeltaRiaFragment and rebuilds it from a Bundle,
 * requiring the key to be present while allowing its value to be null.
 */
package app.memo.creation

import android.os.Bundle
import androidx.navigation.NavArgs
import util.ParcelUtils

data class PeltaRiaFragmentArgs(
    val keyword: String?
) : NavArgs {

    companion object {
        /**
         * インスタンスを生成します。
         * @param bundle 画面遷移引数
         */
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): PeltaRiaFragmentArgs {
            // When containsRequiredKey returns false, require throws IllegalArgumentException with
            // the message below.
            require(ParcelUtils.containsRequiredKey(tag = "bundle", clazz = PeltaRiaFragmentArgs::class.java, bundle = bundle, key = "keyword")) {
                "Required argument \"keyword\" is missing and does not have an android:defaultValue"
            }
            // getString yields null for a null value, which keyword accepts as it is nullable.
            val keyword = bundle.getString("keyword")
            return PeltaRiaFragmentArgs(keyword)
        }
    }
}
