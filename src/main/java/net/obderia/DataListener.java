/*
 * Callback contract for a request: one method reports an IOException failure, and the other
 * receives the okhttp3 Response and may throw FileNotFoundException.
 */
package net.obderia;

import okhttp3.Response;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface DataListener {
    void onFailure(Duplicable call, IOException exception);
    void onResponse(Duplicable call, Response response) throws FileNotFoundException;
}
