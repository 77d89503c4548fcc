package ticket

/**
 * Unlike AppShopList2, this is not Parcelable; the five fields without ? must be non-null, and the
 * others may be null.
 */
data class CouponSetsShopListAppDetail @JvmOverloads constructor(
    val title: String?,//購入完了画面上部タイトル
    val messageAvailable: String,//購入完了画面メッセージ 使用可能時
    val messageHowToUse: String?,//QR/条件提示画面メッセージ・使用方法（QR/提示イメージ）
    val buttonLabelUsable: String,//店舗選択リスト・店舗詳細券種ボタン 使用可能時
    val buttonLabelUsed: String,//店舗選択リスト・店舗詳細券種ボタン 使用済み時
    val buttonLabelUnavailable: String,//店舗選択リスト・店舗詳細券種ボタン 使用不可時
    val buttonLabelQr: String, //QRコード提示ボタン
    val buttonLabelStockAvailable: String?,//QR画面 在庫数表示 使用可能時
    val buttonLabelStockLow: String?,//QR画面 在庫数表示 使用可能（少）時
    val buttonLabelStockFinished: String?,//QR画面 在庫数表示 使用不可時
    val dialogTitleLimit: String?, //使用回数上限到達警告用ダイアログタイトル
    val dialogMessageLimit: String?//使用回数上限到達警告用ダイアログメッセージ
)
