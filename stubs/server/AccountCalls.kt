// The stand-in server's REST answers for the account screens (part of the stand-in server, see StandInServer.kt): the
// countries with their dialing codes and the SMS and mail authentication codes, from its own small data set.
package server

import kotlin.random.Random

/** The account calls: the country list (GET, query parameters), the SMS codes that it texts and checks, and the mailed codes (JSON body). */
class AccountCalls {
    /** The countries the dialing code list offers: (ISO code, dialing code, name). */
    private val countries = listOf(
        Triple("JP", "+81", "Japan"),
        Triple("US", "+1", "United States"),
        Triple("GB", "+44", "United Kingdom"),
        Triple("KR", "+82", "Korea"),
        Triple("TW", "+886", "Taiwan"),
    )

    /** GET api/GetCountries?language=: every country with its dialing code. */
    fun countries(query: Map<String, Any?>): Map<String, Any?> =
        mapOf("procCode" to "000", "countryList" to countries.map { (iso, isd, name) -> mapOf("isoCode" to iso, "isdCode" to isd, "name" to name) })

    /** The codes texted and not yet checked, with the number each went to. */
    private val sentCodes = mutableMapOf<String, String>()

    /**
     * POST api/SendSms {kind, phoneNo, isdCode, lstNm, fstNm}: texts a six-digit code to the number (to [Inbox]), refused
     * when the number is not one to twenty digits and separators. A login's second step (kind "2") sends no number: the
     * code goes to the phone of the user who is logging in from the terminal ([loginPhone]).
     */
    fun sendSms(body: Map<String, Any?>, loginPhone: Pair<String, String>? = null): Map<String, Any?> {
        val login = body["kind"] == "2" && body["phoneNo"] == null
        val number = (if (login) loginPhone?.second else body["phoneNo"] as String?).orEmpty()
        if (!number.matches(Regex("[0-9\\-,*# ]{1,20}"))) {
            return mapOf("procCode" to "201", "detailCode" to "E201", "procMsgTitle" to "Phone number", "procMsg" to "This phone number can't receive a code.")
        }
        val code = Random.nextInt(1_000_000).toString().padStart(6, '0')
        val to = (if (login) loginPhone?.first else body["isdCode"] as String?).orEmpty() + number
        sentCodes[code] = to
        Inbox.texts += to to code
        return mapOf("procCode" to "000", "smsAuthCodeLen" to "6", "maskPhoneNo" to "*".repeat(maxOf(0, number.length - 4)) + number.takeLast(4),
            "fstNm" to body["fstNm"], "lstNm" to body["lstNm"])
    }

    /** POST api/CheckSms {smsAuthCode, token}: accepts a code that was texted and not yet used (the token is not checked). */
    fun checkSms(body: Map<String, Any?>): Map<String, Any?> {
        val to = sentCodes.remove(body["smsAuthCode"] as String?)
            ?: return mapOf("procCode" to "202", "detailCode" to "Wrong code", "msg" to "The code is wrong or was already used.")
        return mapOf("procCode" to "000", "registedTelNoFg" to "1", "token" to "sms-$to")
    }

    /** Each signed-in user's push settings by access token ("1" on), as the app last posted them; all on at first. */
    private val notificationSettings = mutableMapOf<String, Map<String, Any?>>()

    /** GET api/GetNotificationSetting (Authorization: the access token): the user's push settings; a guest has none. */
    fun notificationSetting(token: String?, body: Map<String, Any?>): Map<String, Any?> {
        if (token.isNullOrEmpty()) return mapOf("procCode" to "101", "procMsgTitle" to "Not signed in", "procMsg" to "Push settings need a login.")
        return mapOf("procCode" to "000") + notificationSettings.getOrPut(token) {
            mapOf("isStation" to "1", "isTicket" to "1", "isEventAndSpot" to "1", "isGuide" to "1")
        }
    }

    /** POST api/PostNotificationSetting {isStation, isTicket, isEventAndSpot, isGuide}: keeps the user's settings; a guest's are refused. */
    fun postNotificationSetting(token: String?, body: Map<String, Any?>): Map<String, Any?> {
        if (token.isNullOrEmpty()) return mapOf("procCode" to "101", "procMsgTitle" to "Not signed in", "procMsg" to "Push settings need a login.")
        notificationSettings[token] = body.filterKeys { it in setOf("isStation", "isTicket", "isEventAndSpot", "isGuide") }
        return mapOf("procCode" to "000")
    }

    /** The users who confirm each login with a second step, by user id (RestCalls' GetTwoStepAuth reads them): u2 from the start. */
    val twoStepUsers = mutableSetOf("u2")

    /** POST api/SaveTwoStepAuth (Authorization: the access token): turns the user's two-step login on; a guest is refused. */
    fun saveTwoStepAuth(userId: String?): Map<String, Any?> {
        userId ?: return mapOf("procCode" to "101", "procMsgTitle" to "Not signed in", "procMsg" to "The two-step login needs a login.")
        twoStepUsers += userId
        return mapOf("procCode" to "000", "token" to "two-step-$userId")
    }

    /** The outing settings' questions: (code, name, several answers, answers as code to name). */
    private val contents = listOf(
        Triple("110", "Sex", false) to listOf("1" to "Male", "2" to "Female", "90" to "No answer"),
        Triple("120", "Age", false) to listOf("20" to "20s", "30" to "30s", "40" to "40s", "90" to "No answer"),
        Triple("150", "Transport you use", true) to listOf("1" to "Train", "2" to "Bus", "3" to "Bicycle"),
    )

    /** Each signed-in user's chosen answer codes by question, by access token; no answer ("90") at first. */
    private val chosenContents = mutableMapOf<String, MutableMap<String, Set<String>>>()

    private fun chosen(token: String) = chosenContents.getOrPut(token) { contents.associate { (q, _) -> q.first to setOf("90") }.toMutableMap() }

    /** GET api/GetContents (Authorization: the access token): the questions with the user's answers marked; a guest has none. */
    fun getContents(token: String?, body: Map<String, Any?>): Map<String, Any?> {
        if (token.isNullOrEmpty()) return mapOf("procCode" to "101", "procMsgTitle" to "Not signed in", "procMsg" to "Outing settings need a login.")
        val answers = chosen(token)
        return mapOf("procCode" to "000", "contents" to contents.map { (q, details) ->
            mapOf("contentsCode" to q.first, "contentsName" to q.second, "multipleFlg" to if (q.third) "1" else "0",
                "contentsDetail" to details.map { (code, name) -> mapOf("code" to code, "name" to name, "selectedFlg" to if (code in answers.getValue(q.first)) "1" else "0") })
        })
    }

    /** POST api/PostContents {contentsDetail: [{code (the question), value (its answer codes, comma-separated)}]}: keeps the answers. */
    fun postContents(token: String?, body: Map<String, Any?>): Map<String, Any?> {
        if (token.isNullOrEmpty()) return mapOf("procCode" to "101", "procMsgTitle" to "Not signed in", "procMsg" to "Outing settings need a login.")
        for (detail in body["contentsDetail"] as List<Map<String, Any?>>? ?: emptyList()) {
            chosen(token)[detail["code"] as String] = (detail["value"] as String).split(',').map { it.trim() }.toSet()
        }
        return mapOf("procCode" to "000")
    }

    /** POST api/DeleteMySpot?spotNo=: removes the saved spot with that number from [spots]; refused for a number it doesn't hold. */
    fun deleteMySpot(spots: MutableList<List<String>>, query: Map<String, Any?>): Map<String, Any?> =
        if (spots.removeIf { it[0] == query["spotNo"] }) mapOf("procCode" to "000")
        else mapOf("procCode" to "101", "procMsgTitle" to "My spot", "procMsg" to "This spot is no longer saved.")

    /** POST api/AddMySpot {lat, lng, msname, name, catCd, ...}: saves the spot in [spots] under the next number, which it answers. */
    fun addMySpot(spots: MutableList<List<String>>, body: Map<String, Any?>): Map<String, Any?> {
        val no = ((spots.maxOfOrNull { it[0].toInt() } ?: 0) + 1).toString()
        spots += listOf(no, body["catCd"] as String, body["msname"] as String, body["name"] as String, body["lat"] as String, body["lng"] as String)
        return mapOf("procCode" to "000", "spotNo" to no)
    }

    /** POST api/UpdateMySpot {spotNo, updData: {lat, lng, msname, name, catCd, ...}}: changes the saved spot; refused for a number it doesn't hold. */
    fun updateMySpot(spots: MutableList<List<String>>, body: Map<String, Any?>): Map<String, Any?> {
        val index = spots.indexOfFirst { it[0] == body["spotNo"] }
        if (index < 0) return mapOf("procCode" to "101", "procMsgTitle" to "My spot", "procMsg" to "This spot is no longer saved.")
        val data = body["updData"] as Map<String, Any?>
        val old = spots[index]
        spots[index] = listOf("catCd", "msname", "name", "lat", "lng").mapIndexed { i, key -> data[key] as String? ?: old[i + 1] }.let { listOf(old[0]) + it }
        return mapOf("procCode" to "000")
    }

    /**
     * POST api/SendAuthMail {notificationMail} (Authorization: the access token): mails a six-digit code to the address (to
     * [Inbox]); a guest is refused, and so is an address that a user already has.
     */
    fun sendAuthMail(userId: String?, body: Map<String, Any?>, mailAddresses: Set<String>): Map<String, Any?> {
        userId ?: return mapOf("procCode" to "101", "procMsgTitle" to "Not signed in", "msg" to "The mail address change needs a login.")
        val address = body["notificationMail"] as String?
        if (address in mailAddresses) return mapOf("procCode" to "201", "detailCode" to "E202", "msg" to "This mail address is already registered.")
        val code = Random.nextInt(1_000_000).toString().padStart(6, '0')
        mailedCodes[userId] = address.orEmpty() to code
        Inbox.mails += address.orEmpty() to code
        return mapOf("procCode" to "000")
    }

    /** The code last mailed to each user, with the address it went to, until it is checked right. */
    private val mailedCodes = mutableMapOf<String, Pair<String, String>>()

    /**
     * POST api/CheckAuthMail {authCode} (Authorization: the access token): accepts the code last mailed to the user and
     * changes their mail address to the one it went to ([changeMailAddress]); a guest and a wrong code are refused.
     */
    fun checkAuthMail(userId: String?, body: Map<String, Any?>, changeMailAddress: (String) -> Unit): Map<String, Any?> {
        userId ?: return mapOf("procCode" to "101", "procMsgTitle" to "Not signed in", "msg" to "The mail address change needs a login.")
        val (address, code) = mailedCodes[userId]
            ?: return mapOf("procCode" to "202", "detailCode" to "E203", "msg" to "No code was mailed for a mail address change.")
        if (body["authCode"] != code) return mapOf("procCode" to "202", "detailCode" to "E204", "msg" to "The auth code is wrong.")
        mailedCodes.remove(userId)
        changeMailAddress(address)
        return mapOf("procCode" to "000")
    }

    /** The phones' and mailboxes' inbox: each text as (number, code) and each mail as (address, code), in the order sent. */
    object Inbox {
        val texts = mutableListOf<Pair<String, String>>()
        val mails = mutableListOf<Pair<String, String>>()
    }
}
