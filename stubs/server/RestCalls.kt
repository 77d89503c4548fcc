// The stand-in server's REST answers for the start's calls (part of the stand-in server, see StandInServer.kt): the terms of
// use to agree to, per country of residence, the users' logins and the signed-in users' profiles, and the train lines'
// operation notices, from its own small data set.
package server

/**
 * The agreement calls: the terms by country (GET, query parameters) and the agreements the app posts (JSON body); the
 * session login, which gives a user's access token; and the profile of the user that the request's access token names (GET).
 */
class RestCalls(
    /** The users who confirm each login with a second step (AccountCalls turns it on for a user). */
    private val twoStepUsers: Set<String> = emptySet(),
) {
    /** The versions agreed to, by country and category, as the app posted them. */
    private val agreed = mutableMapOf<Pair<String?, String>, Int>()

    /** Each country of residence with its terms: (category, title, version). */
    private val termsByCountry = mapOf(
        "JAPAN" to listOf(Triple("TERMS_OF_USE", "Terms of use", 3), Triple("PRIVACY_POLICY", "Privacy policy", 2)),
        "OTHER" to listOf(Triple("TERMS_OF_USE", "Terms of use (overseas residents)", 1), Triple("PRIVACY_POLICY", "Privacy policy", 2)),
    )

    /**
     * The countries whose terms each signed-in user has agreed to: the residence of their login's country (its ISO code;
     * termsAgreementFg), then those they post.
     */
    private val agreedCountries = mutableMapOf<String, MutableSet<String>>()

    private fun agreedCountriesOf(user: String) = agreedCountries.getOrPut(user) {
        logins.values.filter { it["userId"] == user }.mapTo(mutableSetOf()) { if (it["country"] == "JP") "JAPAN" else "OTHER" }
    }

    /**
     * GET api/GetMyRouteAgreement?type=&country= (Authorization: the access token): the terms of the country asked for, or
     * of every country when none is; with type SOME_NECESSARY_TERMS, a signed-in user's answer leaves out the countries
     * whose terms they have agreed to.
     */
    fun myRouteAgreement(query: Map<String, Any?>, token: String? = null): Map<String, Any?> {
        val country = (query["country"] as String?).orEmpty()
        val agreedByUser = userOf(token)?.takeIf { query["type"] == "SOME_NECESSARY_TERMS" }?.let(::agreedCountriesOf).orEmpty()
        val countries = termsByCountry.filterKeys { (country.isEmpty() || it == country) && it !in agreedByUser }.map { (code, terms) ->
            mapOf("country" to code, "terms" to terms.map { (category, title, version) ->
                mapOf(
                    "termsCategory" to category,
                    "termsDivision" to query["type"],
                    "termsName" to title,
                    "termsTitle" to title,
                    "termsMessage" to "Please read and agree to the $title.",
                    "termsVersion" to version,
                    "termsContentUrl" to "/terms/${code.lowercase()}/${category.lowercase()}.html",
                    "termsOptionFlag" to "0",
                    "termsAgreeFlag" to if ((agreed[code to category] ?: 0) >= version) "1" else "0",
                )
            })
        }
        return mapOf("procCode" to "000", "countries" to countries)
    }

    /**
     * POST api/PostMyRouteAgreement {country, agreement: [{termsCategory, termsVersion}]} (Authorization: the access token):
     * records each term agreed to, and the country as agreed to by the signed-in user.
     */
    fun postMyRouteAgreement(token: String?, body: Map<String, Any?>): Map<String, Any?> {
        val country = body["country"] as String?
        userOf(token)?.let { user -> country?.let { agreedCountriesOf(user) += it } }
        for (term in body["agreement"] as List<Map<String, Any?>>? ?: emptyList()) {
            agreed[country to term["termsCategory"] as String] = (term["termsVersion"] as Number).toInt()
        }
        return mapOf("procCode" to "000")
    }

    /** Each user's sign-in session (the id that the sign-in service hands the app) and what the login gives for it (country: its ISO code). */
    private val logins = mapOf(
        "session-u1" to mapOf(
            "userId" to "u1", "token" to "token-u1", "refreshToken" to "refresh-u1", "termsAgreementFg" to "1", "signUpFg" to "0",
            "country" to "JP",
        ),
        "session-u2" to mapOf(
            "userId" to "u2", "token" to "token-u2", "refreshToken" to "refresh-u2", "termsAgreementFg" to "1", "signUpFg" to "0",
            "country" to "JP",
        ),
    )

    /** The sign-in session of the user with this id (the sign-in page hands it to the app), if any. */
    fun sessionOf(userId: String): String? = logins.entries.firstOrNull { it.value["userId"] == userId }?.key

    /** Each user's id token, as the sign-in service's token exchange gives it (SignInTokens), with the login it gives. */
    private val loginsByIdToken = mapOf("id-u1" to logins.getValue("session-u1"), "id-u2" to logins.getValue("session-u2"))

    /** The user that each terminal id last logged in with api/Login: GetTwoStepAuth answers for them before the app stores the token. */
    private val userByTerminal = mutableMapOf<String?, Any?>()

    /** POST api/Login {token (the id token), refreshToken, terminalId}: the tokens and user of the id token, refused when it names none. */
    fun login(body: Map<String, Any?>): Map<String, Any?> {
        val login = loginsByIdToken[body["token"]]
            ?: return mapOf("procCode" to "101", "procMsgTitle" to "Login failed", "procMsg" to "No user has this id token.")
        userByTerminal[body["terminalId"] as String?] = login["userId"]
        return mapOf("procCode" to "000") + login
    }

    /** GET api/GetTwoStepAuth (terminalId header): "1" when the user who just logged in from the terminal confirms logins with a second step. */
    fun twoStepAuth(terminalId: String?): Map<String, Any?> {
        val user = userByTerminal[terminalId]
            ?: return mapOf("procCode" to "101", "procMsgTitle" to "Not signed in", "procMsg" to "No login from this terminal.")
        return mapOf("procCode" to "000", "twoStepAuth" to if (user in twoStepUsers) "1" else "0")
    }

    /** POST api/SessionLogin {sessionId, terminalId}: the tokens and user of the session, refused when it names none. */
    fun sessionLogin(body: Map<String, Any?>): Map<String, Any?> {
        val login = logins[body["sessionId"]]
            ?: return mapOf("procCode" to "101", "procMsgTitle" to "Login failed", "procMsg" to "No session has this id.")
        return mapOf("procCode" to "000") + login
    }

    /** Each signed-in user's profile by access token (accountType by AuthProvider's name, phoneNoAuth "1" once the phone is confirmed). */
    private val profilesByToken = mutableMapOf(
        "token-u1" to mapOf(
            "accountType" to "GOOGLE", "imageUrl" to "https://img.example/u1.png", "displayName" to "Hana", "lastName" to "Sato",
            "firstName" to "Hana", "kanaLastName" to "Sato", "kanaFirstName" to "Hana", "birthday" to "1990/04/01", "eMail" to "hana@mail.example",
            "notificationEMailAddress" to "hana@mail.example", "phoneNo" to "9000000001", "isAndHand" to "0", "sex" to "2", "country" to "JAPAN",
            "isdCode" to "81", "phoneNoAuth" to "0", "inquiryNumber" to "u1",
        ),
        "token-u2" to mapOf(
            "accountType" to "ONE_ID", "imageUrl" to "https://img.example/u2.png", "displayName" to "Ken", "lastName" to "Mori",
            "firstName" to "Ken", "kanaLastName" to "Mori", "kanaFirstName" to "Ken", "birthday" to "1985/09/12", "eMail" to "ken@mail.example",
            "notificationEMailAddress" to "ken@mail.example", "phoneNo" to "9000000003", "isAndHand" to "0", "sex" to "1", "country" to "JAPAN",
            "isdCode" to "81", "phoneNoAuth" to "1", "inquiryNumber" to "u2",
        ),
    )

    /** The phone number (dialing code and number) of the user who last logged in from the terminal, if any. */
    fun phoneOfTerminal(terminalId: String?): Pair<String, String>? {
        val token = logins.values.firstOrNull { it["userId"] == userByTerminal[terminalId] }?.get("token") ?: return null
        val profile = profilesByToken[token] ?: return null
        return "+" + profile["isdCode"] to profile["phoneNo"] as String
    }

    /** The user whom an access token names, if any. */
    fun userOf(token: String?): String? = logins.values.firstOrNull { it["token"] == token }?.get("userId")

    /** Changes the mail address (the login's and the notification one) of the user whom the access token names. */
    fun changeMailAddress(token: String?, address: String) {
        val profile = profilesByToken[token] ?: return
        profilesByToken[token!!] = profile + mapOf("eMail" to address, "notificationEMailAddress" to address)
    }

    /** The users' notification mail addresses. */
    fun mailAddresses(): Set<String> = profilesByToken.values.mapTo(mutableSetOf()) { it["notificationEMailAddress"] as String }

    /** GET api/GetProfile (Authorization: the access token): the profile of the user it names, refused when it names none. */
    fun profile(token: String?): Map<String, Any?> {
        val profile = profilesByToken[token]
            ?: return mapOf("procCode" to "101", "procMsgTitle" to "Not signed in", "procMsg" to "No user has this access token.")
        return mapOf("procCode" to "000") + profile
    }

    /** Each train line's operation notices (delays, suspensions) by line id; a line with none runs normally. */
    private val operationsByLine = mapOf(
        "L1" to listOf(mapOf(
            "conditionId" to "c1", "condition" to "Delay", "date" to "2026-12-15T08:00:00+09:00", "linkId" to "L1", "linkName" to "Loop line",
            "detail" to "Trains run up to 10 minutes late.", "sections" to listOf(mapOf("from" to "Central", "to" to "Harbor")),
        )),
    )

    /** GET api/GetTrainOperation?id=: the line's operation notices, delayed when it has any. */
    fun trainOperation(query: Map<String, Any?>): Map<String, Any?> {
        val notices = operationsByLine[query["id"]].orEmpty()
        return mapOf("procCode" to "000", "id" to query["id"], "delayJudgment" to notices.isNotEmpty().toString(), "informations" to notices)
    }
}
