/*
 * Every call casts the stored source to SuspendCollector and the three stored objects to types
 * that depend on the mode. A caller must therefore pair the mode with objects of matching types,
 * or the call throws ClassCastException. Modes 0 and 1 build AvailableArea2 and forward their own
 * mode number to it. Every other mode builds SubscriptionFlowCollector with the number 2. Any
 * finished result is reported as Unit.
 */
package app.io.pipeline;

import app.bff.param.ContentCharset;
import app.category.SuspendCollector;
import app.multipart.ContentProvider;
import app.ui3.SubscriptionFlowCollector;

import io.ktor.utils.io.t_2;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lc.ContentCallback;

import r70.i_2;
import r70.j_2;

// Collects the source flow through a wrapping collector; the mode picks the wrapper.
public final class ContentPipelineStep implements i_2 {
    public final int mode;
    /**
     * Cast on every call, so a source that is not a SuspendCollector throws ClassCastException.
     */
    public final i_2 source;
    /**
     * Cast to Charset in modes 0 and 1 and to ContentCharset otherwise; options and transformer
     * also change type by mode in the same way.
     */
    public final Object charset;
    public final Object options;
    public final Object transformer;

    public ContentPipelineStep(i_2 source, Object charset, Object options, Object transformer, int mode) {
        this.mode = mode;
        this.source = source;
        this.charset = charset;
        this.options = options;
        this.transformer = transformer;
    }

    @Override
    public final Object b(j_2 collector, Continuation continuation) {
        switch (mode) {
            case 0:
                {
                    Object result = ((SuspendCollector) source).b(new AvailableArea2(collector, (Charset) charset, (sp.a_2) options, (t_2) transformer, 0), continuation);
                    // COROUTINE_SUSPENDED is passed back so the caller suspends; any completed
                    // result is replaced by Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    Object result = ((SuspendCollector) source).b(new AvailableArea2(collector, (Charset) charset, (sp.a_2) options, (t_2) transformer, 1), continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    Object result = ((SuspendCollector) source).b(new SubscriptionFlowCollector(collector, (ContentCharset) charset, (ContentProvider) options, (ContentCallback) transformer, 2), continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
