/*
 * Singleton callback that builds two descriptor maps, numbers 1 and 2 with DEFAULT encoding,
 * during class initialization and stores neither; handle never returns normally.
 */
package app.ui8;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class RegistrarWith2EntriesC implements Callback {
   public static final RegistrarWith2EntriesC INSTANCE = new RegistrarWith2EntriesC();

   static {
      Class<ProtoField> fieldType = ProtoField.class;
      IntegerEncoding encoding = IntegerEncoding.DEFAULT;
      // Static initializers run in textual order, so INSTANCE exists before this line.
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(1, encoding)));
      fieldType = ProtoField.class;
      encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(2, encoding)));
   }

   @Override
   public final void handle(Object value, Object target) {
      // no input is supported: every call ends in an exception
      if(value != null) {
         throw new ClassCastException();
      } else {
         // A target of another type fails this cast; a null or CallbackArg target reaches throw
         // null, a NullPointerException.
         CallbackArg arg = (CallbackArg)target;
         throw null;
      }
   }
}
