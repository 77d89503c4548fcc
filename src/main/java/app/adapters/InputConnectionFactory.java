/*
 * Builds an Android InputConnection for a text field whenever the platform asks for one. The
 * constructor only stores the field's session state, IME options, edit and state-change callbacks,
 * action callback and keyboard controller. createInputConnection copies them into a fresh hf_2
 * instance, together with a provider built from the session state. It fills the EditorInfo from
 * the current text, its packed selection and the ClipboardManagerRef through
 * Composer.initEditorInfo. It then wraps the hf_2 and that same EditorInfo in an
 * EditorInputConnection. Each call makes a new connection object, but every connection shares the
 * stored state and callbacks.
 */
package app.adapters;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.gms.internal.measurement.hf_2;

import callbacks.InputConnectionHandler;
import app.callbacks3.SoftwareKeyboardController;
import platform.ClipboardManagerRef;
import app.gateway.ResourceHolder;
import app.textfield.TextFieldCharSequence;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InputConnectionFactory implements InputConnectionHandler {
    public final InputSessionState textFieldState;
    public final ClipboardManagerRef inputScope;
    public final ResourceHolder imeOptions;
    public final SessionCallbacks editorState;
    public final NavGraphHolder stateHolder;
    public final SoftwareKeyboardController keyboardActions;
    public final Function0 onImeAction;
    public final Function1 onEditCommand;
    public final Function1 onImeStateChange;

    public InputConnectionFactory(InputSessionState textFieldState, ClipboardManagerRef inputScope,
                                  ResourceHolder imeOptions, Function1 onEditCommand,
                                  SessionCallbacks editorState, NavGraphHolder stateHolder,
                                  Function0 onImeAction, SoftwareKeyboardController keyboardActions,
                                  Function1 onImeStateChange) {
        this.textFieldState = textFieldState;
        this.inputScope = inputScope;
        this.imeOptions = imeOptions;
        this.onEditCommand = onEditCommand;
        this.editorState = editorState;
        this.stateHolder = stateHolder;
        this.onImeAction = onImeAction;
        this.keyboardActions = keyboardActions;
        this.onImeStateChange = onImeStateChange;
    }

    @Override
    public final InputConnection createInputConnection(EditorInfo outAttributes) {
        InputSessionState state = this.textFieldState;
        // A single provider instance is created per connection and assigned to both e and d below.
        com.google.android.gms.cloudmessaging.r_2 provider = new com.google.android.gms.cloudmessaging.r_2(state);
        hf_2 connection = new hf_2();
        connection.e = provider;
        connection.i = state;
        connection.v = this.imeOptions;
        connection.w = this.onEditCommand;
        connection.H = this.editorState;
        connection.L = this.stateHolder;
        connection.M = this.onImeAction;
        connection.Q = this.keyboardActions;
        connection.X = this.onImeStateChange;
        connection.d = provider;

        // The EditorInfo is populated from the session value current at creation time, so the
        // keyboard starts from that text and selection.
        TextFieldCharSequence textFieldValue = state.getValue();
        long selection = state.getValue().selection;
        ClipboardManagerRef coroutineScope = this.inputScope;
        
        Composer.initEditorInfo(outAttributes, textFieldValue, selection, coroutineScope);
        // The EditorInfo filled above is the same object handed to the returned connection.
        return new EditorInputConnection(connection, outAttributes);
    }
}
