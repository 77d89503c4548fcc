/*
 * Singleton callback whose class initialization builds eleven field-descriptor maps, numbered 1
 * through 11 in order, and whose handle method rejects every call. Each map is passed to
 * unmodifiableCopy and the result is dropped, so loading the class has only the effects of those
 * calls.
 */
package app.ui8;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class RegistrarWith11Entries implements Callback {
   /**
    * Created before the static block below runs, since static initializers run in textual order.
    */
   public static final RegistrarWith11Entries INSTANCE = new RegistrarWith11Entries();

   static {
      // Each entry pairs ProtoField with a Descriptor holding its number and the DEFAULT encoding;
      // nothing is stored.
      Class<ProtoField> fieldType = ProtoField.class;
      IntegerEncoding encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(1, encoding)));
      // The variables are reset to the same class and encoding each time, so only the descriptor
      // number changes.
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
      fieldType = ProtoField.class;
      encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(6, encoding)));
      fieldType = ProtoField.class;
      encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(7, encoding)));
      fieldType = ProtoField.class;
      encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(8, encoding)));
      fieldType = ProtoField.class;
      encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(9, encoding)));
      fieldType = ProtoField.class;
      encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(10, encoding)));
      fieldType = ProtoField.class;
      encoding = IntegerEncoding.DEFAULT;
      GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(fieldType, new Descriptor(11, encoding)));
   }

   @Override
   public final void handle(Object value, Object target) {
      // no input is supported: every call ends in an exception
      if(value != null) {
         // A non-null value fails here, before target is examined.
         throw new ClassCastException();
      } else {
         // A target that is neither null nor a CallbackArg throws ClassCastException on this cast;
         // otherwise throw null raises NullPointerException.
         CallbackArg arg = (CallbackArg)target;
         throw null;
      }
   }
}
