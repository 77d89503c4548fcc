/*
 * Pairs the actionRegistrationToEmailChange id returned by c() with a Bundle from b() that holds
 * notificationEmail, which may be null, and resultKey, which defaults to
 * "update_notification_email".
 */
package app.registration

import android.os.Bundle

import jp.co.toyota.myroute.R

data class ActionRegistrationToEmailChange(
    val notificationEmail: String?,
    val resultKey: String = "update_notification_email",
) : d8.d0_2 {
    override fun c(): Int = R.id.actionRegistrationToEmailChange

    override fun b(): Bundle {
        return Bundle().apply {
            putString("notificationEmail", notificationEmail)
            putString("resultKey", resultKey)
        }
    }
}
