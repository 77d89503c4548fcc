package app.collections2;

/**
 * Utility class holding two shared BoundedPool instances
 */
public abstract class Priorities {
    
    /**
     * Pool created with (1000, 1)
     */
    public static final BoundedPool high = new BoundedPool(1000, 1);
    
    /**
     * Pool created with (1000, 0)
     */
    public static final BoundedPool low = new BoundedPool(1000, 0);
}
