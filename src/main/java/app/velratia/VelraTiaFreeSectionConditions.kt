/*
 * Top-level free section reply, in which only procCode is non-null.
 */
package app.velratia

data class VelraTiaFreeSectionConditions(
    val procCode: String,
    val msg: String?,
    val sectionManageInfo: VelraTiaFreeSectionInfo?,
)
