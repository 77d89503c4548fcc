package app.account.model

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import app.logging.AppLogger
import app.ticket9.TicketTermsOfUseQuery
import app.login2.NetworkFailure
import app.login2.ServerFailure
import app.login2.TwoStepAuthNavigationInfo
import app.login2.TwoStepAuthViewModel
import app.login2.VerificationTarget
import ticket.detail.MyTicketDetailViewModel
import app.query.QueryParameter
import api.routing.ServiceCalls
import ticket.ObleRiaFacility
import app.validation.DefaultValidation
import app.validation.ValidationAttributes
import io.ktor.client.call.save
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import http2.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.charsets.MalformedInputException
import zallato.`fun`.myroute.data.converter.TwoStepAuthException
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.`fun`.myroute.feature.widget.odekakeMemo.list.OdekakeMemoListWidgetReceiver
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.delay

/**
 * Coroutine task that performs one of several campaign, coupon, ticket, widget and network
 * operations, selected by [kind].
 */
class CoroutineTaskLambda(
    @JvmField val kind: Int,
    @JvmField var label: Int,
    @JvmField var intArg: Int,
    @JvmField var subject: Any?,
    @JvmField var payload: Any?,
) {
    /**
     * Runs the branch picked by kind and returns its value: the result of the fold for kind 0, the
     * query result for the fallback branch, and Unit for the rest; any kind other than 0 and 2 to
     * 6 takes the final branch.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> {
            // payload must be the view model and intArg the id to fetch; a failed cast throws
            // before any loading state changes.
            val campaignDetailViewModel = payload as CampaignDetailViewModel
            val repo = campaignDetailViewModel.campaignRepository
            // Loading is switched off on both paths, but the state flow is fed only on success, so
            // a failure leaves the last emitted detail in place.
            runCatching {
                repo.fetchCampaignDetail(intArg)
            }.fold(
                onSuccess = { response ->
                    campaignDetailViewModel.setLoading(false)
                    campaignDetailViewModel.campaignStateFlow.emit(response)
                },
                onFailure = {
                    AppLogger.getInstance().log("exception at fetchCampaignDetail")
                    AppLogger.getInstance().recordException(it)
                    campaignDetailViewModel.setLoading(false)
                },
            )
        }
        2 -> {
            // subject holds the values to match against intArg, and payload supplies the list
            // state being positioned.
            val items = subject as List<Int>
            val paging = payload as LazyListState
            // Does nothing for an empty list or while more items are loading.
            if (items.isNotEmpty() && !paging.paging.isLoading()) {
                // Falls back to the index whose value is closest to the target.
                val idx = items.indexOf(intArg).takeIf { it >= 0 }
                    ?: items.indices.minByOrNull { abs(items[it] - intArg) }
                    ?: 0
                // Example: items [10, 20, 35] with intArg 30 has no exact match; distances 20, 10
                // and 5 pick index 2, and a tie keeps the lower index. The load call is skipped
                // only when the list is already at that index with a zero count.
                if (paging.current() != idx || paging.count() != 0) {
                    paging.load(idx, 0)
                }
            }
            Unit
        }
        3 -> {
            val widgetReceiver = subject as OdekakeMemoListWidgetReceiver
            // intArg is passed through to the refresh together with the context taken from
            // payload.
            widgetReceiver.widgetStore.refresh(payload as Context, intArg)
            Unit
        }
        4 -> {
            val vm = payload as MyTicketDetailViewModel
            val ticketKeys = vm.ticketKeys
            // A null subject starts the countdown at 600 seconds, shown first as "10:00".
            var seconds = subject as Int? ?: 600
            // Counts down once per second; on reaching zero the ticket check is requested.
            while (seconds >= 0) {
                val paddedMin = seconds / 60
                val paddedSec = seconds % 60
                vm.timeRangeState.value = String.format(Locale.US, "%02d:%02d", paddedMin, paddedSec)
                delay(1000L)
                // The pre-decrement makes the check fire after 600 one-second waits from 600; the
                // loop then shows "00:00" once more, and the next decrement to -1 ends it. A start
                // of 0 never fires, and a negative start skips the loop.
                if (--seconds == 0) {
                    val state = vm.ticketDetailState.value as UsingTicketDetail?
                    if (state != null && ticketKeys != null && state.qrFlg) {
                        // The check is sent only when a detail is loaded, keys exist and its QR
                        // flag is set; navigation happens either way.
                        vm.requestTicketCheck(state.cd.toString(), false, ticketKeys.toList())
                    }
                    vm.navigateToUsing()
                }
            }
            Unit
        }
        5 -> {
            val vm = payload as TwoStepAuthViewModel
            // The loading flag blocks a second request while one is in flight.
            if (!vm.uiState.value.isLoading) {
                vm.setLoading(true)
                runCatching {
                    vm.twoStepAuthRepository.requestTwoStepAuth(
                        tel = null,
                        authType = null,
                        twoStepAuthKind = TwoStepAuthKind.Login,
                    )
                }.fold(
                    onSuccess = {
                        vm.setLoading(false)
                        vm.navigationInfo.emit(TwoStepAuthNavigationInfo(result = it))
                        vm.navigationInfo.emit(null)
                    },
                    onFailure = {
                        AppLogger.getInstance().log("exception at requestTwoStepAuth")
                        AppLogger.getInstance().recordException(it)
                        vm.setLoading(false)
                        val errorInfo = (it as? TwoStepAuthException)?.run {
                            // Example: code 12 with detail "x" gives "[12](x)"; if both are null
                            // the message is empty. Any other exception type becomes a
                            // NetworkFailure.
                            ServerFailure(
                                target = VerificationTarget.SendSms,
                                errorMessage = (info.code?.let { code -> "[$code]" } ?: "") +
                                        (info.detail?.let { detail -> "($detail)" } ?: ""),
                            )
                        } ?: NetworkFailure(target = VerificationTarget.SendSms)
                        vm.errorState.emit(errorInfo)
                    },
                )
            }
            Unit
        }
        6 -> {
            val response = subject as HttpResponse
            // Validation runs only when the call's attributes ask for success to be expected.
            if (!response.call.attributes[ValidationAttributes.expectSuccess]) {
                DefaultValidation.logger.trace("Skipping default response validation for ${response.call.request.url}")
            } else {
                val statusCode = response.status.value
                val originCall = response.call
                // Codes below 300 pass. The mark keeps a call that has already been checked from
                // being validated again.
                if (statusCode >= 300 && !originCall.attributes.contains(DefaultValidation.validateMark)) {
                    // The saved copy carries the mark, and the body is read from it rather than
                    // from the response passed in.
                    val exceptionCall = originCall.save()
                    exceptionCall.attributes.put(DefaultValidation.validateMark, Unit)
                    val exceptionResponse = exceptionCall.response
                    // A body that cannot be decoded as UTF-8 is replaced by fixed text, so the
                    // exception is still built and thrown.
                    val bodyString = try {
                        exceptionResponse.bodyAsText(Charsets.UTF_8)
                    } catch (e: MalformedInputException) {
                        "<body failed decoding>"
                    }
                    // Example: 404 gives ClientRequestException and 503 gives
                    // ServerResponseException; 600 and above fall to the plain ResponseException.
                    val responseException = when (statusCode) {
                        in 300..399 -> RedirectResponseException(exceptionResponse, bodyString)
                        in 400..499 -> ClientRequestException(exceptionResponse, bodyString)
                        in 500..599 -> ServerResponseException(exceptionResponse, bodyString)
                        else -> ResponseException(exceptionResponse, bodyString)
                    }
                    DefaultValidation.logger.trace("Default response validation for ${response.call.request.url} failed with $responseException")
                    throw responseException
                }
            }
            Unit
        }
        else -> {
            val url = subject as String
            val graphqlClient = payload as ServiceCalls
            // intArg is the query parameter, and subject replaces the URL of the call before it is
            // awaited; the awaited result is what invoke returns.
            val call = graphqlClient.client.query(TicketTermsOfUseQuery(QueryParameter(intArg)))
            call.setUrl(url)
            call.await()
        }
    }
}
