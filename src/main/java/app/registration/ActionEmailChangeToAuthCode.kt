/*
 * Describes one navigation step from email change to auth-code entry, carrying three strings that
 * the target screen reads back by key.
 */
package app.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

/**
 * メールアドレス変更から認証コード入力への遷移。
 */
data class ActionEmailChangeToAuthCode(
    val appBarTitle: String,

    val screenTopMessage: String,

    val notificationEmail: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionEmailChangeToAuthCode

    /**
     * A new Bundle is built on each read, keyed by the field names.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            this.putString("appBarTitle", this@ActionEmailChangeToAuthCode.appBarTitle)
            this.putString("screenTopMessage", this@ActionEmailChangeToAuthCode.screenTopMessage)
            this.putString("notificationEmail", this@ActionEmailChangeToAuthCode.notificationEmail)
        }
}
