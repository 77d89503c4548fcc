package app.jaltavik

/** The about screen's rows, as the action each tap asks for; None when nothing is pending. */
enum class JaltaVikAction {
    None,
    Help,
    Agreement,
    SoftwareLicense,
    HowToUseApp,
    Guidance,
    ExternalAccount,
    Version,
}
