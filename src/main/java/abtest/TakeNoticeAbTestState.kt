package abtest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import remoteconfig.RemoteConfigRepository

/**
 * The "take notice" A/B test: the group that the remote config assigns to this user.
 */
class TakeNoticeAbTestState(private val remoteConfigRepository: RemoteConfigRepository) {
    val eligibility: Flow<PurchaseEligibility> = flow {
        emit(PurchaseEligibility.from(remoteConfigRepository.getString(KEY)))
    }

    private companion object {
        const val KEY = "take_notice_otokuni_odekake"
    }
}
