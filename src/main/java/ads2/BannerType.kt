package ads2

/** The size of an ad banner. */
enum class BannerType {
    Banner,
    AdaptiveBanner,
}
