/*
 * Holds the title, message and image URL of a modal, all required. toString prints imageUrl as
 * image_url.
 */
package app.ticket9

data class NeedReviewMessage(
    val title: String, // レビュー完了のお声がけモーダルのタイトル
    val message: String, // レビュー完了のお声がけモーダルのメッセージ
    val imageUrl: String,// レビュー完了のお声がけモーダルのイメージ画像URL
) {
    override fun toString(): String =
        "Need_review_message(title=$title, message=$message, image_url=$imageUrl)"
}
