package app.goout.ui

/** The my-station part of the home screen: FacilityParcelCreator (nothing loaded yet), EmptyBrivoZoState or SuccessBrivoZoState. */
sealed interface StationStateSuccess
