/*
 * Encodes a LanguageOptions through the encoder Callback as three named fields, each bound to its
 * own descriptor number. The static block builds the descriptors once, at class load. write then
 * emits the fields in the fixed order languageOption, isUsingLegacyApi, sdkVersion.
 */
package app.ui8;

import app.compose.search.GeneralUtils;
import encoder.Callback;
import encoder.CallbackArg;
import encoder.FieldDescriptor;
import helpers.StringBuilderHelper;
import java.io.IOException;
import java.util.HashMap;

public final class LanguageOptionsCodec implements Callback {
    public static final LanguageOptionsCodec INSTANCE = new LanguageOptionsCodec();
    public static final FieldDescriptor languageOption;
    public static final FieldDescriptor isUsingLegacyApi;
    public static final FieldDescriptor sdkVersion;

    static {
        // Descriptor numbers 3, 4 and 5 pair with the three field names below. Each map is sealed
        // before it is attached to its FieldDescriptor.
        HashMap createFactoryMap = GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(3, IntegerEncoding.DEFAULT));
        languageOption = new FieldDescriptor("languageOption", StringBuilderHelper.seal(createFactoryMap));
        HashMap createFactoryMap2 = GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(4, IntegerEncoding.DEFAULT));
        isUsingLegacyApi = new FieldDescriptor("isUsingLegacyApi", StringBuilderHelper.seal(createFactoryMap2));
        HashMap createFactoryMap3 = GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(5, IntegerEncoding.DEFAULT));
        sdkVersion = new FieldDescriptor("sdkVersion", StringBuilderHelper.seal(createFactoryMap3));
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        // Either cast fails with ClassCastException if its argument has another type.
        LanguageOptions languageOptions = (LanguageOptions) obj;
        CallbackArg callbackArg = (CallbackArg) obj2;
        callbackArg.writeField(languageOption, languageOptions.option);
        // This field and sdkVersion are always written with a null value.
        callbackArg.writeField(isUsingLegacyApi, null);
        callbackArg.writeField(sdkVersion, null);
    }
}
