package app.galdebex.terms

/** What the screen does next, if anything. */
sealed interface FacilityParcelCreator
