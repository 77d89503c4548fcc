package zallato.`7`

/**
 * The result lives only in base fields; isSuccessful tells success.
 */
class ClearTelNoResponse protected constructor() : BaseResponse(null, null, null, null, null) {}
