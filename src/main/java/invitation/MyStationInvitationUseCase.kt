package invitation

import remoteconfig.RemoteConfigRepository

/**
 * The my-station invitation A/B test that the home screen holds, read from the remote config
 * (HomeViewModel only keeps it).
 */
class MyStationInvitationUseCase(private val remoteConfigRepository: RemoteConfigRepository)
