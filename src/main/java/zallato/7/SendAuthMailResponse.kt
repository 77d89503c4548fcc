package zallato.`7`

/**
 * This class adds no fields, so its content is only what BaseResponse carries.
 */
class SendAuthMailResponse protected constructor():BaseResponse(null, null, null, null, null)
