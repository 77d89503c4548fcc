package app.rank

/** One of four default images, chosen for an item from its id. */
enum class Quarter {
    FIRST,
    SECOND,
    THIRD,
    FOURTH;

    companion object {
        /** The same quarter for the same seed (AgreementFlagPicker's choice). */
        fun selectFlag(seed: String?): Quarter = AgreementFlagPicker.selectFlag(seed)
    }
}
