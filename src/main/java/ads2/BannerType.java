package ads2;

/**
 * Enum representing different types of banner advertisement formats.
 */
public enum BannerType {
    /** 
     * Standard banner advertisement type.
     */
    Banner,
    
    /** 
     * Adaptive banner advertisement type.
     */
    AdaptiveBanner,
}
