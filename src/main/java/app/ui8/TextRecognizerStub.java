/*
 * Abstract base that passes 0 to its superclass constructor and exposes a DEFAULT_VALUE constant
 * of zero.
 */
package app.ui8;

public abstract class TextRecognizerStub extends com.google.android.gms.internal.location.a_2 implements TextRecognizerService {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   protected TextRecognizerStub() {
      super(0);
   }
}
