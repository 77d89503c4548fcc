package ticket

import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

/**
 * @property cd 옵션 코드
 * @property kind 옵션 종류
 */
data class OptionInfo(
    val cd: Int,
    val kind: Int,
    val optionName: ReplaceInfo,
    val insuranceTargetList: ArrayList<Any>
)
