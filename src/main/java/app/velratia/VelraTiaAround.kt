/*
 * Holds the velraTiaAround field: a required procCode, an optional msg and an optional
 * SectionManageInfo.
 */
package app.velratia

data class VelraTiaAround(
    val procCode: String,
    val msg: String?,
    val sectionManageInfo: SectionManageInfo?
)
