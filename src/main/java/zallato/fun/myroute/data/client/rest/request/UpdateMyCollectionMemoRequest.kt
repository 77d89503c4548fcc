/*
 * Update request for a collection memo, in which each field is nullable and defaults to null.
 */
package zallato.`fun`.myroute.data.client.rest.request

/**
 * The properties are private, so code outside the class can set them only through the constructor.
 */
data class UpdateMyCollectionMemoRequest(
    private var title: String? = null, // 更新後タイトル
    private var url: String? = null, // 更新後URL
    private var note: String? = null, // メモ
    private var placeId: String? = null, // 場所のid
    private var lat: String? = null, // 更新後緯度
    private var lng: String? = null, // 更新後経度
    private var address: String? = null, // 更新後住所
    private var deleteImageUrls: List<String>? = null, // 削除する画像ファイル
    private var imageList: List<String>? = null // 画像ファイルイメージ
)
