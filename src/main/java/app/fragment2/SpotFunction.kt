/*
 * Bundles three zero-argument actions in one class, picked by caseIndex and run against the stored
 * size, arg1 and arg2. Case 0 logs a saved-article tap and saves to a group. Case 1 builds
 * descriptors from an enum descriptor's element names. The else case dismisses an unread notice
 * and opens its URL. The first public constructor always selects case 1, and the second takes the
 * private constructor's arguments in reverse order.
 */
package app.fragment2

import brilerex.ViewModelOwner
import animation.CommonHelpers
import app.account.notice.BrileRexViewModel
import app.banner.BrileRex
import app.logging.PerfLogger
import app.mapimage.MapHelpers
import app.serial.descriptor.DescriptorKinds
import app.serial.internal.EnumDescriptor
import app.core2.EventSender
import app.core2.SerialDescriptors
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.spot.SpotArticleFragment
import kotlin.Unit

/** 複数の処理をまとめた関数オブジェクト */
class SpotFunction private constructor(
    private val caseIndex: Int,
    private val size: Int,
    private val arg1: Any?,
    private val arg2: Any?
) : Function0<Any?> {
    constructor(size: Int, arg1: String, arg2: EnumDescriptor) : this(1, size, arg1, arg2)

    constructor(
        arg2: Any?,
        arg1: Any?,
        size: Int,
        caseIndex: Int
    ) : this(caseIndex, size, arg1, arg2)

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val fragment = arg2 as SpotArticleFragment
                // A null title is logged as an empty string.
                val articleTitle = arg1 as String? ?: ""
                val spotName = fragment.getStateViewModel().id.toString()
                // サービス名を取得（ログ用）
                val groupName = fragment.getViewModel().articleState.value?.article?.sourceName ?: ""
                val params = mapOf(
                    "title" to articleTitle,
                    "ID" to spotName,
                    "service_name" to groupName,
                    "enable" to if (size > 0) 1 else 0
                )
                val logger = PerfLogger.instance
                params.toString()
                CommonHelpers.logEvent(logger, arrayOf<Any>(), "tap_article_detail_saved", params)
                fragment.saveToGroup(null)
                Unit
            }

            1 -> {
                val key = arg1 as String
                val serializer = arg2 as EnumDescriptor
                // Builds one descriptor per index from 0 to size-1, named key, a dot, then the
                // element name. For example, key "Color" with names RED and GREEN and size 2 gives
                // "Color.RED" and "Color.GREEN".
                Array(size) { index ->
                    SerialDescriptors.build(key + '.' + serializer.elementNames[index], DescriptorKinds.OBJECT, arrayOf())
                }
            }

            else -> {
                val notice = arg2 as BrileRex
                val owner = arg1 as ViewModelOwner
                // Only an unread notice is dismissed, passing its single id, false and size; the
                // navigation below runs either way.
                if (!notice.readStatus) (owner.brileRexViewModel.value as BrileRexViewModel).dismissNotices(listOf(notice.noticeId), false, size)
                EventSender.navController(owner).navigateTo(MapHelpers.newActionItem(124, notice.noticeUrl, owner.getString(R.string.ma_setting_notice), null))
                Unit
            }
        }
    }
}
