package shelter

/** The shelter screen's external service check dialog: what each of its three buttons runs. */
data class ExternalServiceCheckDialog(
    val checkShelterData: () -> Unit,
    val checkEvent: () -> Unit,
    val onCancel: () -> Unit,
)
