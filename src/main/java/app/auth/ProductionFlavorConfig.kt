package app.auth

/**
 * The build flavour's settings: this is the production build for Google Play.
 */
class ProductionFlavorConfig {
    val isGooglePlay: Boolean = true
}
