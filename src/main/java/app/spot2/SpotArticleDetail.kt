package app.spot2

/**
 * 文章内容
 *
 * @param header header
 * @param picList 画像URLリスト
 * @param imageList 画像リスト
 * @param body body
 * @param title タイトル
 * @param bodyText 本文テキスト（常にnull）
 * @param placeLat 緯度
 * @param placeLng 経度
 * @param placeFacilityName 施設名
 * @param placeAddress 住所
 * @param placeTel 代表電話番号
 * @param placeBusinessHoursText 営業時間詳細
 * @param placeFacilityUrl URL
 * @param placeAdultFee 料金（大人）
 * @param placeChildFee 料金（子供）
 * @param placeHolidayText お休み
 * @param placeAccess 最寄駅からの行き方
 * @param placeDistance 距離
 * @param placeParkingInfo プレイスパーキング情報
 * @param placeStayTime 平均滞在時間
 * @param placeReferenceSituations 施設を訪れる目的
 * @param myRouteTag MY ROUTEタグ情報
 * @param sourceName Source名
 * @param eventInfo Event情報
 * @param contentId コンテントID
 * @param contentsProviderId コンテンツプロバイダーID
 * @param isFavorite お気に入り済み
 */
data class SpotArticleDetail(
    // HEADER
    val header: SpotArticleHeader,
    // IMAGE PIC
    val picList: ArrayList<ImageItem>,
    // IMAGE LIST
    val imageList: List<SpotArticleImageList>,
    // BODY
    val body: List<ArticleItem>,

    val title: String?,
    val bodyText: String? = null,
    val placeLat: String?,
    val placeLng: String?,
    val placeFacilityName: String?,
    val placeAddress: String?,
    val placeTel: String?,
    val placeBusinessHoursText: String?,
    val placeFacilityUrl: String?,
    val placeAdultFee: String?,
    val placeChildFee: String?,
    val placeHolidayText: String?,
    val placeAccess: String?,
    val placeDistance: String?,
    val placeParkingInfo: String?,
    val placeStayTime: String?,
    val placeReferenceSituations: String?,
    // MY ROUTEタグ情報
    val myRouteTag: String?,
    val sourceName: String?,
    // EVENT
    val eventInfo: SpotArticleEventInfo?,
    val contentId: String?,
    val contentsProviderId: String?,
    val isFavorite: Boolean,
)
