/*
 * Reads and saves the user's profile through RouteSectionApi, with each call wrapped in
 * service.withRetry. loadProfileWithTwoStep builds a Profile from the profile response, publishes
 * it on the profile StateFlow for observers, and returns an AccountProfile that carries two-step
 * auth state only when the phone number is authenticated. fetchProfile yields only the country,
 * picking the member or guest endpoint by login state, and saveProfile reports success as a
 * boolean.
 */
package app.auth

import account.AccountProfile
import account.Profile
import api.request.RouteSectionApi
import app.ui7.ApiService
import app.ui8.toProfile
import app.ticket8.TokenStore
import zallato.`fun`.myroute.data.client.rest.request.SaveProfileRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.prefs.AppPrefs

class ProfileRepository(
    private val service: RouteSectionApi,
    private val preferenceRepository: TokenStore,
    private val twoStepAuthRepository: ApiService
) {

    /**
     * Holds null until the first successful load; loadProfileWithTwoStep updates it and
     * clearMemoCache (the logout's clearing of user data) empties it again.
     */
    private val mutableProfile = MutableStateFlow<Profile?>(null)
    val profile: StateFlow<Profile?> = mutableProfile

    fun clearMemoCache() {
        mutableProfile.value = null
    }

    suspend fun fetchProfile(): String?{
        // Logged-in users get their own profile; otherwise the guest profile is looked up with the
        // token held in TokenStore.
        return if (AppPrefs.isLoggedIn()) {
            val res = service.withRetry {
                service.getProfile()
            }
            res.country
        } else {
            val serial = preferenceRepository.getToken()
            val res = service.withRetry {
                service.getGuestProfile(serial)
            }
            res.country
        }

    }

    suspend fun loadProfileWithTwoStep(): AccountProfile {
        val response = service.withRetry { service.getProfile() }
        // A failed response leaves the StateFlow at its previous value, yet the method still
        // builds and returns an AccountProfile from that response.
        if (response.isSuccessful) {
            val profile = Profile(
                phoneNo = response.phoneNo,
                isdCode = response.isdCode,
                eMail = response.eMail,
                notificationEMailAddress = response.notificationEMailAddress,
                isAndHand = response.isAndHand,
                inquiryNumber = response.inquiryNumber,
                phoneNoAuth = response.phoneNoAuth == "1",
                kanaLastName = response.kanaLastName,
                kanaFirstName = response.kanaFirstName,
                lastName = response.lastName,
                firstName = response.firstName,
                displayName = response.displayName,
                birthday = response.birthday,
                imageUrl = response.imageUrl,
                accountType = response.accountType?.value
            )
            mutableProfile.emit(profile)
        }
        // Two-step auth state is only fetched for an authenticated phone number
        if (response.phoneNo != null && response.phoneNoAuth == "1") {
            val auth = twoStepAuthRepository.fetchTwoStepAuth()
            // The fetched two-step auth goes into toProfile here; on every other path toProfile
            // receives null.
            return response.toProfile(auth)
        }
        return response.toProfile(null)
    }

    suspend fun saveProfile(inputText: String): Boolean {
        val res = service.withRetry { service.saveProfile(SaveProfileRequest(inputText)) }
        // Only the success flag is returned, and the response body is dropped.
        return res.isSuccessful
    }
}
