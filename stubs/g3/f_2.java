// runtime-saveable's SaveableStateRegistry under R8's name (g3.f_2): a = canBeSaved, c = performSave, on the served interface.
package g3;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import java.util.List;
import java.util.Map;

public interface f_2 extends SaveableStateRegistry {
    default boolean a(Object value) { return canBeSaved(value); }
    default Map<String, List<Object>> c() { return performSave(); }
}
