/*
 * Turns deep-link arguments from SavedStateHandle into a single resolved detail exposed through
 * state. The init block copies the arguments into searchParams and launches loadValidationResult,
 * which picks one validator by displayType. Each validator parses areaCode into a code list and
 * asks its lookup use case for a match. On success it selects those area codes in areaRepository
 * before returning a typed detail, and a failed lookup yields NoDetail.
 */
package app.benefit.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.benefit.CouponLookup
import app.benefit.MobilityLookup
import app.benefit.TicketLookup
import app.benefit.TicketSectionResolver
import app.benefit.ui.BenefitDetailDeepLinkFragmentArgs
import app.modules.OptionalModules
import app.ticket8.RegionAreaManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ticket.AreaValidatorCompanion

class BenefitTicketSearchViewModel(
    private val takeValidTicketCodeUseCase: TicketSectionResolver,
    private val takeValidReserveUseCase: MobilityLookup,
    private val takeValidTempoCodeUseCase: TicketLookup,
    private val takeValidCouponCodeUseCase: CouponLookup,
    private val convertAreaCodeListUseCase: OptionalModules,
    private val areaRepository: RegionAreaManager,
    savedStateHandle: SavedStateHandle
): ViewModel() {

    // 딥링크로 들어온 파라미터를 받는다.
    private val searchParams: BenefitDetailDeepLinkFragmentArgs

    // 딥링크 검증 결과를 노출하기 위한 state flow
    private val mutableState = MutableStateFlow<ResolvedDetail?>(null)
    /**
     * Null means validation has not finished; afterwards it holds NoDetail or one of the typed
     * details.
     */
    val state = mutableState.asStateFlow()

    // DeepLink 검색 진행하기 위한 validate 데이터 획득
    private suspend fun loadValidationResult() {
        // An invalid displayType ends here, and compareAndSet only replaces null, so an already
        // published result is kept.
        if (AreaValidatorCompanion.isValid(searchParams.displayType).not()) {
            // 아직 결과가 없을 때만 NoDetail 로 설정한다.
            mutableState.compareAndSet(null, NoDetail)
            return
        }

        // Starts as NoDetail so that a displayType outside the four handled cases still publishes
        // NoDetail.
        var result: ResolvedDetail? = NoDetail
        when (AreaValidatorCompanion.fromValue(searchParams.displayType)) {
            AreaValidatorCompanion.TICKET -> result =
                validateTicketCode()
            AreaValidatorCompanion.TEMPO -> result =
                validateTempoCode()
            AreaValidatorCompanion.COUPON -> result =
                validateCouponCode()
            AreaValidatorCompanion.RESERVE -> result =
                validateReserve()
            else -> Unit
        }

        // Overwrites whatever is there, unlike the invalid-type path above.
        mutableState.value = result
    }

    // 검증에 사용한 지역 코드를 선택한다.
    private fun releaseCodes(codes: List<String>) {
        // An empty parsed list leaves the current area selection untouched.
        if (codes.isEmpty()) return

        areaRepository.selectAreaByCode(codes)
    }

    // 쿠폰 유효성 검증
    private suspend fun validateCouponCode(): ResolvedDetail? {
        // areaCode may be null here and is passed to the parser unchecked.
        val code = searchParams.areaCode
        val codeList = OptionalModules.parseLibraryList(code)

        val result = takeValidCouponCodeUseCase.findCouponSection(
            areaCode = searchParams.displayType,
            categoryCd = searchParams.subCategoryCd,
            sectionCd = searchParams.couponCd,
            matchList = codeList,
        ) ?: return NoDetail

        // Areas are selected only after the lookup found a section, because a null lookup has
        // already returned NoDetail.
        releaseCodes(codeList)

        return CouponDetail(result)
    }

    // 예약 유효성 검증
    private suspend fun validateReserve(): ResolvedDetail? {
        // Unlike the other validators, a missing areaCode short-circuits to NoDetail before
        // parsing.
        val code = searchParams.areaCode ?: return NoDetail
        val codeList = OptionalModules.parseLibraryList(code)

        // 예약 유효성을 검증해서 나오는 데이터가 없으면 딥링크 데이터 무시.
        val result = takeValidReserveUseCase.findMobility(
            areaCode = searchParams.displayType,
            matchList = codeList,
            categoryCd = searchParams.subCategoryCd,
            trsType = searchParams.trsType,
            bizCompanyCd = searchParams.bizCompanyCd,
            bizNum = searchParams.bizNum
        ) ?: return NoDetail

        releaseCodes(codeList)

        return ReserveDetail(result)
    }

    // Tempo 유효성 검증
    private suspend fun validateTempoCode(): ResolvedDetail? {
        val code = searchParams.areaCode
        val codeList = OptionalModules.parseLibraryList(code)

        val result = takeValidTempoCodeUseCase.findTicketSection(
            areaCode = searchParams.displayType,
            categoryCd = searchParams.subCategoryCd,
            sectionCd = searchParams.ticketCd,
            matchList = codeList,
        ) ?: return NoDetail

        releaseCodes(codeList)

        // The found section is kept as its string form, the same as the ticket result below.
        return TempoDetail(result.toString())
    }

    // Ticket 유효성 검증
    private suspend fun validateTicketCode(): ResolvedDetail? {
        val code = searchParams.areaCode
        val codeList = OptionalModules.parseLibraryList(code)

        val result = takeValidTicketCodeUseCase.resolveTicketSectionCode(
            areaCode = searchParams.displayType,
            categoryCd = searchParams.subCategoryCd,
            sectionCd = searchParams.ticketCd,
            matchList = codeList,
        ) ?: return NoDetail

        releaseCodes(codeList)

        return TicketDetailId(result.toString())
    }

    /**
     * Each key is read only when present and is otherwise null; searchParams must be assigned
     * before the launch below because validation reads it.
     */
    init {
        val displayType = if (savedStateHandle.contains("displayType")) savedStateHandle.get<String>("displayType") else null
        val areaCode = if (savedStateHandle.contains("areaCode")) savedStateHandle.get<String>("areaCode") else null
        val subCategoryCd = if (savedStateHandle.contains("subCategoryCd")) savedStateHandle.get<String>("subCategoryCd") else null
        val ticketCd = if (savedStateHandle.contains("ticketCd")) savedStateHandle.get<String>("ticketCd") else null
        val trsType = if (savedStateHandle.contains("trsType")) savedStateHandle.get<String>("trsType") else null
        val bizCompanyCd = if (savedStateHandle.contains("bizCompanyCd")) savedStateHandle.get<String>("bizCompanyCd") else null
        val bizNum = if (savedStateHandle.contains("bizNum")) savedStateHandle.get<String>("bizNum") else null
        val couponCd = if (savedStateHandle.contains("couponCd")) savedStateHandle.get<String>("couponCd") else null

        // The arguments are positional, so their order must match the args constructor.
        searchParams = BenefitDetailDeepLinkFragmentArgs(displayType, areaCode, subCategoryCd, ticketCd, trsType, bizCompanyCd, bizNum, couponCd)

        // Runs once per ViewModel instance and is cancelled with viewModelScope when the ViewModel
        // is cleared.
        viewModelScope.launch {
            loadValidationResult()
        }
    }
}
