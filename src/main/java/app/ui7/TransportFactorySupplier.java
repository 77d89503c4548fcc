/*
 * A Provider that asks the held TransportSource for a transport named FIREBASE_ML_SDK each time
 * get is called, choosing the wire encoding and event transformer by the type fixed at
 * construction. Types 0, 2 and 4 use json; types 1 and 3, and any other value, use proto. The
 * types form pairs that share a transformer family, and where a number is passed, the json member
 * takes 3 and the proto member takes 2.
 */
package app.ui7;

import app.core2.StaticTransformer;
import app.encoding.WireEncoding;
import app.inject.Provider;
import app.transport.TransportSource;
import app.ui8.LogEventTransformer;

public final class TransportFactorySupplier implements Provider {
    public final int type;
    public final TransportSource transport;

    public TransportFactorySupplier(TransportSource transport, int type) {
        this.type = type;
        this.transport = transport;
    }

    @Override
    public final Object get() {
        // Any type outside 0 to 4, such as 5 or -1, falls to the default branch: proto with
        // LogEventTransformer(2).
        switch (this.type) {
            case 0: {
                WireEncoding format = new WireEncoding("json");
                String encoding = "FIREBASE_ML_SDK";
                TransportSource transport = this.transport;
                // Each call to get builds a new WireEncoding and, except in the StaticTransformer
                // branches, a new transformer before passing them to getTransport.
                return transport.getTransport(encoding, format, new EventTransformer(3));
            }
            case 1: {
                WireEncoding format = new WireEncoding("proto");
                String encoding = "FIREBASE_ML_SDK";
                TransportSource transport = this.transport;
                return transport.getTransport(encoding, format, new EventTransformer(2));
            }
            case 2: {
                WireEncoding format = new WireEncoding("json");
                String encoding = "FIREBASE_ML_SDK";
                TransportSource transport = this.transport;
                return transport.getTransport(encoding, format, StaticTransformer.FOR_JSON);
            }
            case 3: {
                WireEncoding format = new WireEncoding("proto");
                String encoding = "FIREBASE_ML_SDK";
                TransportSource transport = this.transport;
                return transport.getTransport(encoding, format, StaticTransformer.FOR_PROTO);
            }
            case 4: {
                WireEncoding format = new WireEncoding("json");
                String encoding = "FIREBASE_ML_SDK";
                TransportSource transport = this.transport;
                return transport.getTransport(encoding, format, new LogEventTransformer(3));
            }
            default: {
                WireEncoding format = new WireEncoding("proto");
                String encoding = "FIREBASE_ML_SDK";
                TransportSource transport = this.transport;
                return transport.getTransport(encoding, format, new LogEventTransformer(2));
            }
        }
    }
}
