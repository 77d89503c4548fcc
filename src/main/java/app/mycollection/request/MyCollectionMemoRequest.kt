package app.mycollection.request

import app.bff.param.EmptyValue
import app.bff.param.Flag

/**
 * Paged memo search around lat/lng; only collectionIdList and memoInfoType may be omitted,
 * defaulting to EmptyValue.
 */
data class MyCollectionMemoRequest(
        val collectionIdList: Flag = EmptyValue,
        val selectLimit: Flag, // Specifies the number of places that memos are displayed.
        val lat: Flag, // Latitude of the search center.
        val lng: Flag, // Longitude of the search center.
        val rangeTo: Flag, // Specifies the range.
        val pageNo: Flag,
        val countPerPage: Flag, // Number of memos displayed.
        val memoInfoType: Flag = EmptyValue )
