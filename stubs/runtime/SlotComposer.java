// The composer under another decompiled name (runtime.SlotComposer): runtime.snapshot.Composer's members; every instance is a runtime.snapshot.ComposerImpl.
package runtime;

public interface SlotComposer extends runtime.snapshot.Composer {
}
