package app.mycollection.model

//マイコレグループ参照
data class MyGroupDetail (
    val procCode: String,
    val msg: String?,
    val totalCount: String?,
    val nextPageNo: String?,
    val myGroupInfo: MyGroupInfo?,
)
