/*
 * Exception that carries a failure-info object along with its message.
 */
package zallato.`fun`.myroute.data.converter

import profile.FailedInfo

class ProfileException(message: String, val failedInfo: FailedInfo) : Exception(message)
