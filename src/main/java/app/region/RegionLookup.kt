/*
 * Searches a region list for an area by its code list, walking regions, then prefectures, then
 * areas. Codes match as sets, so their order and any repeats are ignored.
 */
package app.region

// Area codes are compared after the same collection conversion on both sides.
fun List<Region>.containsAreaCode(areaCode: List<String>?): Boolean {
    // A null areaCode turns into a null set, which never equals an area's set, so the result is
    // false.
    return any { region1 ->
        region1.prefectureList.any { prefecture ->
            prefecture.areaList.any { area ->
                area.areaCodeList.toSet() == areaCode?.toSet()
            }
        }
    }
}

fun List<Region>.findAreaByCode(areaCode: List<String>): Region.Area? {
    // Returns the first match in region, then prefecture, then area order; ["13","13","14"]
    // matches an area listing ["14","13"].
    return firstNotNullOfOrNull { region ->
        region.prefectureList.firstNotNullOfOrNull { prefecture ->
            prefecture.areaList.find { area ->
                area.areaCodeList.toSet() == areaCode.toSet()
            }
        }
    }
}

fun List<Region>.findAreaByNullableCode(matchList: List<String>?): Region.Area? {
    // A null list returns null without searching.
    val areaCode = matchList ?: return null
    return firstNotNullOfOrNull { region ->
        region.prefectureList.firstNotNullOfOrNull { prefecture ->
            prefecture.areaList.find { area ->
                area.areaCodeList.toSet() == areaCode.toSet()
            }
        }
    }
}
