/*
 * Holds one facility with its favorite and visited flags, save info and section manage entries;
 * the visited flag defaults to false.
 */
package app.spot

import app.banner.SectionManageInfoList as SectionManageInfo
import group.save.MyGroupSaveInfo
import zallato.`fun`.myroute.data.entity.map.Facility

data class FacilityDetail(
    val isFavorite: Boolean,
    val isWentSpot: Boolean = false,
    val facilityDetail: Facility?,
    val saveInfo: MyGroupSaveInfo,
    val sectionManageInfoList: ArrayList<SectionManageInfo>,
)
