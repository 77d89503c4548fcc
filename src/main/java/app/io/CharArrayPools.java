package app.io;

import app.collections2.BoundedPool;
import app.pool.ObjectPool;

/**
 * Pool of character arrays.
 */
public abstract class CharArrayPools {
    // Pooling is turned off when the system property is set to true.
    public static final ObjectPool POOL = Boolean.parseBoolean(System.getProperty("ktor.internal.cio.disable.chararray.pooling"))
            ? new CharBufferPool()
            : new BoundedPool(4096, 2);

    /**
     * POOL is chosen once when the class loads, so setting the property afterwards has no effect.
     */
    public CharArrayPools() {
    }
}
