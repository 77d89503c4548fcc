/*
 * Manages the app's session: logging in with stored credentials, an authorization code or a token
 * exchange, logging out, and falling back to a guest session. Each successful login first wipes
 * all per-user data with clearAllUserData, then saveLoginSession stores the login flag, tokens,
 * user ID and residence country. clearLoginData does the same wipe, calls the guest login API,
 * stores the guest identity and registers the FCM token. State is shared through CacheHolder's
 * shared preferences, confidentialInfoRepository and the residence-country flow, so the order of
 * wipe-then-save matters. FCM registration is skipped until the walk-through flag is cleared.
 */
package app.auth

import account.AccountProfile
import account.fromIsoCountryCode
import androidx.core.content.edit
import androidx.datastore.preferences.core.edit
import api.request.RouteSectionApi
import app.analytics3.LoginAnalytics
import app.auth.dto.GuestLoginDto
import app.auth.dto.LoginDto
import app.core2.MySpotRepository
import app.identity.SignInMode
import app.remote.DetailMapper
import app.support2.ComponentDelegate
import app.ticket8.ConfidentialInfoManager
import app.ticket8.ConfidentialKey
import app.ticket8.FavoriteRepository
import repository.MemoRepository
import app.repository.MyStationRepository
import app.ticket8.RouteRepository
import app.ticket8.TicketRepository
import app.ticket8.TokenExchanger
import app.ticket8.TokenStore
import app.ui7.ApiService
import app.ui8.analyticsContext
import com.google.firebase.messaging.FirebaseMessaging
import featureflag.DigitalPassportFlagController
import zallato.`fun`.myroute.data.client.rest.request.NotificationUserRequest
import zallato.`fun`.myroute.data.client.rest.response.GetTwoStepAuthResponse
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import zallato.myroute.shared.api.exception.LoginRejectedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await
import app.prefs.CacheHolder
import session.NotificationPrefs
import session.observeBoolean
import timber.log.Timber

/**
 * Holds no session data in fields except the two flows. Everything else is read from and written
 * to CacheHolder, NotificationPrefs and the injected repositories.
 */
class LoginFlow(
    private val restClient: RouteSectionApi,
    private val memoRepository: MemoRepository,
    private val myStationRepository: MyStationRepository,
    private val contentsRepository: ContentsRepository,
    private val registrationInfoRepository: ProfileRepository,
    private val brileRexRepository: NoticeRepository,
    private val favoriteRepository: FavoriteRepository,
    private val mySpotRepository: MySpotRepository,
    private val historyRepository: ComponentDelegate,
    private val bffRepository: RouteRepository,
    private val ticketRepository: TicketRepository,
    private val amazonCognitoRepository: TokenExchanger,
    private val twoStepAuthRepository: ApiService,
    private val confidentialInfoRepository: ConfidentialInfoManager,
    private val accountTypeRepository: AccountTypeStore,
    private val karteLoginProcessEventPoster: LoginAnalytics,
    private val featureFlags: DigitalPassportFlagController,
    config: ProductionFlavorConfig,
    private val preferenceRepository: TokenStore,
    private val myRouteApi: DetailMapper
) {
    /** The residence country kept at login (AppPrefs), emitted again each time a login sets it. */
    private val _residenceCountries = MutableStateFlow(CacheHolder.getResidenceCountries())
    /**
     * Read-only view seeded from CacheHolder at construction. clearLoginData and saveLoginSession
     * replace it only when the server returns a country; a null country leaves the previous value.
     */
    val residenceCountries = _residenceCountries.asStateFlow()

    private val _loginState = MutableStateFlow(false)
    val loginStateFlow = _loginState.asStateFlow()

    /** Whether screen capture is allowed over the app's default (the debug menu's switch); off at each start. */
    val forceScreenCaptureAllowed = MutableStateFlow(false)

    /**
     * Watches the key that saveLoginSession sets to true and clearAllUserData sets to false.
     */
    fun observeLoginStatus(): Flow<Boolean> {
        return CacheHolder.sharedPreferences.observeBoolean(keyForBoolean = "LOGIN_STATUS")
    }

    /**
     * ログアウトを行う
     *
     * ログアウトAPIが成功したらゲストとして再ログインする
     */
    suspend fun logout() {
        // The key loaded here identifies the session that the logout call below ends.
        val userId: String = confidentialInfoRepository.loadAccessKey()

        // 対象ユーザーのセッションを切る
        val response = restClient.logout(userId = userId, stopFlag = "1")
        Timber.d("logout() response: $response")

        // Both branches throw before clearLoginData runs, so a rejected logout leaves the current
        // user's local data in place. Only procCode "001" passes the server's message through.
        if (response.isSuccessful.not()) {
            if (response.procCode == "001") {
                throw ApiException(response.procMsg, response = response)
            } else {
                // 不明なエラー
                throw ApiException("unhandled error", response = response)
            }
        }

        // 共通処理を実行
        clearLoginData()
    }

    /**
     * 保存済みのログインIDとPWを使ってログインする
     * どちらかが空の場合はゲストとして再ログインする
     */
    suspend fun login() {
        // If either value is blank (empty or whitespace only), the call falls back to a guest
        // session instead of sending credentials.
        val loginId = confidentialInfoRepository.valueFirst(ConfidentialKey.LOGIN_ID)
        val password = confidentialInfoRepository.valueFirst(ConfidentialKey.PASSWORD)
        if (loginId.isBlank() || password.isBlank()) {
            clearLoginData()
            return
        }
        loginWithCredentials(loginId = loginId, password = password)
    }

    /**
     * ログインIDとPWでログインする
     */
    suspend fun loginWithCredentials(loginId: String, password: String) {
        // Same remove-then-pin pair on the user ID that saveLoginSession and clearLoginData use,
        // run here after the wipe.
        clearAllUserData()
        val userId = confidentialInfoRepository.valueFirst(ConfidentialKey.USER_ID)
        confidentialInfoRepository.removeValue(userId)
        confidentialInfoRepository.pinUserIdFirst(userId)

        // The result is not inspected, so failures reach the caller only as exceptions thrown by
        // saveTelNo.
        restClient.saveTelNo(
            loginId = loginId,
            password = password,
        )
    }

    /**
     * 認可コードでログインし、結果を返す
     */
    suspend fun requestLogin(code: String): AuthResult {
        // Sends the authorization code together with the terminal token and the stored login ID.
        val loginDto: LoginDto = try {
            myRouteApi.getRefundDetail(
                code,
                preferenceRepository.getToken(),
                confidentialInfoRepository.valueFirst(ConfidentialKey.LOGIN_ID),
            )
        } catch (e: LoginRejectedException) {
            // Builds reasonCode from the optional parts. For example, errorCode "E1" and detail
            // "x" give "[E1](x)", and both null give "".
            val errorCode = e.errorCode?.let { "[$it]" }.orEmpty()
            val errorDetail = e.errorDetail?.let { "($it)" }.orEmpty()
            return ServerFailed(endpoint = AuthStep.Login, reasonCode = errorCode + errorDetail)
        } catch (e: Exception) {
            // Any other failure, including I/O errors, is reported as a network failure of the
            // Login step.
            return NetworkFailed(endpoint = AuthStep.Login)
        }

        // Reached only after the API call succeeded, so a failed login never wipes or replaces the
        // stored session.
        saveLoginSession(
            refreshToken = loginDto.refreshToken,
            token = loginDto.token,
            userId = loginDto.userId,
            country = loginDto.country,
        )

        return Success(signUpStatus = SignInMode.Companion.signUpStatusOf(loginDto.signUpFg))
    }

    /**
     * FCMトークンを取得してサーバーに登録する
     */
    suspend fun uploadFcmToken() {
        // continueWith turns a failed token task into "", so await does not throw for a failed
        // fetch. The !! asserts that the mapped result is non-null.
        val token = FirebaseMessaging.getInstance().token
            .continueWith { task -> if (task.isSuccessful) task.result else "" }
            .await()!!
        // An empty token (fetch failed) skips server registration entirely.
        if (token.isNotEmpty()) {
            registerNotificationUser(token)
        }
    }

    /**
     * ログイン中のときだけFCMトークンを登録する
     */
    suspend fun tryUploadFcmTokenIfLoggedIn() {
        if (CacheHolder.isLoggedIn()) {
            uploadFcmToken()
        }
    }

    /**
     * 全てのログイン者情報を削除してゲストとしての情報を始め直す
     * 0.ログイン者の情報全てをクリア
     * 1.ゲストログインAPIを実行する
     * 2.取得したユーザーID・居住国・トークンを保存する
     * 3.FCMトークンを登録する
     */
    suspend fun clearLoginData() {
        // Only ActionRequiredApiException escapes. Any other failure is logged and swallowed, so
        // callers carry on with user data already wiped even if the guest login failed.
        try {
            clearAllUserData()
            val loginDto: GuestLoginDto = myRouteApi.loadSummary(
                token = preferenceRepository.getToken(),
            )

            // Records the guest login time and resets both two-step flags before the new guest
            // identity is stored.
            CacheHolder.saveGuestLoginTimestamp()
            CacheHolder.setTwoAuthState(Pair(false, false))

            // Removes the guest user ID, then stores it and pins it first, so it becomes the value
            // read as the first user ID.
            confidentialInfoRepository.removeValue(loginDto.userId)
            confidentialInfoRepository.storeKindOne(loginDto.userId)
            confidentialInfoRepository.pinUserIdFirst(loginDto.userId)

            loginDto.country?.let {
                // The feature flags are initialized before the new countries are written. append =
                // false replaces any earlier countries instead of adding to them.
                featureFlags.initialize()
                val countries = ResidenceCountries.fromIsoCountryCode(
                    isoCountryCode = it,
                )

                CacheHolder.setResidenceCountries(
                    countries = countries,
                    append = false,
                )
                _residenceCountries.value = countries
            }

            // Stores the guest token and refresh token in the confidential store, which
            // clearAllUserData emptied at the start.
            confidentialInfoRepository.storeKindThree(loginDto.token)
            confidentialInfoRepository.storeKindTwo(loginDto.refreshToken)

            // Registration still depends on the walk-through flag checked in
            // registerNotificationUser.
            uploadFcmToken()
        } catch (e: ActionRequiredApiException) {
            // 復帰不能系
            throw e
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * ログイン状態に応じてユーザー情報を更新し、
     * 2AUTHの状態が不整合の場合は再ログインする
     */
    suspend fun handleTwoStepAuth() {
        val userInfo: AccountProfile

        // userInfo is assigned only in this branch; when logged out it is never read.
        if (CacheHolder.isLoggedIn()) {
            userInfo = registrationInfoRepository.loadProfileWithTwoStep()
            accountTypeRepository.saveAccountType(userInfo.accountType)

            // Re-sends a token left in preferences by an earlier registration that did not
            // complete.
            sendStoredFcmToken()
            analyticsContext().setUserId(
                confidentialInfoRepository.valueFirst(ConfidentialKey.ANALYTICS_USER_ID)
            )
        } else {
            // Logged out with no refresh token means no usable session, so a guest session is
            // created. With a refresh token, only the analytics user ID is set.
            val refreshToken: String = confidentialInfoRepository.valueFirst(ConfidentialKey.REFRESH_TOKEN)
            if (refreshToken.isEmpty()) {
                clearLoginData()
            } else {
                analyticsContext().setUserId(
                    confidentialInfoRepository.valueFirst(ConfidentialKey.ANALYTICS_USER_ID)
                )
            }
        }

        // The two flags are compared as a pair. (false, false) and (true, true) are consistent and
        // return. For example, need = true with success = false falls through to login(), which
        // logs in again with stored credentials or falls back to guest.
        val isNeedTwoAuth = CacheHolder.sharedPreferences.getBoolean("IS_NEED_TWO_AUTH", false)
        val isSuccessTwoAuth =
            CacheHolder.sharedPreferences.getBoolean("IS_SUCCESS_TWO_AUTH", false)

        // 2AUTHが不要な場合
        if (!isNeedTwoAuth && !isSuccessTwoAuth) {
            return
        }
        // 2AUTHが必要で承認済みの場合
        if (isNeedTwoAuth && isSuccessTwoAuth) {
            return
        }
        // 2AUTHの状態が不整合の場合は再ログインする
        login()
    }

    /**
     * ログアウトを試み、その結果を返す
     * 結果に関わらず最後にゲストとして再ログインする
     */
    suspend fun isLogoutSuccessful(): Boolean {
        // Returns whether the server accepted the logout. In every case the finally block then
        // replaces the session with a guest one.
        return try {
            val userId: String = confidentialInfoRepository.loadAccessKey()

            // Uses stopFlag "0", unlike logout(), which sends "1".
            val response = restClient.logout(
                userId = userId,
                stopFlag = "0",
            )

            response.isSuccessful
        } catch (e: Exception) {
            // Any exception, including one from loadAccessKey, turns into false instead of
            // propagating.
            Timber.w("isLogoutSuccessful failed: $e")
            false
        } finally {
            // Runs after both the return value and the catch. An ActionRequiredApiException from
            // clearLoginData propagates and replaces the result.
            clearLoginData()
        }
    }

    /**
     * 認可コードからトークンを取得してログインする
     * 2STEP認証が必要な場合は保存せずにその旨を返す
     */
    suspend fun loginWithAuthCode(authCode: String): AuthResult {
        // トークンを取得する
        karteLoginProcessEventPoster.postTokenRequest(authCode)
        val token = amazonCognitoRepository.exchangeToken(authCode)
        // The response event is posted even when the exchange returned null.
        karteLoginProcessEventPoster.postTokenResponse(token)

        val idToken = token?.idToken
        val refreshToken = token?.refreshToken
        // A null token counts as a network failure. A token missing its ID or refresh token is a
        // server failure with an empty reason code.
        if (token == null || idToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()) {
            return if (token == null) {
                NetworkFailed(endpoint = AuthStep.Cognito)
            } else {
                ServerFailed(endpoint = AuthStep.Cognito, reasonCode = "")
            }
        }

        // The terminal token is sent with the analytics event and used again inside
        // fetchLoginResult.
        val terminalId = preferenceRepository.getToken()
        karteLoginProcessEventPoster.postLoginRequest(token, terminalId)

        val loginDto: LoginDto = try {
            fetchLoginResult(
                idToken = idToken,
                refreshToken = refreshToken,
            )
        } catch (e: LoginRejectedException) {
            // The result is tracked with the server's error code, null for other exceptions, and
            // "000" on success.
            LoginAnalytics.trackLoginResult(e.errorCode)
            val errorCode = e.errorCode?.let { "[$it]" }.orEmpty()
            val errorDetail = e.errorDetail?.let { "($it)" }.orEmpty()
            return ServerFailed(endpoint = AuthStep.Login, reasonCode = errorCode + errorDetail)
        } catch (e: Exception) {
            LoginAnalytics.trackLoginResult(null)
            return NetworkFailed(endpoint = AuthStep.Login)
        }
        LoginAnalytics.trackLoginResult("000")

        // Two-step status is checked only after the login API succeeded, but before anything is
        // saved.
        val response: GetTwoStepAuthResponse? = twoStepAuthRepository.getTwoStepAuth()
        when {
            // null means no response and is treated as a network failure. An unsuccessful response
            // carries its proc and detail codes in the same "[code](detail)" form.
            response == null -> return NetworkFailed(endpoint = AuthStep.GetTwoStepAuth)
            !response.isSuccessful -> {
                val errorCode = response.procCode?.let { "[$it]" }.orEmpty()
                val errorDetail = response.detailCode?.let { "($it)" }.orEmpty()
                return ServerFailed(endpoint = AuthStep.GetTwoStepAuth, reasonCode = errorCode + errorDetail)
            }
            // When "1" is returned, nothing is saved. The caller receives the session values and
            // must later pass them to completeTwoStepLogin. The !! holds because the check above
            // returned on a null or empty refresh token.
            response.twoStepAuth == "1" -> {
                return NeedTwoStepAuth(
                    refreshToken = token.refreshToken!!,
                    token = loginDto.token,
                    userId = loginDto.userId,
                    country = loginDto.country,
                )
            }
            else -> {
                // Any other twoStepAuth value saves the session immediately.
                saveLoginSession(
                    refreshToken = token.refreshToken,
                    token = loginDto.token,
                    userId = loginDto.userId,
                    country = loginDto.country,
                )
            }
        }

        return Success(signUpStatus = SignInMode.Companion.signUpStatusOf(loginDto.signUpFg))
    }

    /** Keeps the session that a login's second step held back (NeedTwoStepAuth), once its SMS code was confirmed. */
    suspend fun completeTwoStepLogin(refreshToken: String, token: String, userId: String, country: String?) {
        // Passes the values held in NeedTwoStepAuth straight into saveLoginSession, which wipes
        // existing user data first.
        saveLoginSession(refreshToken = refreshToken, token = token, userId = userId, country = country)
    }

    /**
     * 既存のログイン情報を削除し、ログイン状態とトークン・ユーザー情報を保存する
     */
    private suspend fun saveLoginSession(
        refreshToken: String?,
        token: String,
        userId: String,
        country: String?,
    ) {
        // Wipes first so no data from the previous user or guest survives. clearAllUserData sets
        // LOGIN_STATUS to false, which the next edit turns back to true.
        clearAllUserData()

        CacheHolder.sharedPreferences.edit {
            putBoolean("LOGIN_STATUS", true)
        }
        CacheHolder.sharedPreferences.edit {
            // Stores the value of System.currentTimeMillis under this key.
            putLong("LOGIN_TIMESTAMP_SECONDS", System.currentTimeMillis())
        }

        confidentialInfoRepository.saveToken(token)
        // A null refresh token skips only this write, leaving the store as cleared above.
        refreshToken?.let {
            confidentialInfoRepository.saveRefreshToken(it)
        }
        confidentialInfoRepository.removeValue(userId)
        confidentialInfoRepository.pinUserIdFirst(userId)

        // Same country handling as clearLoginData: initialize the flags, replace the stored
        // countries, then update the flow.
        country?.let {
            featureFlags.initialize()
            val countries = ResidenceCountries.fromIsoCountryCode(isoCountryCode = it)
            CacheHolder.setResidenceCountries(
                countries = countries,
                append = false
            )
            _residenceCountries.value = countries
        }
    }

    private suspend fun fetchLoginResult(
        idToken: String,
        refreshToken: String,
    ): LoginDto {
        // The ID token is sent as codeId, together with the refresh token and the terminal token.
        return myRouteApi.loadItem(
            codeId = idToken,
            refreshToken = refreshToken,
            token = preferenceRepository.getToken(),
        )
    }

    /**
     * 既にFCMtokenを保持している場合はtoken付きで端末情報を登録する
     */
    internal suspend fun sendStoredFcmToken() {
        val fcmToken: String =
            CacheHolder.sharedPreferences.getString("FCM_TOKEN", "").orEmpty()
        // The default of "" together with orEmpty means a missing key is treated like an empty
        // token.
        if (fcmToken.length <= 0) {
            return
        }

        registerNotificationUser(fcmToken)
    }

    /**
     * FCMトークンと端末IDを通知ユーザーとしてサーバーに登録する
     * @param fcmToken FCMトークン
     */
    private suspend fun registerNotificationUser(fcmToken: String) {
        // The default is true, so registration is skipped until this key is explicitly set to
        // false.
        if (CacheHolder.sharedPreferences.getBoolean("IS_GO_TO_WALK_THROUGH_PAGE", true)) {
            // ウォークスルー未完了の場合は登録しない
            return
        }

        try {
            val deviceId: String = CacheHolder.getDeviceId()

            val registerNotificationUserRequest = NotificationUserRequest(
                deviceToken = fcmToken,
                deviceId = deviceId,
            )

            restClient.postNotificationUser(registerNotificationUserRequest)

            // Clears the stored FCM token once the post returns without throwing, so
            // sendStoredFcmToken will not send it again.
            CacheHolder.setFcmToken("")
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            // Other failures are only logged, and the token stays stored for a later retry through
            // sendStoredFcmToken.
            Timber.e("registerNotificationUser failed: $e")
        }
    }

    /**
     * メモやアカウント種別などのログイン者情報を更新する
     */
    suspend fun syncAccountInfo() {
        // Always requests the first page with design type 1.
        val bffResponse = bffRepository.refreshLocation(
            page = 1,
            designType = 1
        )

        // Only the first entry's memos replace the local ones. An empty list leaves existing memos
        // untouched.
        if (bffResponse.personalInfoList.isNotEmpty()) {
            val newMemoInfo = bffResponse.personalInfoList[0].memoInfo
            memoRepository.replaceAllMemos(newMemoInfo)
        }
        val userInfo = registrationInfoRepository.loadProfileWithTwoStep()
        accountTypeRepository.saveAccountType(userInfo.accountType)
    }

    /**
     * ログイン者に紐づくデータを全てクリアする
     */
    private suspend fun clearAllUserData() {
        Timber.d("clearAllUserData")

        // Resets the in-memory state exposed by the content, notice and favorite repositories, and
        // empties stations, memos and spots.
        CacheHolder.setContentsSkip(null)
        contentsRepository.contentsState.value = null
        myStationRepository.removeAll()
        memoRepository.resetMemos()
        registrationInfoRepository.clearMemoCache()
        brileRexRepository.campaignNotices.value = emptyList()
        brileRexRepository.maintenanceNotices.value = emptyList()
        brileRexRepository.allRead.value = false
        favoriteRepository.favoriteList.value = emptyList()
        mySpotRepository.deleteAll()
        // Waits for the ticket repository's background jobs before the confidential store below is
        // emptied.
        ticketRepository.awaitBackgroundJobs()
        // Drops the in-memory token and empties the whole confidential DataStore. Every caller
        // writes a fresh token and user ID afterwards.
        confidentialInfoRepository.memoryToken = null
        confidentialInfoRepository.confidentialInfoDataStore.edit {
            it.clear()
        }
        CacheHolder.sharedPreferences.edit {
            remove("KARTE_SELECTED_PAYMENT_TYPE")
        }
        // Resets both two-step flags and marks the session as logged out, so handleTwoStepAuth
        // sees a consistent state until a login sets them again.
        CacheHolder.setTwoAuthState(Pair(false, false))
        CacheHolder.sharedPreferences.edit {
            putBoolean("LOGIN_STATUS", false)
        }
        // Removes the per-user notification settings.
        NotificationPrefs.preferences.edit {
            remove("MY_STATION_DELAY")
            remove("ROUTE_GUIDE_NOTIFICATION")
            remove("TICKET_BUY_RESERVE_NOTIFY")
        }

        historyRepository.deleteAll()

        // Ticket flows are reset last, after the jobs awaited above and the history deletion.
        ticketRepository.resetFlows()
    }

}
