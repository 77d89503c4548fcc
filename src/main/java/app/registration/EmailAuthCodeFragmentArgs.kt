/*
 * Reads the email confirmation screen's three string arguments from a Bundle or a SavedStateHandle
 * and builds the args object. Every argument is required and non-null. A missing key and a key
 * mapped to null each raise IllegalArgumentException, with different messages. The keys are
 * checked in constructor order, so the first key that fails is the one reported.
 */
package app.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * 連絡先メールアドレスの確認画面
 *
 * [appBarTitle]   (タイトル)  画面に表示するタイトルを変更する事が可能
 * [screenTopMessage] (説明文)  画面のメッセージ欄に表示するテキストを変更する事が可能
 * [notificationEmail] 送信したメールアドレス
 */
data class EmailAuthCodeFragmentArgs(
    val appBarTitle: String,

    val screenTopMessage : String,

    val notificationEmail : String,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailAuthCodeFragmentArgs {
            // Points the Bundle at this class's loader before any value is read.
            bundle.classLoader = EmailAuthCodeFragmentArgs::class.java.classLoader
            val __appBarTitle : String
            // containsKey tells an absent key apart from one stored as null, which getString alone
            // cannot do, so the two cases get distinct errors.
            if (bundle.containsKey("appBarTitle")) {
                __appBarTitle = bundle.getString("appBarTitle") ?:
                        throw IllegalArgumentException(
                            "Argument \"appBarTitle\" is marked as non-null but was passed" +
                                    " a null value."
                        )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"appBarTitle\" is missing and does not have an" +
                            " android:defaultValue"
                )
            }
            val __screenTopMessage : String
            if (bundle.containsKey("screenTopMessage")) {
                __screenTopMessage = bundle.getString("screenTopMessage") ?:
                        throw IllegalArgumentException(
                            "Argument \"screenTopMessage\" is marked as non-null but was passed" +
                                    " a null value."
                        )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"screenTopMessage\" is missing and does not have an" +
                            " android:defaultValue"
                )
            }
            val __notificationEmail : String
            if (bundle.containsKey("notificationEmail")) {
                __notificationEmail = bundle.getString("notificationEmail") ?:
                        throw IllegalArgumentException(
                            "Argument \"notificationEmail\" is marked as non-null but was passed" +
                                    " a null value."
                        )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"notificationEmail\" is missing and does not have an" +
                            " android:defaultValue"
                )
            }
            // Reached only when all three strings were found and none was null.
            return EmailAuthCodeFragmentArgs(__appBarTitle, __screenTopMessage, __notificationEmail)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailAuthCodeFragmentArgs {
            // Local helper that applies to a single key the same two checks fromBundle makes.
            fun required(key: String): String {
                if (!savedStateHandle.contains(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
                // For a key holding null, the contains check passes and this elvis branch throws;
                // a handle with appBarTitle set to null fails here before the other keys are
                // looked at.
                return savedStateHandle.get<String>(key)
                    ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            }
            // The calls run left to right, so a handle missing only notificationEmail fails on the
            // third call after the first two succeed.
            return EmailAuthCodeFragmentArgs(required("appBarTitle"), required("screenTopMessage"), required("notificationEmail"))
        }
    }
}
