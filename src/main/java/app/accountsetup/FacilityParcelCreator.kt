package app.accountsetup

/** What the screen does next, if anything. */
sealed interface FacilityParcelCreator
