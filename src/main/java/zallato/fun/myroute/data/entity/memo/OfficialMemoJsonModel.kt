/*
 * Maps a memo JSON document through Gson: the root's "official_memo" object holds a version and
 * areas, and each area holds a code and its memo items.
 */
package zallato.`fun`.myroute.data.entity.memo

import com.google.gson.annotations.SerializedName

/**
 * Memo data json model
 */
data class OfficialMemoJsonModel(
    /**
     * memo data
     */
    @SerializedName("official_memo")
    val officialMemo: OfficialMemo
) {
    data class OfficialMemo(
        /**
         * version
         */
        val version: Long,

        /**
         * area
         */
        @SerializedName("area_memo")
        val areaMemo: List<OfficialMemoArea>
    )

    /**
     * Groups memo items under one area code, kept in JSON array order.
     */
    data class OfficialMemoArea(
        /**
         * area cd
         */
        @SerializedName("area_code")
        val areaCode: String,

        /**
         * memo list
         */
        @SerializedName("memo_list")
        val memoList: List<OfficialMemoItem>
    )

    /**
     * Title, url and note are read from same-named keys.
     */
    data class OfficialMemoItem(
        /**
         * memo title
         */
        val title: String,

        /**
         * memo url
         */
        val url: String,

        /**
         * memo note
         */
        val note: String
    )
}
