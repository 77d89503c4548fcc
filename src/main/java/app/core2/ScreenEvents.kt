/*
 * Turns screen-view events into analytics records. toScreenEvent maps an AnalyticsEvent and up to
 * two strings to a KarteViewData made of a view name and a Japanese screen title. Cases that show
 * a dynamic name (a memo, spot, ticket or coupon) build their title with wrapWithBrackets. Both
 * functions are pure and keep no state, so they can be called in any order and from any thread.
 */
package app.core2

import app.analytics4.KarteViewData
import app.events.AnalyticsEvent
import app.events.AnalyticsEvent.*

/**
 * Joins the two names with full-width brackets (＜ ＞, not ASCII < >). For example, ("スポット名", "X")
 * gives "スポット名＜X＞". An empty firstName gives just "＜X＞", and an empty secondName gives "スポット名＜＞".
 */
fun wrapWithBrackets(firstName: String, secondName: String): String {
    // Plain concatenation with no trimming or escaping. A secondName that already holds ＜ or ＞
    // keeps them, so "A＜B＞" gives "スポット名＜A＜B＞＞". Two empty strings give "＜＞".
    return firstName + "＜" + secondName + "＞"
}

/**
 * Maps each event to a view name and a screen title. The when has no else branch, so every
 * AnalyticsEvent constant must have a case here or the file does not compile. params1 is read only
 * by the cases that call wrapWithBrackets, and params2 only by
 * APP_OTOKU_COUPON_USAGE_SHOP_CONFIRM. Every other case ignores both and returns fixed text.
 */
fun toScreenEvent(viewEventName: AnalyticsEvent, params1: String, params2: String): KarteViewData {
    // Each branch builds a new KarteViewData directly, with no lookup table. params1 and params2
    // are never checked, so an empty params1 on a bracketing case still gives a title such as
    // "メモ名＜＞".
    return when (viewEventName) {
        // Most view names are the constant's name in lower case. The cases that differ carry their
        // own comment below.
        APP_SPLASH -> KarteViewData("app_splash", "スプラッシュ")
        // This event's title is empty text.
        APP_OPEN -> KarteViewData("app_open", "")
        MEMBER_REGISTRATION_LOGIN -> KarteViewData("member_registration_login", "会員登録/ログイン")
        TWOSTEP_AUTHENTICATION_SEND -> KarteViewData("twostep_authentication_send", "2段階認証_認証コード送信")
        TWOSTEP_AUTHENTICATION_INPUT -> KarteViewData("twostep_authentication_input", "2段階認証_認証コード入力")
        APP_ODEKAKE_TOP -> KarteViewData("app_odekake_top", "おでかけ情報画面トップ")
        MEMO_EDIT -> KarteViewData("memo_edit", "おでかけメモ編集")
        MEMO_ADD -> KarteViewData("memo_add", "おでかけメモ作成")
        MEMO_LOCATION -> KarteViewData("memo_location", "おでかけメモ位置情報検索")
        // For example, MEMO_DETAIL with params1 = "X" gives the title "メモ名＜X＞". Only the title
        // changes with params1; the view name stays "memo_detail".
        MEMO_DETAIL -> KarteViewData("memo_detail", wrapWithBrackets("メモ名", params1))
        ARTICLE_DETAIL -> KarteViewData("article_detail", wrapWithBrackets("記事名", params1))
        // SPOT_DETAIL, APP_TARGET_SPOT_PAGEDETAIL and APP_MAP_SPOT_DETAIL all use the prefix
        // "スポット名". With the same params1 they give equal titles, so only the view name tells them
        // apart.
        SPOT_DETAIL -> KarteViewData("spot_detail", wrapWithBrackets("スポット名", params1))
        APP_TARGET_SPOT_PAGEDETAIL -> KarteViewData("app_target_spot_pagedetail", wrapWithBrackets("スポット名", params1))
        SAVED_MEMO -> KarteViewData("saved_memo", "保存済みおでかけメモ")
        SAVED_MEMO_LIST_EDIT -> KarteViewData("saved_memo_list_edit", "保存済みおでかけメモ一覧編集")
        SAVED_GROUP -> KarteViewData("saved_group", "保存済みグループ")
        // This list case brackets the group's name from params1. Its edit case on the next line
        // has fixed text and ignores params1.
        SAVED_GROUP_CONTENT_LIST -> KarteViewData("saved_group_content_list", wrapWithBrackets("保存済みグループコンテンツ一覧", params1))
        SAVED_GROUP_CONTENT_LIST_EDIT -> KarteViewData("saved_group_content_list_edit", "保存済みグループコンテンツ一覧編集")
        SAVED_GROUP_ADD -> KarteViewData("saved_group_add", "保存済みグループ追加")
        SAVED_GROUP_NAME_EDIT -> KarteViewData("saved_group_name_edit", "保存済みグループ名編集")
        // With an empty prefix the title is only the bracketed value. For example, params1 = "A"
        // gives "＜A＞".
        AREA_SPECIAL_TOP -> KarteViewData("area_special_top", wrapWithBrackets("", params1))
        // AREA_SPECIAL_LIST uses the "記事名" prefix, as ARTICLE_DETAIL does, while AREA_SPECIAL_TOP
        // above has an empty prefix.
        AREA_SPECIAL_LIST -> KarteViewData("area_special_list", wrapWithBrackets("記事名", params1))
        // These three events share one fixed title that already contains the full-width brackets,
        // so params1 is not used.
        MYSTATION_ADD -> KarteViewData("mystation_add", "画面タイトル＜myステーション＞")
        MYSTATION_EDIT -> KarteViewData("mystation_edit", "画面タイトル＜myステーション＞")
        MYSTATION_SEARCH -> KarteViewData("mystation_search", "画面タイトル＜myステーション＞")
        // Unlike the three fixed MYSTATION titles above, this case brackets params1 after
        // "画面タイトル". With params1 = "myステーション" it yields the same title text they carry.
        MYSTATION_SELECT -> KarteViewData("mystation_select", wrapWithBrackets("画面タイトル", params1))
        // params1 is used as a single name for line, station and direction together; this function
        // does not split or join its parts.
        MYSTATION_TIMETABLE -> KarteViewData("mystation_timetable", wrapWithBrackets("路線・駅・方面の名前", params1))
        MYSTATION_TIMETABLE_FILTER -> KarteViewData("mystation_timetable_filter", "myステーション_時刻表_絞り込み")
        APP_ACCOUNT_TOP -> KarteViewData("app_account_top", "アカウントトップ")
        APP_MYPAGE_REGISTRATION_INFO -> KarteViewData("app_mypage_registration_info", "myページ_登録情報")
        APP_MYPAGE_PROFILE -> KarteViewData("app_mypage_profile", "myページ_プロフィール")
        APP_MYPAGE_ANNOUNCEMENT -> KarteViewData("app_mypage_announcement", "myページ_お知らせ")
        APP_MYPAGE_SPECIAL_COUPON -> KarteViewData("app_mypage_special_coupon", "myページ_特別クーポン")
        APP_MYPAGE_MOBILENUM -> KarteViewData("app_mypage_mobilenum", "myページ_携帯電話番号")
        // The country code and authentication code screens are titled as sub-steps of the mobile
        // number screen, using "_" as the separator.
        APP_MYPAGE_COUNTRY_CODE -> KarteViewData("app_mypage_country_code", "myページ_携帯電話番号_国際コード")
        APP_MYPAGE_AUTHENTICATION_CODE -> KarteViewData("app_mypage_authentication_code", "myページ_携帯電話番号_認証コード入力")
        APP_MYPAGE_TWOSTEP_AUTHENTICATION -> KarteViewData("app_mypage_twostep_authentication", "myページ_2段階認証_未設定")
        APP_MYPAGE_PAYMENT_INFO -> KarteViewData("app_mypage_payment_info", "myページ_支払い情報")
        APP_MYPAGE_CREDIT_CARD -> KarteViewData("app_mypage_credit_card", "myページ_クレジットカード")
        APP_MYPAGE_OUTING_SETTINGS -> KarteViewData("app_mypage_outing_settings", "myページ_おでかけ設定")
        APP_MYPAGE_MYSPOT -> KarteViewData("app_mypage_myspot", "myページ_myスポット")
        APP_MYPAGE_MYSPOT_ADD -> KarteViewData("app_mypage_myspot_add", "myページ_myスポット追加")
        APP_MYPAGE_MULTIMODAL_SETTINGS -> KarteViewData("app_mypage_multimodal_settings", "myページ_マルチモーダル検索")
        APP_MYPAGE_NOTICE -> KarteViewData("app_mypage_notice", "myページ_通知")
        APP_MYPAGE_ABOUT_MYROUTE -> KarteViewData("app_mypage_about_myroute", "myページ_my routeについて")
        APP_MYPAGE_MYSPOT_FIND_POSITIONAL_INFO -> KarteViewData("app_mypage_myspot_find_positional_info", "myページ_myスポット_位置情報検索")
        APP_MAP_TOP -> KarteViewData("app_map_top", "地図で探す画面トップ")
        APP_MAP_SPOT -> KarteViewData("app_map_spot", "地図で探す画面スポット検索")
        APP_MAP_SPOT_DETAIL -> KarteViewData("app_map_spot_detail", wrapWithBrackets("スポット名", params1))
        APP_MAP_SPOT_BUSLOCATION -> KarteViewData("app_map_spot_buslocation", "地図で探す画面バスロケ")
        APP_MAP_SPOT_PERIPHERAL -> KarteViewData("app_map_spot_peripheral", "地図で探す画面周辺スポット")
        APP_MAP_ROUTE -> KarteViewData("app_map_route", "地図で探す画面ルート検索")
        APP_MAP_ROUTE_DETAIL -> KarteViewData("app_map_route_detail", "地図で探す画面ルート詳細")
        APP_MAP_ROUTE_GUIDE -> KarteViewData("app_map_route_guide", "地図で探す画面ルートガイド")
        APP_MAP_PIN -> KarteViewData("app_map_pin", "地図で探す画面ピン表示")
        APP_MAP_NEARBY_TRAFFIC_SPOTS -> KarteViewData("app_map_nearby_traffic_spots", "地図で探す画面近くの交通スポット")
        APP_MAP_SEARCH_HISTORY -> KarteViewData("app_map_search_history", "地図で探す画面検索履歴")
        APP_MAP_ROUTE_EDIT -> KarteViewData("app_map_route_edit", "地図で探す画面ルート編集")
        APP_MAP_ROUTE_EDIT_SEARCH -> KarteViewData("app_map_route_edit_search", "地図で探す画面ルート編集-検索")
        // All APP_MAP cases share the fixed prefix "地図で探す画面". Only APP_MAP_SPOT_DETAIL reads
        // params1.
        APP_MAP_SELECT_FROM_MAP -> KarteViewData("app_map_select_from_map", "地図で探す画面地図から選択")
        APP_MAP_ROUTE_DETAIL_TICKET_AVAILABLE -> KarteViewData("app_map_route_detail_ticket_available", "地図で探す画面このルートで使えるチケット")
        APP_OTOKU_TICKET -> KarteViewData("app_otoku_ticket", "お得におでかけ画面交通券")
        APP_OTOKU_RESERVE -> KarteViewData("app_otoku_reserve", "お得におでかけ画面交通予約")
        APP_OTOKU_FACILITY -> KarteViewData("app_otoku_facility", "お得におでかけ画面施設・観光")
        APP_OTOKU_COUPON -> KarteViewData("app_otoku_coupon", "お得におでかけ画面クーポン")
        // The view name "myticket" has no underscore, unlike the constant MY_TICKET. Changing it
        // changes the recorded view name.
        MY_TICKET -> KarteViewData("myticket", "myチケット")
        // The three ticket flows from here bracket the ticket name from params1 under the prefix
        // "チケット名". Their view names differ.
        APP_OTOKU_TICKET_INSURANCE_CONTENT -> KarteViewData("app_otoku_ticket_insurance_content", wrapWithBrackets("チケット名", params1))
        APP_OTOKU_TICKET_TOURISTPASS_MOBILENUM -> KarteViewData("app_otoku_ticket_touristpass_mobilenum", wrapWithBrackets("チケット名", params1))
        APP_OTOKU_TICKET_TOURISTPASS_AUTHENTICATION_CODE -> KarteViewData("app_otoku_ticket_touristpass_authentication_code", wrapWithBrackets("チケット名", params1))
        APP_OTOKU_RESERVE_SELECT_BIKESHARE -> KarteViewData("app_otoku_reserve_select_bikeshare", "自転車予約フロー_自転車選択")
        APP_OTOKU_RESERVE_SELECT_TOYOTASHARE -> KarteViewData("app_otoku_reserve_select_toyotashare", "トヨタシェア予約フロー_出発・返却日時選択")
        APP_OTOKU_RESERVE_SELECT_TOYOTASHARE_STATION -> KarteViewData("app_otoku_reserve_select_toyotashare_station", "トヨタシェア予約フロー_ステーション選択")
        APP_OTOKU_HISTORY_PAYMENT -> KarteViewData("app_otoku_history_payment", "お得におでかけ画面決済履歴")
        APP_OTOKU_HISTORY_TICKET -> KarteViewData("app_otoku_history_ticket", "お得におでかけ画面チケット利用履歴")
        // APP_OTOKU_HISTORY_DETAIL brackets params1 with "チケット名". TICKET_USAGE_HISTORY_DETAIL
        // further down uses "チケット利用履歴_履歴詳細" instead.
        APP_OTOKU_HISTORY_DETAIL -> KarteViewData("app_otoku_history_detail", wrapWithBrackets("チケット名", params1))
        APP_OTOKU_TICKET_DETAIL -> KarteViewData("app_otoku_ticket_detail", wrapWithBrackets("チケット名", params1))
        APP_OTOKU_TICKET_DETAIL_PURCHASED -> KarteViewData("app_otoku_ticket_detail_purchased", wrapWithBrackets("チケット名", params1))
        APP_OTOKU_TICKET_PURCHASE -> KarteViewData("app_otoku_ticket_purchase", wrapWithBrackets("チケット名", params1))
        APP_OTOKU_TICKET_COMPLETE -> KarteViewData("app_otoku_ticket_complete", wrapWithBrackets("チケット名", params1))
        APP_OTOKU_CATALOG_USE -> KarteViewData("app_otoku_catalog_use", wrapWithBrackets("チケット名", params1))
        APP_OTOKU_TICKET_USE -> KarteViewData("app_otoku_ticket_use", wrapWithBrackets("チケット名", params1))
        // The bikeshare reservation title brackets the port name under "予約ポート名". The bikeshare
        // selection case above ignores params1.
        APP_OTOKU_RESERVE_BIKESHARE -> KarteViewData("app_otoku_reserve_bikeshare", wrapWithBrackets("予約ポート名", params1))
        APP_OTOKU_COUPON_DETAIL -> KarteViewData("app_otoku_coupon_detail", wrapWithBrackets("クーポン名", params1))
        // Two bracketed parts joined by "-". For example, params1 = "A" and params2 = "B" give
        // "クーポン名＜A＞-店舗名＜B＞".
        APP_OTOKU_COUPON_USAGE_SHOP_CONFIRM -> KarteViewData("app_otoku_coupon_usage_shop_confirm", wrapWithBrackets("クーポン名", params1) + "-" + wrapWithBrackets("店舗名", params2))
        APP_OTOKU_COUPON_DETAIL_SHOP_LIST -> KarteViewData("app_otoku_coupon_detail_shop_list", wrapWithBrackets("クーポン名", params1))
        // The title begins with the ASCII word "myroute" followed by Japanese text, and takes no
        // params.
        APP_WITHDRAW_COMPLETE -> KarteViewData("app_withdraw_complete", "myroute退会完了")
        INVITATION_CODE -> KarteViewData("invitation_code", "招待コード登録")
        MODAL_ERROR -> KarteViewData("modal_error", "読み込みエラー")
        MODAL_MAINTENANCE -> KarteViewData("modal_maintenance", "システムメンテナンス")
        MODAL_APP_UPDATE -> KarteViewData("modal_app_update", "アプリアップデート")
        // This title is the ASCII word "webview", unlike the Japanese titles around it.
        APP_WEBVIEW -> KarteViewData("app_webview", "webview")
        EVENTS_LIST -> KarteViewData("events_list", "イベント一覧")
        BONUS_CODE_CAPTURE -> KarteViewData("bonus_code_capture", "特典コード読み取り")
        APP_OTOKU_TICKET_START -> KarteViewData("app_otoku_ticket_start", wrapWithBrackets("チケット名", params1))
        APP_OTOKU_COUPON_SCAN -> KarteViewData("app_otoku_coupon_scan", wrapWithBrackets("クーポン名", params1))
        ARTICLE_DETAIL_WEBVIEW -> KarteViewData("article_detail_webview", wrapWithBrackets("記事名", params1))
        // The extra space after the arrow only changes the layout of the source, not the
        // KarteViewData built.
        APP_OTOKU_CODE_READ ->  KarteViewData("app_otoku_code_read", "コード読込")
        APP_OTOKU_CODE_INPUT ->  KarteViewData("app_otoku_code_input", "コード入力")
        APP_OTOKU_INVITATION_CAMPAIGN -> KarteViewData("app_otoku_invitation_campaign", "招待キャンペーンページ")
        // The "-" in this title is fixed text. It is not built from two wrapped parts like the
        // coupon shop confirm title.
        APP_OTOKU_TARGET_SPOT -> KarteViewData("app_otoku_target_spot", "対象スポット-チケット・クーポン")
        AREA_ARTICLE_DETAIL_WEBVIEW -> KarteViewData("area_article_detail_webview", wrapWithBrackets("記事名", params1))
        WALK_THROUGH_INTRODUCTION -> KarteViewData("walk_through_introduction", "ウォークスルー_自己紹介")
        // Like AREA_SPECIAL_TOP, the empty prefix leaves only "＜params1＞" as the title.
        MYSTATION_ADD_COMPLETE -> KarteViewData("mystation_add_complete", wrapWithBrackets("", params1))
        TERMS_AGREEMENT -> KarteViewData("terms_agreement", "規約更新")
        PAYMENT_SERVICE_WAITING -> KarteViewData("payment_service_waiting", "決済サービス側の支払い待機中")
        ACCIDENT_LOCATION_INFO -> KarteViewData("accident_location_info", "おでかけ情報-事故地点情報")
        EVACUATION_SITE_INFO -> KarteViewData("evacuation_site_info", "おでかけ情報-避難所・避難場所情報")
        SELECT_AREA -> KarteViewData("select_area", "エリア選択画面")
        // The three ticket transfer cases share the "アカウントTOP_" prefix. The sender and receiver
        // alerts differ only in the title's last part.
        TICKET_TRANSFER -> KarteViewData("ticket_transfer", "アカウントTOP_利用中チケットの引き継ぎ")
        TICKET_TRANSFER_IN_PROGRESS_SENDER -> KarteViewData("ticket_transfer_in_progress_sender", "アカウントTOP_チケット引き継ぎ中アラート-送信側")
        TICKET_TRANSFER_IN_PROGRESS_RECEIVER -> KarteViewData("ticket_transfer_in_progress_receiver", "アカウントTOP_チケット引き継ぎ中アラート-受信側")
        // RECEIVE_THE_TICKET and the two MYTICKET cases share the "myチケット_" title prefix, while
        // the view names here use "myticket" with no underscore.
        RECEIVE_THE_TICKET -> KarteViewData("receive_the_ticket", "myチケット_チケットの受け取り")
        MYTICKET_BUY_LATER -> KarteViewData("myticket_buy_later", "myチケット_あとで買う")
        // The view name leaves out "list", although the constant includes LIST.
        MYTICKET_BUY_LATER_LIST_EDIT -> KarteViewData("myticket_buy_later_edit", "myチケット_あとで買う一覧編集")
        APP_MYPAGE_REGISTRATION_INFO_NO_LOGIN -> KarteViewData("app_mypage_registration_info_no_login", "myページ登録情報_未ログイン")
        COUNTRY_OF_RESIDENCE_SELECT -> KarteViewData("country_of_residence_select", "myページ_居住国設定")
        CHANGE_COUNTRY_OF_RESIDENCE_ADDITIONAL_TERMS -> KarteViewData("change_country_of_residence_additional_terms", "居住国変更_追加規約")
        // The view name "history_ticket" does not follow the constant name.
        // APP_OTOKU_HISTORY_TICKET uses a different view name, "app_otoku_history_ticket".
        TICKET_USAGE_HISTORY_DETAIL -> KarteViewData("history_ticket", wrapWithBrackets("チケット利用履歴_履歴詳細", params1))
        // The IN_USE_TICKET_INOUT_MANAGED cases give one fixed title for each stage: before entry,
        // entered, period over and exited. None of them reads params1.
        IN_USE_TICKET_INOUT_MANAGED_BEFORE_ENTRY -> KarteViewData("in_use_ticket_inout_managed_before_entry", "利用中チケット_入出場管理式-入場前")
        IN_USE_TICKET_INOUT_MANAGED_ENTERED -> KarteViewData("in_use_ticket_inout_managed_entered", "利用中チケット_入出場管理式-入場済")
        // The view names for the QR code display and scan screens drop the
        // IN_USE_TICKET_INOUT_MANAGED prefix that the constants carry.
        IN_USE_TICKET_INOUT_MANAGED_DISPLAY_QRCODE -> KarteViewData("display_qrcode", "QRコード表示・スキャン-表示")
        IN_USE_TICKET_INOUT_MANAGED_SCAN_QRCODE -> KarteViewData("scan_qrcode", "QRコード表示・スキャン-スキャン")
        IN_USE_TICKET_INOUT_MANAGED_PERIOD_EXPIRED -> KarteViewData("in_use_ticket_inout_managed_period_expired", "利用中チケット_入出場管理式-期間終了")
        IN_USE_TICKET_INOUT_MANAGED_EXPIRED -> KarteViewData("in_use_ticket_inout_managed_expired", "利用中チケット_入出場管理式-出場済")
        // The two present cases differ in title shape: the webview one starts with "Webview", the
        // completion one with "プレゼント応募-".
        WEBVIEW_APPLY_PRESENT -> KarteViewData("webview_apply_present", "Webviewプレゼント応募")
        COMPLETE_APPLY_PRESENT -> KarteViewData("complete_apply_present", "プレゼント応募-申し込み完了")
        APP_OTOKU_LIMITED_TICKET -> KarteViewData("app_otoku_limited_ticket", "お得におでかけ画面期間限定チケット")
        // Cases are matched by constant, not by position, so their order has no effect. A new
        // constant can take a case anywhere in this when.
        APP_MYPAGE_TOP -> KarteViewData("app_mypage_top", "myページ_トップ")
    }
}
