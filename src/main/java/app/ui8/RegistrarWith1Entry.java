/*
 * Singleton callback that, when its class loads, builds one descriptor map (number 1, DEFAULT
 * encoding) and discards the result; handle always throws.
 */
package app.ui8;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class RegistrarWith1Entry implements Callback {
   public static final RegistrarWith1Entry INSTANCE = new RegistrarWith1Entry();

   static {
      Class<ProtoField> fieldType = ProtoField.class;
      IntegerEncoding encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(1, encoding)));
   }

   @Override
   public final void handle(Object value, Object target) {
      // no input is supported: every call ends in an exception
      if(value != null) {
         throw new ClassCastException();
      } else {
         // A target of another type throws ClassCastException here; a null or CallbackArg target
         // reaches throw null, which is a NullPointerException.
         CallbackArg arg = (CallbackArg)target;
         throw null;
      }
   }
}
