/*
 * Tracks ticket purchases and collection items as counters in the default shared preferences, and
 * sets the popup_shown flag once a threshold is reached. Each counter method writes its new total
 * and then calls updatePopupShown, which re-reads the counters and picks its thresholds by the
 * review-skip flag. All writes go through one editor created with the instance.
 */
package app.ticket8

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class PopupPreferences(context: Context) {
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val editor: SharedPreferences.Editor = prefs.edit()

    // ポップアップ表示済みかどうかを管理
    
    fun updatePopupShown() {
        // With the skip flag false, the popup is marked at 3 purchases or 10 collection items;
        // with it true, only at 20 collection items. The flag is only ever set to true here, never
        // cleared.
        val isAppReviewSkipped = prefs.getBoolean("is_is_app_review_skip", false)

        if (!isAppReviewSkipped) {
            val ticketPurchaseCount = prefs.getInt("ticket_purchase_count", 0)
            if (ticketPurchaseCount >= 3) {
                editor.putBoolean("popup_shown", true).apply()
                return
            }

            val myCollectionCount = prefs.getInt("my_collection_count", 0)
            if (myCollectionCount >= 10) {
                editor.putBoolean("popup_shown", true).apply()
                return
            }
        } else {
            // is_is_app_review_skip が true の場合、my_collection_count >= 20 のチェックのみ
            val myCollectionCount = prefs.getInt("my_collection_count", 0)
            if (myCollectionCount >= 20) {
                editor.putBoolean("popup_shown", true).apply()
            }
        }
    }

    // 券購入回数のインクリメント
    fun incrementTicketPurchaseCount() {
        val count = prefs.getInt("ticket_purchase_count", 0) + 1
        editor.putInt("ticket_purchase_count", count).apply()
        // apply updates the in-memory preferences at once, so updatePopupShown already reads the
        // new count.
        updatePopupShown()  // 購入後にポップアップ表示状態を更新
    }

    // マイコレ件数の加算
    fun addCollectionCount(count: Int) {
        // The argument is added as given. For example, 8 stored plus 2 gives 10, which meets the
        // threshold when the skip flag is false.
        val currentCount = prefs.getInt("my_collection_count", 0) + count
        editor.putInt("my_collection_count", currentCount).apply()
        updatePopupShown()  // マイコレ件数変更後にも更新
    }
}
