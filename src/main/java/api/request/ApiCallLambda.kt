/*
 * Runs one of nineteen numbered API operations, or a card lookup for any other number, chosen by
 * the case number given at construction. Each branch runs inside repository.run, which makes the
 * repository the receiver for the unqualified names used there, and a bare return inside that
 * inline block returns straight from invoke. Branches that build requests first read the auth key
 * from authStore, then call apiSpec, and then either return the raw response, map it to a smaller
 * value, or turn an unsuccessful response into an exception. The result type is Any?, so callers
 * must cast to the type their case yields.
 */
package api.request

import app.ticket5.CardInfo2
import app.ticket5.NotificationSettings
import java.time.YearMonth
import zallato.`fun`.myroute.data.client.rest.request.DeleteGmoCardRequest
import zallato.`fun`.myroute.data.client.rest.request.DeleteToyotaWalletRequest
import zallato.`fun`.myroute.data.client.rest.request.GetGmoInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.GetTransitUseRequest
import zallato.`fun`.myroute.data.client.rest.request.SearchGmoCardRequest
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException

/**
 * caseId is fixed for the life of the instance, so every call to invoke repeats the same branch.
 */
class ApiCallLambda(
    private val caseId: Int,
    private val repository: ApiRepository,
) {
    /**
     * As an operator, invoke lets an instance be called like a function, for example lambda().
     */
    suspend operator fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                return repository.run {
                    // カード解除リクエスト
                    val request = DeleteGmoCardRequest(
                        authKey = authStore.source.read()
                    )
                    val response = apiSpec.deleteGmoCard(request = request)
                    // エラーメッセージ処理
                    if (!response.isSuccessful && response.procMsg != null) {
                        throw ApiException(message = response.procMsg)
                    } else if (!response.isSuccessful && response.procMsg == null) {
                        throw ApiException(message = "illegal response : unknown error.")
                    }
                    return response
                }
            }
            1 -> {
                return repository.run {
                    val request = DeleteToyotaWalletRequest(
                        authKey = authStore.source.read()
                    )
                    val response = apiSpec.deleteToyotaWallet(request = request)
                    // 成功判定
                    if (response.isSuccessful) {
                        return Unit
                    } else {
                        // On failure the whole response travels inside the exception, so a caller
                        // that catches it can still inspect the response.
                        throw ActionRequiredApiException(
                            message = response.procMsg,
                            response = response,
                        )
                    }
                }
            }
            2 -> {
                return repository.run {
                    val response = apiSpec.cancelDocomoBicycleReservation()
                    // Only isSuccessful is checked here, and procMsg is passed to the exception as
                    // it is, with no fallback text.
                    if (!response.isSuccessful) {
                        throw ApiException(message = response.procMsg)
                    }
                    return response
                }
            }
            3 -> {
                return repository.run {
                    // Cases 3, 14, 15 and 17 behave the same: they only call throttle() and yield
                    // Unit, without calling apiSpec.
                    throttle()
                    return Unit
                }
            }
            4 -> {
                return repository.run {
                    apiSpec.generateTicketRefundToken()
                }
            }
            5 -> {
                return repository.run {
                    apiSpec.getContents()
                }
            }
            6 -> {
                return repository.run {
                    val request = GetGmoInfoRequest(
                        authKey = authStore.source.read()
                    )
                    // The response is returned without any success check, so the caller must check
                    // it.
                    return apiSpec.getGmoInfo(
                        request = request
                    )
                }
            }
            7 -> {
                return repository.run {
                    apiSpec.getMyStationInfo()
                }
            }
            8 -> {
                return repository.run {
                    val response = apiSpec.getNotificationSetting()

                    // 成功判定
                    if (response.isSuccessful) {
                        // Each flag is true only when its field is exactly the string "1"; "0",
                        // null or any other text gives false. For example, isStation "1" and
                        // isTicket "0" give true and false.
                        return NotificationSettings(
                            isStation = response.isStation == "1",
                            isTicket = response.isTicket == "1",
                            isEventAndSpot = response.isEventAndSpot == "1",
                            isGuide = response.isGuide == "1",
                        )
                    } else {
                        // エラーコード例外
                        throw ApiException(message = response.procMsg)
                    }
                }
            }
            9 -> {
                return repository.run {
                    apiSpec.getProfile()
                }
            }
            10 -> {
                return repository.run {
                    // The info division is always "1" for this case.
                    apiSpec.getSavedInfoList(
                        infoDiv = "1"
                    )
                }
            }
            11 -> {
                return repository.run {
                    // The area is always requested with open division "0" and no version or postal
                    // code.
                    val response = apiSpec.getServiceProvisionArea(
                        openDiv = "0",
                        version = null,
                        postalCode = null,
                    )
                    if (!response.isSuccessful) {
                        // エラーコード例外
                        throw ApiException(
                            message = response.procMsg
                        )
                    }
                    // As the last expression of run, the checked response becomes the return
                    // value.
                    response
                }
            }
            12 -> {
                return repository.run {
                    apiSpec.getTransitUse(
                        request = GetTransitUseRequest(
                            isExcluded = "1",
                        )
                    )
                }
            }
            13 -> {
                return repository.run {
                    apiSpec.getTwoStepAuth()
                }
            }
            14 -> {
                return repository.run {
                    throttle()
                    return Unit
                }

            }
            15 -> {
                return repository.run {
                    throttle()
                    return Unit
                }
            }
            16 -> {
                return repository.run {
                    val response = apiSpec.getMySpots()
                    // A null spot list becomes an empty list, so this case never yields null.
                    response.spotList ?: emptyList()
                }
            }
            17 -> {
                return repository.run {
                    throttle()
                    return Unit
                }
            }
            18 -> {
                return repository.run {
                    apiSpec.saveTwoStepAuth()
                }
            }
            else -> {
                // Any caseId outside 0 to 18, including negative values, ends up here.
                return searchCardInfo()
            }
        }
    }

    /**
     * Looks up the card registered for the stored auth key and returns it as CardInfo2, or null
     * when no card is set.
     */
    private suspend fun searchCardInfo(): CardInfo2? {
        return repository.run {
            // カード情報取得リクエスト
            val request = SearchGmoCardRequest(
                authKey = authStore.source.read()
            )
            val response = apiSpec.searchGmoCard(request = request)
            // エラーメッセージ処理
            return when {
                // The branches are tested in order, so success wins before any procCode is looked
                // at.
                response.isSuccessful -> {
                    // Only the first card is mapped. A null or empty list, or a null field, throws
                    // here instead of reaching the error branches below.
                    val card = response.cardList!![0]
                    CardInfo2(
                        cardSeq = card.cardSeq!!.toInt(),
                        cardNoMasked = card.cardNo!!,
                        expiryMonth = YearMonth.parse(card.expire, cardExpiryFormatter),
                        holderName = card.holderName!!,
                    )
                }

                // カード未設定
                response.procCode == "001" -> {
                    // Returning null lets callers treat a missing card as a normal outcome rather
                    // than an error.
                    null
                }

                // リトライ
                response.procCode == "209" -> {
                    // After throttle(), this branch calls fetchPaymentInfo() once, and that result
                    // is what gets returned.
                    throttle()
                    fetchPaymentInfo()
                }

                // その他エラーコード例外
                response.procMsg != null -> {
                    // Any other failure that carries a message surfaces that message.
                    throw ApiException(message = response.procMsg)
                }

                // Unknown
                else -> {
                    // This is reached only when the response failed and has neither a known code
                    // nor a message.
                    throw ApiException(message = "illegal response : unknown error.")
                }
            }
        }
    }
}
