/*
 * Supplies the near-miss screen's areas from constants alone: no network, storage or other state
 * is read, so every call returns an equal list.
 */
package app.nearmiss.usecase

import app.nearmiss.NearMissArea

/**
 * The near-miss screen's areas: the nine regions, each with its map page, in this fixed order
 * (the list that animation/DispatchSuspendLambda.kt's kind 24 sets on the screen's state).
 */
class GetNearMissAreaUseCase {

    /**
     * Each call builds a new read-only list whose order is the display order, so inserting an area
     * moves every area after it one place down. Each entry pairs a region's name with a Google My
     * Maps viewer page, and every page's query also sets a centre point and the same zoom level,
     * 14.
     */
    operator fun invoke(): List<NearMissArea> = listOf(
        NearMissArea("北海道", "https://www.google.com/maps/d/viewer?mid=18KA--4SbpQdVKByD_lE5vVy1dwREpvw&ll=43.06447153870471%2C141.350744343184&z=14"),
        NearMissArea("東北", "https://www.google.com/maps/d/viewer?mid=1HZMbzi_SmzzkIgWTpPnpwWuUWeCxW9s&ll=38.26847043753399%2C140.87130456289043&z=14"),
        NearMissArea("関東", "https://www.google.com/maps/d/viewer?mid=1tPn_4cGUoG382TO7Rm8PbssoZ36CFMc&ll=35.68721822096368%2C139.6928850010624&z=14"),
        NearMissArea("中部", "https://www.google.com/maps/d/viewer?mid=1LCYuqehcH9EqSEsBZc8zaAY3t3wNlsI&ll=35.1817540386893%2C136.9109959660269&z=14"),
        NearMissArea("関西", "https://www.google.com/maps/d/viewer?mid=18f0QCjF3v9X3T1GeiFF_vN7ALwbxilE&ll=34.68845757904569%2C135.5191948639589&z=14"),
        NearMissArea("中国", "https://www.google.com/maps/d/viewer?mid=1hQkoiObgDzQgiY0MzVgPDxHGIvKEkII&ll=34.39550497552958%2C132.4599185270033&z=14"),
        NearMissArea("四国", "https://www.google.com/maps/d/viewer?mid=1psJlqxvGn4bvMzkJprpCDvy5sAVCq4o&ll=34.34242801311362%2C134.0430501074097&z=14"),
        NearMissArea("九州", "https://www.google.com/maps/d/viewer?mid=1oA6zcSDqfY4dDV2kCqM0GOcCEU1HlhM&ll=33.60750205043425%2C130.41813104010305&z=14"),
        NearMissArea("沖縄", "https://www.google.com/maps/d/viewer?mid=1xy05CbErwRFdAiUPRjIhuWz-v6qV6t4&ll=26.21217908891596%2C127.67826105645668&z=14"),
    )
}
