/*
 * Resolves a benefit deep link once, when the ViewModel is created, and publishes the outcome in
 * result. It first checks the code as a BenefitType, then sends it to a type-specific fetch. Each
 * fetch converts the area codes and asks a use case for a valid id. Null in result means
 * resolution has not finished, and None means the code was invalid or the use case rejected it.
 * Area codes are saved only after a fetch succeeds.
 */
package zallato.`34`

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import benefit.BenefitType
import zallato.`fun`.myroute.data.repository.AreaRepository
import zallato.`fun`.myroute.view.fragment.benefit.BenefitDetailDeepLinkArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import usecase.ConvertAreaCodeListUseCase
import usecase.TakeValidCouponCodeUseCase
import usecase.TakeValidReserveUseCase
import usecase.TakeValidTempoCodeUseCase
import usecase.TakeValidTicketCodeUseCase

class BenefitDetailDeepLinkViewModel(
	private val takeValidTicketCodeUseCase: TakeValidTicketCodeUseCase,
	private val takeValidReserveUseCase: TakeValidReserveUseCase,
	private val takeValidTempoCodeUseCase: TakeValidTempoCodeUseCase,
	private val takeValidCouponCodeUseCase: TakeValidCouponCodeUseCase,
	private val convertAreaCodeListUseCase: ConvertAreaCodeListUseCase,
	private val areaRepository: AreaRepository,
	savedStateHandle: SavedStateHandle
) : ViewModel() {

	private val args = BenefitDetailDeepLinkArgs.from(savedStateHandle)

	/**
	 * Null until resolveDeepLink writes a value; it is written exactly once per instance.
	 */
	private val _result = MutableStateFlow<DeepLinkResult?>(null)
	val result: StateFlow<DeepLinkResult?> = _result.asStateFlow()

	/**
	 * Starting in init ties the lookup to the ViewModel, so it runs once and not again when the
	 * view is recreated.
	 */
	init {
		viewModelScope.launch {
			resolveDeepLink()
		}
	}

	private fun saveAreaCodes(areaCodeList: List<String>) {
		// An empty list is never passed to the repository.
		if (areaCodeList.isNotEmpty()) {
			areaRepository.save(areaCodeList)
		}
	}

	private suspend fun resolveDeepLink() {
		// An invalid code yields None before any use case or area conversion runs.
		if (!BenefitType.isValid(args.code)) {
			_result.value = DeepLinkResult.None
			return
		}

		val deepLinkResult: DeepLinkResult = when (BenefitType.from(args.code)) {
			BenefitType.TICKET -> fetchTicket()
			BenefitType.RESERVE -> fetchReserve()
			BenefitType.TEMPO -> fetchTempo()
			BenefitType.COUPON -> fetchCoupon()
			else -> {
				DeepLinkResult.None
			}
		}
		_result.value = deepLinkResult
	}

	private suspend fun fetchCoupon(): DeepLinkResult {
		// A null args.areaCode is passed straight to convert here, unlike fetchReserve, which
		// needs it to be present.
		val areaCodeList = convertAreaCodeListUseCase.convert(args.areaCode)
		val id = takeValidCouponCodeUseCase.execute(args.code, areaCodeList, args.id, args.secret)
			?: return DeepLinkResult.None
		// Saving comes after the null check, so a rejected link never writes area codes.
		saveAreaCodes(areaCodeList)
		return DeepLinkResult.Coupon(id)
	}

	private suspend fun fetchReserve(): DeepLinkResult {
		// Reserve is the only type that returns None when no area code is given.
		val reserveAreaCodeList = args.areaCode ?: return DeepLinkResult.None
		val areaCodeList = convertAreaCodeListUseCase.convert(reserveAreaCodeList)
		val request = takeValidReserveUseCase.execute(args.code, areaCodeList, args.id, args.subId, args.first, args.second)
			?: return DeepLinkResult.None
		saveAreaCodes(areaCodeList)
		return DeepLinkResult.Reserve(request)
	}

	private suspend fun fetchTempo(): DeepLinkResult {
		val areaCodeList = convertAreaCodeListUseCase.convert(args.areaCode)
		val id = takeValidTempoCodeUseCase.execute(args.code, areaCodeList, args.id, args.token)
			?: return DeepLinkResult.None
		saveAreaCodes(areaCodeList)
		// The id is turned into a String with toString because Tempo takes it that way, as Ticket
		// does below.
		return DeepLinkResult.Tempo(id.toString())
	}

	private suspend fun fetchTicket(): DeepLinkResult {
		val areaCodeList = convertAreaCodeListUseCase.convert(args.areaCode)
		val id = takeValidTicketCodeUseCase.execute(args.code, areaCodeList, args.id, args.token)
			?: return DeepLinkResult.None
		saveAreaCodes(areaCodeList)
		return DeepLinkResult.Ticket(id.toString())
	}
}
