// The composer under another decompiled name (runtime.UiComposer): runtime.snapshot.Composer's members; every instance is a runtime.snapshot.ComposerImpl.
package runtime;

public interface UiComposer extends runtime.snapshot.Composer {
}
