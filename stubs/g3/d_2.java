// runtime-saveable's SaveableStateHolderImpl under R8's name (g3.d_2), whose served class is private: the fields that its saver
// (app.di2.DefinitionLambda kind 7 / MultiPurposeLambda kind 14), its parent check and its provider's dispose read.
package g3;

import androidx.collection.MutableScatterMap;
import java.util.Map;

public final class d_2 {
    /** savedStates: each key's saved values. */
    public final Map<Object, Object> d;
    /** registries: each key's registry, in the served scatter map. */
    public final Registries e = new Registries();
    /** parentSaveableStateRegistry. */
    public f_2 i;

    @SuppressWarnings("unchecked")
    public d_2(Map<?, ?> savedStates) {
        d = (Map<Object, Object>) savedStates;
    }

    /** The served MutableScatterMap's table under R8's names: a = metadata, b = keys, c = values, k = remove. */
    public static final class Registries {
        private final MutableScatterMap<Object, f_2> map = new MutableScatterMap<>();

        public long[] getA() { return map.metadata; }
        public Object[] getB() { return map.keys; }
        public Object[] getC() { return map.values; }
        public f_2 k(Object key) { return map.remove(key); }
    }
}
