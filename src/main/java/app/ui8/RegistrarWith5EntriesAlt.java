/*
 * Singleton callback that, on class load, creates descriptor maps for numbers 1 to 5 with DEFAULT
 * encoding and keeps none; handle throws whatever it receives.
 */
package app.ui8;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class RegistrarWith5EntriesAlt implements Callback {
   /**
    * Set before the static block runs, because static initializers execute in textual order.
    */
   public static final RegistrarWith5EntriesAlt INSTANCE = new RegistrarWith5EntriesAlt();

   static {
      // Each map pairs ProtoField with a Descriptor of the given number and DEFAULT encoding; the
      // returned copy is discarded.
      Class<ProtoField> fieldType = ProtoField.class;
      IntegerEncoding encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(1, encoding)));
      // These reassignments repeat the same class and encoding, so every descriptor differs only
      // in its number.
      fieldType = ProtoField.class;
      encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(2, encoding)));
      fieldType = ProtoField.class;
      encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(3, encoding)));
      fieldType = ProtoField.class;
      encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(4, encoding)));
      fieldType = ProtoField.class;
      encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(5, encoding)));
   }

   @Override
   public final void handle(Object value, Object target) {
      // no input is supported: every call ends in an exception
      if(value != null) {
         // Non-null values are rejected here before target is considered.
         throw new ClassCastException();
      } else {
         // The cast throws ClassCastException for a non-CallbackArg target; otherwise throw null
         // raises NullPointerException.
         CallbackArg arg = (CallbackArg)target;
         throw null;
      }
   }
}
