/*
 * Abstract request body: subclasses supply the byte length, the media type and the writing of
 * their bytes to a sink.
 */
package net.obderia;

import java.io.FileNotFoundException;

import app.network.DataSink;
import app.net2.StreamRequestBody;

public abstract class DataSource {
    public abstract long getLength() throws FileNotFoundException;
    public abstract MediaType getSource();
    /**
     * Counts as chunked only for StreamRequestBody subclasses; any other subclass is treated as
     * fixed length unless it overrides this.
     */
    public boolean isChunked() {
        return this instanceof StreamRequestBody;
    }
    public abstract void writeTo(DataSink sink) throws FileNotFoundException;
}
