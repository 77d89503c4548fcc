/*
 * Read-only profile record of seventeen nullable properties that only code inside the class can
 * set. It overrides no equals, hashCode or toString of its own. Its account type is typed as the
 * imported ApiService rather than as a string.
 */
package zallato.`fun`.myroute.data.client.rest.response

import app.ticket5.ApiService

class GetProfileResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    var accountType: ApiService? = null
        private set
    var imageUrl: String? = null
        private set
    var displayName: String? = null
        private set
    var lastName: String? = null
        private set
    var firstName: String? = null
        private set
    var kanaLastName: String? = null
        private set
    var kanaFirstName: String? = null
        private set
    var birthday: String? = null
        private set
    var eMail: String? = null
        private set
    var notificationEMailAddress: String? = null
        private set
    var phoneNo: String? = null
        private set
    var isAndHand: String? = null
        private set
    var sex: String? = null
        private set
    var country: String? = null
        private set
    var isdCode: String? = null
        private set
    var phoneNoAuth: String? = null
        private set
    var inquiryNumber: String? = null
        private set
}
