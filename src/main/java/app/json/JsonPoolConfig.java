/*
 * Sets poolSize once, when the class loads, from the kotlinx.serialization.json.pool.size system
 * property parsed as an integer. For example, 1024 gives 1024. A missing value, a non-numeric
 * value such as "abc", or any exception thrown while reading the property falls back to 0x200000
 * (2097152).
 */
package app.json;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {

    public static final int poolSize;

    static {
        int size;
        Object expr;
        try {
            Integer k;
            Result.Companion c = Result.Companion;
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                k = StringsKt.toIntOrNull(property);
            } else {
                k = null;
            }
            expr = k;
        } catch (Throwable t) {
            Result.Companion c = Result.Companion;
            expr = ResultKt.createFailure(t);
        }

        // A captured failure becomes null, so it takes the same default path as a missing
        // property.
        if (expr instanceof Result.Failure) {
            expr = null;
        }

        Integer i = (Integer) expr;

        if (i != null) {
            size = i;
        } else {
            size = 0x200000;
        }

        poolSize = size;
    }
}
