/*
 * Builds the content of one My Page menu section, picked by sectionType, when invoked with a
 * composer. Sections 0 and 5 return what PromotionItems and ProfileSection return, and any other
 * value returns SignUpSection's result. Sections 1 to 4 return lists of MenuItemData, each pairing
 * a title from mc_2.a, an optional subtitle and a click handler taken from the state. Items in
 * sections 2 and 3 depend on isLoggedIn and isOutingSettingsHidden, and each startReplaceGroup on
 * a path is matched by one composer.q(false) call.
 */
package mypage

import jp.co.toyota.myroute.R
import kotlin.jvm.functions.Function2
import runtime.snapshot.i0_2
import app.ui7.mc_2

class MyPageMenuBuilder(
    val data: MyPageUiState,
    val sectionType: Int
) : Function2<i0_2, Int, Any> {

    // Only the last int selects the section; the middle one is not used
    constructor(data: MyPageUiState, ignored: Int, sectionType: Int) : this(data, sectionType)

    /**
     * changed is never read. The return type is Any because the branches give either a section
     * composable's result or a List of MenuItemData.
     */
    override fun invoke(
        composer: i0_2,
        changed: Int
    ): Any {
        return when (sectionType) {
            0 -> {
                // s2.h_2.Q(1) is passed to each section composable in place of changed.
                PromotionItems(data, composer, s2.h_2.Q(1))
            }

            1 -> {
                composer.startReplaceGroup(-1105503157)
                val items = listOf(
                    MenuItemData(
                        mc_2.a(R.string.ma_suggest_device_push_notice_setting, composer),
                        null,
                        data.onPushNoticeSettingClick
                    ),
                    MenuItemData(
                        mc_2.a(R.string.ma_help_terms_of_use_instructions, composer),
                        null,
                        data.onTermsOfUseClick
                    )
                )
                composer.q(false)
                items
            }

            2 -> {
                composer.startReplaceGroup(2077135058)
                // The list is mutable because the logged-in path appends to it. Logged in with
                // outing settings shown gives 4 items, logged in with them hidden gives 3, and
                // logged out gives only the registration info item.
                val items = mutableListOf(
                    MenuItemData(
                        mc_2.a(R.string.ma_setting_registration_info, composer),
                        null,
                        data.onRegistrationInfoClick
                    )
                )

                if (data.isLoggedIn) {
                    composer.startReplaceGroup(116014607)
                    if (!data.isOutingSettingsHidden) {
                        composer.startReplaceGroup(116015599)
                        items.add(
                            MenuItemData(
                                mc_2.a(R.string.ma_outing_settings, composer),
                                null,
                                data.onOutingSettingsClick
                            )
                        )
                    } else {
                        // This uses the same key as the logged-out branch below, so both cases
                        // that add nothing share one group key.
                        composer.startReplaceGroup(-700150936)
                    }
                    composer.q(false)
                    items.addAll(
                        listOf(
                            MenuItemData(
                                mc_2.a(R.string.ma_setting_payment_info, composer),
                                null,
                                data.onPaymentInfoClick
                            ),
                            MenuItemData(
                                mc_2.a(R.string.ma_setting_purchase_history_and_refund, composer),
                                null,
                                data.onPurchaseHistoryClick
                            )
                        )
                    )
                } else {
                    composer.startReplaceGroup(-700150936)
                }
                // Two calls are needed here: the first pairs with the login group (116014607, or
                // -700150936 when logged out), the second with the section group 2077135058.
                composer.q(false)
                composer.q(false)

                items
            }

            3 -> {
                composer.startReplaceGroup(-289455927)
                val items = mutableListOf(
                    MenuItemData(
                        mc_2.a(R.string.ma_benefit_my_ticket, composer),
                        mc_2.a(R.string.ma_purchased_reserved_inuse_tickets, composer),
                        data.onMyTicketClick
                    ),
                    MenuItemData(
                        mc_2.a(R.string.ma_buy_use_later, composer),
                        mc_2.a(R.string.ma_not_yet_purchased_tickets, composer),
                        data.onBuyUseLaterClick
                    )
                )

                // Logged-in users get a third ticket item; logged-out users get two.
                if (data.isLoggedIn) {
                    composer.startReplaceGroup(1016517472)
                    items.add(
                        MenuItemData(
                            mc_2.a(R.string.ma_using_ticket_change_use, composer),
                            mc_2.a(R.string.ma_users_who_changed_devices_during_usage, composer),
                            data.onCyroTixUseClick
                        )
                    )
                } else {
                    composer.startReplaceGroup(1443574897)
                }
                // These pair with the inner group (1016517472 or 1443574897) and then with the
                // section group -289455927.
                composer.q(false)
                composer.q(false)
                items
            }

            4 -> {
                composer.startReplaceGroup(-697479542)
                val items = listOf(
                    MenuItemData(
                        mc_2.a(R.string.ma_my_station_button, composer),
                        null,
                        data.onMyStationClick
                    ),
                    MenuItemData(
                        mc_2.a(R.string.ma_common_my_spot, composer),
                        null,
                        data.onMySpotClick
                    ),
                    MenuItemData(
                        mc_2.a(R.string.ma_saved, composer),
                        null,
                        data.onSavedClick
                    )
                )
                composer.q(false)
                items
            }

            5 -> {
                // Section 5 returns ProfileSection's result; any value outside 0 to 5, negatives
                // included, falls through to SignUpSection.
                ProfileSection(data, composer, s2.h_2.Q(1))
            }

            else -> {
                SignUpSection(data, composer, s2.h_2.Q(1))
            }
        }
    }
}
