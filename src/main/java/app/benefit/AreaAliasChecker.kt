/*
 * Checks whether a given area code matches the alias code of any area banner in a list of section
 * manage infos. It collects every prefecture banner from the sections, then every area from those
 * banners, and compares each area's alias code with the given code.
 */
package app.benefit

import app.banner.AreaBannerInfo
import app.banner.PrefectureBannerInfo
import app.banner.SectionManageInfoList
import app.ticket8.RegionAreaManager

/**
 * エリアエイリアスをチェックするクラス
 *
 * @property areaRepository エリアリポジトリ
 */
class AreaAliasChecker(
    val areaRepository: RegionAreaManager,
) {

    companion object {

        /**
         * エリアエイリアスが存在するかどうか
         *
         * @param areaCode エリアコード
         * @param sectionList [ArrayList]<[SectionManageInfoList]>
         * @return true:存在する false:存在しない
         */
        fun containsAreaAlias(
            areaCode: String,
            sectionList: ArrayList<SectionManageInfoList>,
        ): Boolean {
            val prefectureBannerList: ArrayList<PrefectureBannerInfo> = ArrayList()
            sectionList.map {
                prefectureBannerList.addAll(it.prefectureBannerList)
            }
            val areaList: ArrayList<AreaBannerInfo> = ArrayList()
            prefectureBannerList.map {
                // A prefecture whose area list is null adds nothing, so empty sections or only
                // null area lists end in false.
                areaList.addAll(it.areaList ?: emptyList())
            }

            if (areaList.isNotEmpty()) {
                areaList.map {
                    // The match is exact string equality, and the first match returns true at once
                    // without scanning the remaining areas.
                    if (it.areaAliasCode == areaCode) {
                        return true
                    }
                }
            }

            return false
        }
    }
}
