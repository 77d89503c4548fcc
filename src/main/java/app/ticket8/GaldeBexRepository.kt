/*
 * Links the commuter pass application screens to a remote API, reached through myRouteApi and
 * restClient, and to a local database reached through galdeBexDao. Remote methods first read the
 * cached confidential info, then map the response. They rethrow ActionRequiredApiException and
 * turn any other exception into null, an empty list or a failed result. Local methods save the
 * applicant, selection and certificate data, and some of them read that data and then clear it in
 * a second transaction. getGaldeBexInfo must run before getUserAccountInfo, because it sets the
 * application that the latter reads. The companion builds the submit request from the saved
 * entities.
 */
package app.ticket8

import galdebex.CPApplicationCheckResult
import galdebex.CPSettingInfo
import galdebex.CPTermsAndConditions
import galdebex.InputType
import dao.CommuterPassDao
import app.galdebex.CPUserInfo
import app.galdebex.GaldeBexApplicationDetail
import app.galdebex.GaldeBexApplicationSubmitResult
import app.galdebex.GaldeBexDeleteApplicationResult
import app.galdebex.ResultStatus
import app.galdebex.detail.GaldeBexDetailRow
import galdebex.entity.CPCertificateInfoEntity
import galdebex.entity.CPUserInfoEntity
import galdebex.entity.CPUserSelectionEntity
import java.io.File
import zallato.`fun`.myroute.data.client.rest.request.CPApplicationRequest
import zallato.`fun`.myroute.data.client.rest.request.CPDeleteApplicationRequest
import zallato.`fun`.myroute.data.client.rest.request.CPInputRequest
import zallato.`fun`.myroute.data.client.rest.response.CPApplicationResponse
import zallato.`fun`.myroute.data.client.rest.response.CPDeleteApplicationResponse
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import app.remote.DetailMapper
import api.request.ApiRepository
import api.request.RouteSectionApi
import app.ticket.request.IndexOptionHolder
import galdebex.GaldeBexCompany
import app.ticket9.GaldeBexCertificateInfo
import app.ticket9.PersonalInfo
import galdebex.GaldeBexRoute
import app.banner.Gender
import app.ui7.PassInfoMapper
import app.ui7.PassMapper
import app.ui7.RoomCoroutines

/**
 * Holds no state other than resultCache and confirmedApplication, and every call reaches the
 * remote side or the database through the four constructor dependencies.
 */
class GaldeBexRepository(
    val restClient: RouteSectionApi,
    val myRouteApi: DetailMapper,
    val confidentialInfoRepository: ConfidentialInfoRepository,
    val galdeBexDao: CommuterPassDao
) {
    /**
     * Keyed by applicationId. Only loadGaldeBex writes it, and only when the mapped detail is
     * non-null, so a failed load leaves any earlier entry in place.
     */
    val resultCache = LinkedHashMap<String, GaldeBexApplicationDetail>()

    /**
     * Maps the status from loadStatus with PassMapper. A failure from getCachedValue, loadStatus
     * or the mapping gives null, so callers can't tell a failed check from a missing one.
     */
    suspend fun requestApplication(
        memberId: String,
        password: String?,
        routes: List<IndexOptionHolder>,
    ): CPApplicationCheckResult? {
        return try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            PassMapper.map(myRouteApi.loadStatus(confidentialInfo, memberId, password, routes))
        } catch (exception: ActionRequiredApiException) {
            // This catch comes before the general Exception catch so the action-required signal
            // reaches the caller; otherwise the catch below would swallow it. Every remote method
            // below repeats this order.
            throw exception
        } catch (_: Exception) {
            null
        }
    }

    suspend fun submitApplication(
        spreadsheetId: String,
        userInfo: CPUserInfo,
        userSelections: List<CPUserSelectionEntity>,
        certificateInfo: List<CPCertificateInfoEntity>,
        frontImageFile: File?,
        backImageFile: File?
    ): GaldeBexApplicationSubmitResult {
        return try {
            val request = buildApplicationRequest(
                spreadsheetId,
                userInfo,
                userSelections,
                certificateInfo,
                frontImageFile,
                backImageFile
            )
            // If restClient is not an ApiRepository, the ClassCastException lands in the catch
            // below and is returned as a FAILED result, not thrown.
            val apiRepository = restClient as ApiRepository
            // The response is cast the same way, so a response of another type also becomes
            // FAILED, with the cast error's message.
            val response =
                apiRepository.withRetry { apiRepository.simpleRequest(request) } as CPApplicationResponse
            // The raw result code becomes a ResultStatus, and procMsg is passed through unchanged
            // as the message to show.
            val statusCode = ResultStatus.findByResult(response.result)
            val statusMessage = response.procMsg
            GaldeBexApplicationSubmitResult(statusCode, statusMessage)
        } catch (exception: ActionRequiredApiException) {
            throw exception
        } catch (exception: Exception) {
            // exception.message may be null, so the result can carry FAILED with no message.
            GaldeBexApplicationSubmitResult(ResultStatus.FAILED, exception.message)
        }
    }

    /**
     * Uses the same cast and call path as submitApplication. Success comes only from
     * response.isSuccessful, and any failure gives false with the exception message.
     */
    suspend fun deleteApplication(applicationId: String): GaldeBexDeleteApplicationResult {
        return try {
            val request = CPDeleteApplicationRequest(applicationId)
            val apiRepository = restClient as ApiRepository
            val response =
                apiRepository.withRetry { apiRepository.simpleRequest(request) } as CPDeleteApplicationResponse
            GaldeBexDeleteApplicationResult(response.isSuccessful, response.msg)
        } catch (exception: ActionRequiredApiException) {
            throw exception
        } catch (exception: Exception) {
            GaldeBexDeleteApplicationResult(false, exception.message)
        }
    }

    /**
     * Always calls the remote side and never reads resultCache; getGaldeBexInfo is the method that
     * checks the cache first.
     */
    suspend fun loadGaldeBex(applicationId: String): GaldeBexApplicationDetail? =
        try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            val result = myRouteApi.fetchRouteDetail(confidentialInfo, applicationId)
            // A null response skips both the mapping and the cache write, so the method returns
            // null and keeps any earlier cached entry.
            result?.let { PassInfoMapper.map(it).also { resultCache[applicationId] = it } }
        } catch (exception: ActionRequiredApiException) {
            throw exception
        } catch (_: Exception) {
            null
        }

    /** The application the purchase confirmation shows: its cached detail, else loaded. */
    private var confirmedApplication: GaldeBexApplicationDetail? = null

    /** The application's pass items as the purchase confirmation's rows; the application is kept for its user info. */
    suspend fun getGaldeBexInfo(applicationId: String): List<GaldeBexDetailRow> {
        // A cached entry avoids a network call. On a miss whose load fails, detail is null and the
        // method returns an empty list.
        val detail = resultCache[applicationId] ?: loadGaldeBex(applicationId)
        // Overwritten on each call, including with null, which makes getUserAccountInfo return an
        // empty list. A userInfo line with no ": " becomes a row whose name and value are both the
        // whole line.
        confirmedApplication = detail
        return detail?.galdeBexInfo.orEmpty().map { GaldeBexDetailRow(it.name, it.value) }
    }

    /** The applicant's details of the application that getGaldeBexInfo read, as rows ("name: value" lines split). */
    fun getUserAccountInfo(): List<GaldeBexDetailRow> =
        confirmedApplication?.userInfo.orEmpty().map { GaldeBexDetailRow(it.substringBefore(": "), it.substringAfter(": ")) }

    /**
     * Returns the summary as fetched, with no mapping, and null on any non-action-required
     * failure.
     */
    suspend fun loadPassDetail(spreadsheetId: String): GaldeBexCertificateInfo? {
        return try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            myRouteApi.fetchRouteSummary(confidentialInfo, spreadsheetId)
        } catch (exception: ActionRequiredApiException) {
            throw exception
        } catch (_: Exception) {
            null
        }
    }

    /** Saves the applicant's details for the pass (user info step), replacing any saved before. */
    suspend fun saveGaldeBexList(userInfo: CPUserInfoEntity) =
        RoomCoroutines.performTransaction(galdeBexDao.database) { it.insertUserInfo(userInfo) }

    // Reads the stored user info and then clears it.
    suspend fun loadCommuterRoute(memberId: String): CPUserInfoEntity? {
        // The read runs outside a transaction and comes first, so the returned entity is taken
        // before the clear below removes it.
        val commuterRoute = RoomCoroutines.withTransactionSuspend(
            galdeBexDao.database,
            readOnly = true,
            inTransaction = false
        ) { it.getSavedRoute(memberId) }
        // The clear is a separate write transaction, so the read and the clear are not atomic with
        // each other.
        RoomCoroutines.withTransactionSuspend(
            galdeBexDao.database,
            readOnly = false,
            inTransaction = true
        ) {
            it.clearSavedRoutes(memberId)
        }
        return commuterRoute
    }

    /**
     * Reads the member's passes and orders them by itemNumber, with entries whose itemNumber is
     * null first.
     */
    suspend fun observeCommuterPasses(memberId: String) =
        RoomCoroutines.withTransactionSuspend(
            galdeBexDao.database,
            readOnly = true,
            inTransaction = false
        ) { it.getPasses(memberId) }.sortedWith { o1, o2 ->
            when {
                // Two null items compare equal, so a stable sort keeps their stored order.
                o1.itemNumber == null && o2.itemNumber == null -> 0
                // For example, items numbered null, 3 and 1 sort as null, 1, 3.
                o1.itemNumber == null -> -1
                o2.itemNumber == null -> 1
                else -> o1.itemNumber - o2.itemNumber
            }
        }

    /**
     * Fetches fares for the given applications and keeps only each company's code and name. Any
     * failure gives an empty list, the same as a response with no companies.
     */
    suspend fun updateCommuterPasses(applicationList: List<String>): List<GaldeBexCompany> =
        try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            myRouteApi.fetchFares(confidentialInfo, applicationList).companies.map { GaldeBexCompany(it.cd, it.name) }
        } catch (exception: ActionRequiredApiException) {
            throw exception
        } catch (_: Exception) {
            emptyList()
        }

    /** Saves the pass's certificate items (certificate information step), in place of those saved before. */
    suspend fun saveCertificates(passCd: String, certificates: List<CPCertificateInfoEntity>) =
        RoomCoroutines.performTransaction(galdeBexDao.database) {
            // The clear and the insert run in one transaction, so a failed insert leaves the
            // earlier certificates in place.
            it.clearSavedPasses(passCd)
            it.insertCertificates(certificates)
        }

    // Reads the stored passes and then clears them.
    suspend fun refreshPasses(memberId: String): List<CPCertificateInfoEntity> {
        // Reads the passes first so they can be returned after the clear below.
        val commuterPasses =
            RoomCoroutines.withTransactionSuspend(
                galdeBexDao.database,
                readOnly = true,
                inTransaction = false
            ) {
                it.getPasses(memberId)
            }
        // A separate write transaction, following the same read-then-clear pattern as
        // loadCommuterRoute.
        RoomCoroutines.withTransactionSuspend(
            galdeBexDao.database,
            readOnly = false,
            inTransaction = true
        ) {
            it.clearSavedPasses(memberId)
        }
        return commuterPasses
    }

    /**
     * Maps the fetched detail to the terms. The result is null when mapDetail returns null or any
     * non-action-required exception occurs.
     */
    suspend fun loadPassRecord(applicationId: String): CPTermsAndConditions? =
        try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            val validationResult =
                myRouteApi.mapDetail(
                    confidentialInfo,
                    applicationId
                )
            validationResult?.let { PassMapper.map(it) }
        } catch (exception: ActionRequiredApiException) {
            throw exception
        } catch (_: Exception) {
            null
        }

    /**
     * Sorts the same way as observeCommuterPasses: null itemNumber first, then ascending.
     */
    suspend fun observeRoutes(memberId: String) =
        RoomCoroutines.withTransactionSuspend(
            galdeBexDao.database,
            readOnly = true,
            inTransaction = false
        ) { it.getRoutes(memberId) }.sortedWith { o1, o2 ->
            when {
                o1.itemNumber == null && o2.itemNumber == null -> 0
                o1.itemNumber == null -> -1
                o2.itemNumber == null -> 1
                else -> o1.itemNumber - o2.itemNumber
            }
        }

    // Reads the stored routes and then clears them.
    suspend fun refreshRoutes(memberId: String): List<CPUserSelectionEntity> {
        // The read comes first because the clear below removes these routes.
        val routes =
            RoomCoroutines.withTransactionSuspend(
                galdeBexDao.database,
                readOnly = true,
                inTransaction = false
            ) {
                it.getRoutes(memberId)
            }
        // The clear is its own write transaction, separate from the read above.
        RoomCoroutines.withTransactionSuspend(
            galdeBexDao.database,
            readOnly = false,
            inTransaction = true
        ) {
            it.clearRoutes(memberId)
        }
        return routes
    }

    /**
     * ignoredIds is passed through to fetchSchedules. Each route keeps only its pass code and
     * route name, and any failure gives an empty list.
     */
    suspend fun fetchRoutes(routeId: String, ignoredIds: List<String>): List<GaldeBexRoute> =
        try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            myRouteApi.fetchSchedules(
                confidentialInfo,
                routeId,
                ignoredIds
            ).galdeBexRoutes.map { GaldeBexRoute(it.commuter_pass_cd, it.route_name) }
        } catch (exception: ActionRequiredApiException) {
            throw exception
        } catch (_: Exception) {
            emptyList()
        }

    /**
     * shouldUpdate is forwarded as is, including null. Mapping or fetch errors give null.
     */
    suspend fun fetchPassInfo(routeId: String, shouldUpdate: Boolean?): CPSettingInfo? =
        try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            PassMapper.map(myRouteApi.fetchTripPlan(confidentialInfo, routeId, shouldUpdate))
        } catch (exception: ActionRequiredApiException) {
            throw exception
        } catch (_: Exception) {
            null
        }

    /**
     * Deletes expired passes in a single transaction. The name describes the mechanism, not the
     * deletion.
     */
    suspend fun runInTransaction() {
        RoomCoroutines.performTransaction(galdeBexDao.database) { it.deleteExpiredPasses() }
    }

    /**
     * The result is null both on failure and when the response carries null personalInfo.
     */
    suspend fun fetchRouteSummary(routeId: String): List<PersonalInfo>? =
        try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            myRouteApi.loadItems(confidentialInfo, routeId).personalInfo
        } catch (exception: ActionRequiredApiException) {
            throw exception
        } catch (_: Exception) {
            null
        }

    companion object {
        // Turns a "yyyy年m月d日" date into "yyyy/mm/dd"; other input is returned unchanged.
        fun formatBirthDate(input: String): String {
            // find is not anchored, so the first match anywhere is used and any text around it is
            // dropped, e.g. "1990年4月5日生" gives "1990/04/05".
            val matchResult = Regex("(\\d+)\u5e74(\\d+)\u6708(\\d+)\u65e5").find(input) ?: return input
            val year = matchResult.groupValues[1]
            val month = matchResult.groupValues[2]
            val day = matchResult.groupValues[3]
            // Only month and day are zero-padded, so "90年12月1日" gives "90/12/01".
            return "%s/%02d/%02d".format(year, month.toInt(), day.toInt())
        }

        /**
         * Builds the submit request from the applicant's fields, the selection entities and the
         * non-image certificate items. The image files are passed separately as front and back.
         */
        fun buildApplicationRequest(
            spreadsheetId: String,
            userInfo: CPUserInfo,
            userSelections: List<CPUserSelectionEntity>,
            certificateInfo: List<CPCertificateInfoEntity>,
            frontImageFile: File?,
            backImageFile: File?
        ): CPApplicationRequest {
            // Fixed field order: last name, first name, both kana names, birth date, gender if
            // known, phone.
            val userInfoInputs = ArrayList<CPInputRequest>()
            userInfoInputs.add(
                CPInputRequest(
                    ContentsRepository.LAST_NAME.code,
                    null,
                    userInfo.lastName
                )
            )
            userInfoInputs.add(
                CPInputRequest(
                    ContentsRepository.FIRST_NAME.code,
                    null,
                    userInfo.firstName
                )
            )
            userInfoInputs.add(
                CPInputRequest(
                    ContentsRepository.LAST_NAME_KANA.code,
                    null,
                    userInfo.lastNameKana
                )
            )
            userInfoInputs.add(
                CPInputRequest(
                    ContentsRepository.FIRST_NAME_KANA.code,
                    null,
                    userInfo.firstNameKana
                )
            )
            userInfoInputs.add(
                CPInputRequest(
                    ContentsRepository.BIRTH_DATE.code,
                    null,
                    formatBirthDate(userInfo.birthDate)
                )
            )
            // Gender is sent as an option number, 1 for MALE and 2 for FEMALE, with no text value.
            when (userInfo.gender) {
                Gender.MALE -> userInfoInputs.add(
                    CPInputRequest(
                        ContentsRepository.GENDER.code,
                        1,
                        null
                    )
                )

                Gender.FEMALE -> userInfoInputs.add(
                    CPInputRequest(
                        ContentsRepository.GENDER.code,
                        2,
                        null
                    )
                )

                // An unknown gender adds no gender entry at all, not an empty one.
                null -> Unit
            }
            userInfoInputs.add(
                CPInputRequest(
                    ContentsRepository.PHONE_NUMBER.code,
                    null,
                    userInfo.phoneNumber
                )
            )

            // mapNotNull drops the items buildInputRequest returns null for: images, and dates
            // with no value.
            val userDetailsInputs = userSelections.mapNotNull {
                buildInputRequest(
                    it.itemNumber,
                    it.inputType,
                    it.selectedOptionNumber,
                    it.inputValue
                )
            }
            // Image items are filtered out first; the images travel only as frontImageFile and
            // backImageFile.
            val certificateInputs =
                certificateInfo.filter { it.inputType != InputType.IMAGE.code }.mapNotNull {
                    buildInputRequest(
                        it.itemNumber,
                        it.inputType,
                        it.selectedOptionNumber,
                        it.inputValue
                    )
                }
            // The selections go before the user info in the constructor order.
            return CPApplicationRequest(
                spreadsheetId,
                userDetailsInputs,
                userInfoInputs,
                certificateInputs,
                frontImageFile,
                backImageFile
            )
        }

        /**
         * Shapes one item by its input type: dropdown and button send the option number, a text
         * field sends the raw value, and a date sends the reformatted value.
         */
        fun buildInputRequest(
            itemNumber: Int,
            inputType: Int,
            selectedOptionNumber: Int?,
            inputValue: String?
        ): CPInputRequest? =
            when (InputType.fromCode(inputType)) {
                // A null selectedOptionNumber is still sent, as an entry with neither an option
                // nor a value.
                InputType.DROP_DOWN, InputType.BUTTON -> CPInputRequest(
                    itemNumber,
                    selectedOptionNumber,
                    null
                )

                InputType.TEXT_FIELD -> CPInputRequest(
                    itemNumber,
                    null,
                    inputValue
                )

                // A null date value gives null, so the item is left out of the request.
                InputType.DATE -> inputValue?.let {
                    CPInputRequest(
                        itemNumber,
                        null,
                        formatBirthDate(it)
                    )
                }

                // Images always give null here, so they never become inputs.
                InputType.IMAGE -> null
            }
    }
}
