package zallato.`7`

/**
 * No own fields; success is decided by procCode via isSuccessful.
 */
class DeleteMyStationInfoResponse protected constructor() : BaseResponse(null, null, null, null, null)
