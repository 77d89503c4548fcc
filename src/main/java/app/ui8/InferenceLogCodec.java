/*
 * Encodes a DetectorComponents by writing its three parts to an mi.d_2 target, each under a key
 * named and tagged in the static block.
 */
package app.ui8;

import java.io.IOException;

import helpers.MapHelpers;
import app.compose.search.GeneralUtils;

public final class InferenceLogCodec implements mi.c_2 {
    public static final InferenceLogCodec INSTANCE = new InferenceLogCodec();
    public static final mi.b_2 inferenceCommonLogEventKey;
    public static final mi.b_2 imageInfoKey;
    public static final mi.b_2 recognizerOptionsKey;

    static {
        // Tags 1, 2 and 3 go to the three keys in declaration order.
        Descriptor descriptor = new Descriptor(1, IntegerEncoding.DEFAULT);
        inferenceCommonLogEventKey = new mi.b_2("inferenceCommonLogEvent", MapHelpers.fromMap(GeneralUtils.createFactoryMap(ProtoField.class, descriptor)));

        Descriptor descriptor2 = new Descriptor(2, IntegerEncoding.DEFAULT);
        imageInfoKey = new mi.b_2("imageInfo", MapHelpers.fromMap(GeneralUtils.createFactoryMap(ProtoField.class, descriptor2)));

        Descriptor descriptor3 = new Descriptor(3, IntegerEncoding.DEFAULT);
        recognizerOptionsKey = new mi.b_2("recognizerOptions", MapHelpers.fromMap(GeneralUtils.createFactoryMap(ProtoField.class, descriptor3)));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // A wrong type for either argument throws ClassCastException before the first write.
        DetectorComponents value = (DetectorComponents) obj;
        mi.d_2 arg = (mi.d_2) obj2;
        // detector goes under inferenceCommonLogEvent, settings under imageInfo and tracker under
        // recognizerOptions, written in tag order 1 to 3.
        arg.g(inferenceCommonLogEventKey, value.detector);
        arg.g(imageInfoKey, value.settings);
        arg.g(recognizerOptionsKey, value.tracker);
    }
}
