/*
 * Verifies the first count array slots are non-null, throwing a NullPointerException whose message
 * names the lowest null index.
 */
package app.ui8;

import androidx.camera.core.impl.e_2;
import v3.SliderState;

public abstract class ArrayChecks {

   public static SliderState logger;

   public static void checkElementsNotNull(int count, Object[] array) {
      for(int index = 0; index < count; ++index) {
         if(array[index] == null) {
            throw new NullPointerException(e_2.i("at index ", index));
         }
      }

   }
}
