package app.rank

/** Marks a section item that a layout pattern can show among the benefit sections (ads included). */
interface AdMobDataContract
