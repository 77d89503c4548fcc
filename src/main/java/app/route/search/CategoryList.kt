/*
 * A sheet layout state holding the loaded category sections.
 */
package app.route.search

import app.banner.SectionManageInfoList

data class CategoryList(val list: List<SectionManageInfoList>) : SheetLayout()
