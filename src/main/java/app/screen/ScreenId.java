/*
 * Defines the app's fixed set of screens, each pairing an ASCII snake_case view name with a
 * Japanese display title. Both strings are set once by the private enum constructor from literals
 * and are read back only through the two getters. In every constant here the view name is the
 * constant's own name in lower case, so view names are unique even though many titles repeat. The
 * enum does no lookup or conversion, so code that needs to go from a view name back to a constant
 * has to scan values().
 */
package app.screen;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order fixes ordinal() and the order of values(). Append new screens after the last
 * constant if anything stores or compares ordinals, because inserting one in the middle shifts
 * every ordinal after it.
 */
public enum ScreenId {
    // 画面一覧
    APP_ODEKAKE_TOP("app_odekake_top", "おでかけ情報画面トップ"),
    MEMO_EDIT("memo_edit", "おでかけメモ編集"),
    MEMO_LOCATION("memo_location", "おでかけメモ位置情報検索"),
    /**
     * Titles containing an empty full-width bracket pair, such as this one, are returned exactly
     * as written. Nothing in this enum substitutes a name or other text into the brackets.
     */
    MEMO_DETAIL("memo_detail", "メモ名＜＞"),
    ARTICLE_DETAIL("article_detail", "記事名＜＞"),
    SPOT_DETAIL("spot_detail", "スポット名＜＞"),
    SAVED_MEMO("saved_memo", "保存済みおでかけメモ"),
    SAVED_GROUP("saved_group", "保存済みグループ"),
    SAVED_GROUP_CONTENT_LIST("saved_group_content_list", "保存済みグループコンテンツ一覧＜＞"),
    AREA_SPECIAL_TOP("area_special_top", "＜＞"),
    AREA_SPECIAL_LIST("area_special_list", "記事名＜＞"),
    MYSTATION_ADD("mystation_add", "画面タイトル＜＞"),
    MYSTATION_SEARCH("mystation_search", "画面タイトル＜＞"),
    MYSTATION_SELECT("mystation_select", "画面タイトル＜＞"),
    MYSTATION_TIMETABLE("mystation_timetable", "路線・駅・方面の名前＜＞"),
    APP_MAP_TOP("app_map_top", "地図で探す画面トップ"),
    APP_MAP_SPOT_DETAIL("app_map_spot_detail", "スポット名＜＞"),
    APP_MAP_SPOT_BUSLOCATION("app_map_spot_buslocation", "地図で探す画面バスロケ"),
    APP_MAP_ROUTE("app_map_route", "地図で探す画面ルート検索"),
    APP_MAP_ROUTE_DETAIL("app_map_route_detail", "地図で探す画面ルート詳細"),
    APP_MAP_ROUTE_GUIDE("app_map_route_guide", "地図で探す画面ルートガイド"),

    /**
     * Blank lines split the constants into loose groups for reading only. The grouping has no
     * effect on ordinals, values() or either getter.
     */
    APP_OTOKU_TICKET("app_otoku_ticket", "お得におでかけ画面交通券"),
    APP_OTOKU_RESERVE("app_otoku_reserve", "お得におでかけ画面交通予約"),
    APP_OTOKU_FACILITY("app_otoku_facility", "お得におでかけ画面施設・観光"),
    APP_OTOKU_COUPON("app_otoku_coupon", "お得におでかけ画面クーポン"),
    MYTICKET("myticket", "myチケット"),
    APP_OTOKU_HISTORY_PAYMENT("app_otoku_history_payment", "お得におでかけ画面決済履歴"),
    APP_OTOKU_HISTORY_TICKET("app_otoku_history_ticket", "お得におでかけ画面チケット利用履歴"),
    /**
     * Several screens share the title "チケット名＜＞", so getRowTitle() cannot tell them apart. Use the
     * constant or its view name whenever the exact screen matters.
     */
    APP_OTOKU_HISTORY_DETAIL("app_otoku_history_detail", "チケット名＜＞"),
    APP_OTOKU_TICKET_DETAIL("app_otoku_ticket_detail", "チケット名＜＞"),
    APP_OTOKU_TICKET_PURCHASE("app_otoku_ticket_purchase", "チケット名＜＞"),
    APP_OTOKU_TICKET_COMPLETE("app_otoku_ticket_complete", "チケット名＜＞"),
    APP_OTOKU_CATALOG_USE("app_otoku_catalog_use", "チケット名＜＞"),
    APP_OTOKU_TICKET_USE("app_otoku_ticket_use", "チケット名＜＞"),
    APP_OTOKU_RESERVE_BIKESHARE("app_otoku_reserve_bikeshare", "予約ポート名＜＞"),
    APP_OTOKU_COUPON_DETAIL("app_otoku_coupon_detail", "クーポン名＜＞"),
    APP_WITHDRAW_COMPLETE("app_withdraw_complete", "myroute退会完了"),

    /**
     * The view name is a separate literal, not derived from name(). Renaming this constant leaves
     * "walk_through_introduction" unchanged, and changing the literal does not rename the
     * constant, so keep the two in step to preserve the lower-case mirroring.
     */
    WALK_THROUGH_INTRODUCTION("walk_through_introduction", "ウォークスルー_自己紹介"),
    APP_MAP_SPOT("app_map_spot", "地図で探す画面スポット検索"),

    APP_MYPAGE_TOP("app_mypage_top", "myページ_トップ"),
    APP_MYPAGE_REGISTRATION_INFO("app_mypage_registration_info", "myページ_登録情報"),
    APP_SPLASH("app_splash", "スプラッシュ"),
    SAVED_MEMO_LIST_EDIT("saved_memo_list_edit", "保存済みおでかけメモ一覧編集"),
    SAVED_GROUP_CONTENT_LIST_EDIT("saved_group_content_list_edit", "保存済みグループコンテンツ一覧編集"),
    SAVED_GROUP_ADD("saved_group_add", "保存済みグループ追加"),
    SAVED_GROUP_NAME_EDIT("saved_group_name_edit", "保存済みグループ名編集"),
    MYSTATION_EDIT("mystation_edit", "画面タイトル＜＞"),
    APP_OTOKU_TICKET_INSURANCE_CONTENT("app_otoku_ticket_insurance_content", "チケット名＜＞"),
    APP_OTOKU_TICKET_TOURISTPASS_MOBILENUM("app_otoku_ticket_touristpass_mobilenum", "チケット名＜＞"),
    APP_OTOKU_TICKET_TOURISTPASS_AUTHENTICATION_CODE("app_otoku_ticket_touristpass_authentication_code", "チケット名＜＞"),
    /**
     * The title is free text and may name an outside service. The view name keeps to lower-case
     * ASCII letters and underscores.
     */
    APP_OTOKU_RESERVE_SELECT_BIKESHARE("app_otoku_reserve_select_bikeshare", "自転車予約フロー_自転車選択"),
    APP_OTOKU_RESERVE_SELECT_TOYOTASHARE("app_otoku_reserve_select_toyotashare", "トヨタシェア予約フロー_出発・返却日時選択"),
    APP_OTOKU_RESERVE_SELECT_TOYOTASHARE_STATION("app_otoku_reserve_select_toyotashare_station", "トヨタシェア予約フロー_ステーション選択"),
    APP_OTOKU_SPECIAL_COUPON("app_otoku_special_coupon", "特別クーポン"),
    APP_OTOKU_CODE_READ("app_otoku_code_read", "コード読込"),
    APP_OTOKU_CODE_INPUT("app_otoku_code_input", "コード入力"),
    APP_OTOKU_INVITATION_CAMPAIGN("app_otoku_invitation_campaign", "招待キャンペーンページ"),
    APP_OTOKU_TARGET_SPOT("app_otoku_target_spot", "対象スポット-チケット・クーポン"),
    APP_MAP_PIN("app_map_pin", "地図で探す画面ピン表示"),
    APP_MAP_SPOT_PERIPHERAL("app_map_spot_peripheral", "地図で探す画面周辺スポット"),
    APP_MAP_NEARBY_TRAFFIC_SPOTS("app_map_nearby_traffic_spots", "地図で探す画面近くの交通スポット"),
    APP_MAP_SEARCH_HISTORY("app_map_search_history", "地図で探す画面検索履歴"),
    APP_MAP_ROUTE_EDIT("app_map_route_edit", "地図で探す画面ルート編集"),
    APP_MAP_ROUTE_EDIT_SEARCH("app_map_route_edit_search", "地図で探す画面ルート編集-検索"),
    APP_MAP_SELECT_FROM_MAP("app_map_select_from_map", "地図で探す画面地図から選択"),
    APP_MAP_ROUTE_DETAIL_TICKET_AVAILABLE("app_map_route_detail_ticket_available", "地図で探す画面このルートで使えるチケット"),

    /**
     * Titles may mix Japanese with ASCII, as in "会員登録/ログイン", or with digits, as in the two-step
     * authentication titles that follow. Callers that display or log the title get the literal as
     * it stands.
     */
    MEMBER_REGISTRATION_LOGIN("member_registration_login", "会員登録/ログイン"),
    TWOSTEP_AUTHENTICATION_SEND("twostep_authentication_send", "2段階認証_認証コード送信"),
    TWOSTEP_AUTHENTICATION_INPUT("twostep_authentication_input", "2段階認証_認証コード入力"),
    APP_MYPAGE_PROFILE("app_mypage_profile", "myページ_プロフィール"),
    APP_MYPAGE_ANNOUNCEMENT("app_mypage_announcement", "myページ_お知らせ"),
    APP_MYPAGE_SPECIAL_COUPON("app_mypage_special_coupon", "myページ_特別クーポン"),
    APP_MYPAGE_MOBILENUM("app_mypage_mobilenum", "myページ_携帯電話番号"),
    APP_MYPAGE_COUNTRY_CODE("app_mypage_country_code", "myページ_携帯電話番号_国際コード"),
    APP_MYPAGE_AUTHENTICATION_CODE("app_mypage_authentication_code", "myページ_携帯電話番号_認証コード入力"),
    APP_MYPAGE_TWOSTEP_AUTHENTICATION("app_mypage_twostep_authentication", "myページ_2段階認証_未設定"),
    APP_MYPAGE_PAYMENT_INFO("app_mypage_payment_info", "myページ_支払い情報"),
    APP_MYPAGE_CREDIT_CARD("app_mypage_credit_card", "myページ_クレジットカード"),
    APP_MYPAGE_OUTING_SETTINGS("app_mypage_outing_settings", "myページ_おでかけ設定"),
    APP_MYPAGE_MYSPOT("app_mypage_myspot", "myページ_myスポット"),
    APP_MYPAGE_MYSPOT_ADD("app_mypage_myspot_add", "myページ_myスポット追加"),
    APP_MYPAGE_MYSPOT_FIND_POSITIONAL_INFO("app_mypage_myspot_find_positional_info", "myページ_myスポット_位置情報検索"),
    APP_MYPAGE_MULTIMODAL_SETTINGS("app_mypage_multimodal_settings", "myページ_マルチモーダル検索"),
    APP_MYPAGE_NOTICE("app_mypage_notice", "myページ_通知"),
    APP_MYPAGE_ABOUT_MYROUTE("app_mypage_about_myroute", "myページ_my routeについて"),
    INVITATION_CODE("invitation_code", "招待コード登録"),
    INVITATION_CODE_AUTHENTICATION_CODE("invitation_code_authentication_code", "招待コード登録_認証コード"),
    /**
     * These three constants carry a "modal_" prefix in both the constant and the view name. The
     * enum itself treats them no differently from full screens.
     */
    MODAL_ERROR("modal_error", "読み込みエラー"),
    MODAL_MAINTENANCE("modal_maintenance", "システムメンテナンス"),
    MODAL_APP_UPDATE("modal_app_update", "アプリアップデート"),
    APP_WEBVIEW("app_webview", "webview"),
    EVENTS_LIST("events_list", "イベント一覧"),
    BONUS_CODE_CAPTURE("bonus_code_capture", "特典コード読み取り"),
    TERMS_AGREEMENT("terms_agreement", "規約更新"),
    MEMO_ADD("memo_add", "おでかけメモ作成"),
    APP_TARGET_SPOT_PAGEDETAIL("app_target_spot_pagedetail", "スポット名＜＞"),
    PAYMENT_SERVICE_WAITING("payment_service_waiting", "決済サービス側の支払い待機中"),
    EVACUATION_SITE_INFO("evacuation_site_info", "おでかけ情報-避難所・避難場所情報"),
    ACCIDENT_LOCATION_INFO("accident_location_info", "おでかけ情報-事故地点情報"),
    SELECT_AREA("select_area", "エリア選択画面"),
    TICKET_TRANSFER("ticket_transfer", "アカウントTOP_利用中チケットの引き継ぎ"),
    TICKET_TRANSFER_IN_PROGRESS_SENDER("ticket_transfer_in_progress_sender", "アカウントTOP_チケット引き継ぎ中アラート-送信側"),
    TICKET_TRANSFER_IN_PROGRESS_RECEIVER("ticket_transfer_in_progress_receiver", "アカウントTOP_チケット引き継ぎ中アラート-受信側"),
    RECEIVE_THE_TICKET("receive_the_ticket", "myチケット_チケットの受け取り"),
    MYSTATION_TIMETABLE_FILTER("mystation_timetable_filter", "myステーション_時刻表_絞り込み"),
    MYTICKET_BUY_LATER("myticket_buy_later", "myチケット_あとで買う"),
    MYTICKET_BUY_LATER_EDIT("myticket_buy_later_edit", "myチケット_あとで買う一覧編集"),
    APP_MYPAGE_REGISTRATION_INFO_NO_LOGIN("app_mypage_registration_info_no_login", "myページ登録情報_未ログイン"),
    COUNTRY_OF_RESIDENCE_SELECT("country_of_residence_select", "myページ_居住国設定"),
    CHANGE_COUNTRY_OF_RESIDENCE_ADDITIONAL_TERMS("change_country_of_residence_additional_terms", "居住国変更_追加規約"),
    APP_OTOKU_TICKET_DETAIL_PURCHASED("app_otoku_ticket_detail_purchased", "チケット名＜＞"),
    /**
     * Here the view name and the constant say only "history_ticket", while the title names a
     * ticket-usage history detail. The two strings are independent, and neither is checked against
     * the other.
     */
    HISTORY_TICKET("history_ticket", "チケット利用履歴_履歴詳細＜＞"),
    DISPLAY_QRCODE("display_qrcode", "QRコード表示・スキャン-表示"),
    SCAN_QRCODE("scan_qrcode", "QRコード表示・スキャン-スキャン"),
    WEBVIEW_APPLY_PRESENT("webview_apply_present", "【Webview】プレゼント応募"),
    COMPLETE_APPLY_PRESENT("complete_apply_present", "プレゼント応募-申し込み完了"),
    APP_OTOKU_LIMITED_TICKET("app_otoku_limited_ticket", "お得におでかけ画面期間限定チケット"),
    APP_OTOKU_COUPON_USAGE_SHOP_CONFIRM("app_otoku_coupon_usage_shop_confirm", "クーポン名＜＞-店舗名＜＞"),
    APP_OTOKU_COUPON_DETAIL_SHOP_LIST("app_otoku_coupon_detail_shop_list", "クーポン名＜＞"),
    APP_OTOKU_TEIKI("app_otoku_teiki", "お得におでかけTOP_定期券"),
    /**
     * The purchase-flow titles from here through the application-confirm screen number their steps
     * with circled digits ① to ⑥ inside the title string. The step order lives only in that text,
     * not in any field or method.
     */
    APP_OTOKU_TEIKI_ROSENS("app_otoku_teiki_rosens", "定期券購入フロー_①路線選択"),
    APP_OTOKU_TEIKI_PROVISIONS("app_otoku_teiki_provisions", "定期券購入フロー_②規約・注意事項_＜＞"),
    APP_OTOKU_TEIKI_SETTINGS("app_otoku_teiki_settings", "定期券購入フロー_③定期券設定"),
    APP_OTOKU_TEIKI_FORMS("app_otoku_teiki_forms", "定期券購入フロー_④定期券使用者情報"),
    APP_OTOKU_TEIKI_IDS("app_otoku_teiki_ids", "定期券購入フロー_⑤証明書情報_画像追加"),
    APP_OTOKU_TEIKI_APPLICATION_CONFIRM("app_otoku_teiki_application_confirm", "定期券購入フロー_⑥申請内容確認"),
    APP_OTOKU_TEIKI_APPLICATION_DETAIL("app_otoku_teiki_application_detail", "myチケット_定期券申請詳細_＜＞"),
    APP_OTOKU_TEIKI_PURCHASE("app_otoku_teiki_purchase", "チケット購入内容確認-定期券_＜＞"),
    APP_OTOKU_HISTORY_PAYMENT_TEIKI("app_otoku_history_payment_teiki", "履歴_決済履歴詳細-定期券_＜＞"),
    APP_OTOKU_HISTORY_REFUND_TEIKI("app_otoku_history_refund_teiki", "履歴_決済履歴詳細-定期券払い戻し済_＜＞"),
    APP_OTOKU_HISTORY_TEIKI("app_otoku_history_teiki", "履歴_チケット利用履歴詳細-定期券_＜＞"),
    APP_OTOKU_TEIKI_DETAIL("app_otoku_teiki_detail", "利用中チケット-定期券_＜＞"),
    APP_OTOKU_TEIKI_PRESENTATION("app_otoku_teiki_presentation", "利用中チケット-定期券を提示_＜＞"),
    APP_OTOKU_COUPON_SCAN_PRESENTATION("app_otoku_coupon_scan_presentation", "クーポン名＜＞-店舗名＜＞"),
    /**
     * This is one of the longest view names. No length limit is enforced, so any consumer with a
     * size cap must handle it.
     */
    IN_USE_TICKET_INOUT_MANAGED_HOW_TO_USE_MULTIPLE("in_use_ticket_inout_managed_how_to_use_multiple", "利用中チケット_入出場管理式-複数人で利用するには"),
    APP_OTOKU_HISTORY_INOUT_MANAGED("app_otoku_history_inout_managed", "履歴_チケット利用履歴詳細-入出場管理式_＜＞"),
    IN_USE_TICKET_INOUT_MANAGED_QR_SCAN("in_use_ticket_inout_managed_qr_scan", "利用中チケット_入出場管理式-QR読み込み中"),
    DISPLAY_QRCODE_SCAN_INOUT_MANAGED("display_qrcode_scan_inout_managed", "QRコード表示・スキャン-スキャン_入出場管理式"),
    IN_USE_TICKET_INOUT_MANAGED("in_use_ticket_inout_managed", "利用中チケット_入出場管理式_＜＞"),
    APP_OTOKU_TICKET_NOSYNC_QRCODE("app_otoku_ticket_nosync_qrcode", "チケット名＜＞"),
    APP_OTOKU_COUPON_USAGE_SHOP_LIST_INVENTORY("app_otoku_coupon_usage_shop_list_inventory", "店舗一覧・利用状況 クーポン名＜＞"),
    APP_MYPAGE_INQUIRY_CHAT("app_mypage_inquiry_chat", "お問合せチャット"),
    /**
     * The semicolon after this last constant ends the constant list. Fields, the constructor and
     * methods must come after it.
     */
    COUNTRY_OF_RESIDENCE("country_of_residence", "居住国登録");

    /**
     * This field holds the machine-facing identifier returned by getViewName(). Within this enum
     * it is unique per constant because it mirrors the constant name.
     */
    @NotNull
    private final String viewName;
    @NotNull
    private final String rowTitle;

    /**
     * This getter returns the title exactly as declared, including any empty bracket pair. Titles
     * are not unique: "チケット名＜＞" appears on many constants.
     */
    public final String getRowTitle() {
        return rowTitle;
    }

    /**
     * Enum constructors are implicitly private, so the constant list is the only place values are
     * supplied. Each value is assigned once to a final field and never changes afterwards.
     */
    ScreenId(String viewName, String rowTitle) {
        this.viewName = viewName;
        this.rowTitle = rowTitle;
    }

    /**
     * This getter returns the lower-case identifier, for example "app_map_route_guide" for
     * APP_MAP_ROUTE_GUIDE. Prefer it over name() when an external string is needed, because name()
     * gives the upper-case constant name instead.
     */
    public final String getViewName() {
        return viewName;
    }
}
