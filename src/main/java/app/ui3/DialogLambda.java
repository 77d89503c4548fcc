/*
 * Builds dialog controls from a confirm callback and a dismiss callback, chosen by kind. Kind 0
 * draws DialogButtons and kind 1 draws MediaInputKt.ActionButtons, and both get the two callbacks
 * as they are. Kinds 2 to 6 and the default draw ToolbarWithTitle with a title that depends on
 * kind, onConfirm as the second argument and a cancel TextItem that carries onDismiss. Only the
 * toolbar kinds read the incoming int, and they skip their content when shouldExecute returns
 * false.
 */
package app.ui3;

import app.ui5.MediaInputKt;
import app.ui7.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

public final class DialogLambda implements Function2 {
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    /**
     * kind is the last argument, after both callbacks.
     */
    public DialogLambda(Function0 onConfirm, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    // The third argument only distinguishes this overload.
    public DialogLambda(Function0 onConfirm, Function0 onDismiss, int unused, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                Function0 onConfirm2 = onConfirm;
                Function0 onDismiss2 = onDismiss;
                // The incoming int is not consulted here. The flags always come from
                // updateChangedFlags(1), and kind 1 does the same.
                int changed = ComposeUtils.updateChangedFlags(1);
                ComponentsKt.DialogButtons(onConfirm2, onDismiss2, composer, changed);
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                Function0 onConfirm2 = onConfirm;
                Function0 onDismiss2 = onDismiss;
                int changed = ComposeUtils.updateChangedFlags(1);
                MediaInputKt.ActionButtons(onConfirm2, onDismiss2, composer, changed);
                return Unit.INSTANCE;
            }

            case 2: {
                Composer composer = (Composer)obj;
                // Bit 0 of the int goes in as the first argument, and the second is true unless
                // the two low bits equal 2. So 3 gives (1, true) and 2 gives (0, false). When
                // shouldExecute returns false, skipToGroupEnd is called and no strings are loaded.
                if (composer.shouldExecute(((Number)obj2).intValue() & 1, (((Number)obj2).intValue() & 3) != 2)) {
                    // Both strings are read through the Composer: the title from the application
                    // confirmation resource and the button label from the cancel resource.
                    String t1 = StringResources.getString(jp.co.toyota.myroute.R.string.cp_application_confirmation_title, composer);
                    String t2 = StringResources.getString(jp.co.toyota.myroute.R.string.cancel, composer);

                    // The cancel item pairs the cancel label with onDismiss. onConfirm is given to
                    // the toolbar separately, as its second argument.
                    TextItem cancelItem = new TextItem(t2, onDismiss, true);
                    Function0 onConfirm2 = onConfirm;
                    // Apart from the title and the two callbacks, these arguments are the same
                    // constants in all six toolbar calls.
                    ComponentsKt.ToolbarWithTitle(t1, onConfirm2, null, null, false, false, null,
                            cancelItem, 0L, composer, 0, 380);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Composer composer = (Composer)obj;
                int hash = (Integer)obj2;
                if (composer.shouldExecute(hash & 1, (hash & 3) != 2)) {
                    // Same flow as kind 2, with the title taken from the certificate info
                    // resource.
                    String t1 = StringResources.getString(jp.co.toyota.myroute.R.string.cp_certificate_info, composer);
                    String t2 = StringResources.getString(jp.co.toyota.myroute.R.string.cancel, composer);
                    TextItem cancelItem = new TextItem(t2, onDismiss, true);
                    Function0 onConfirm2 = onConfirm;

                    ComponentsKt.ToolbarWithTitle(t1, onConfirm2, null, null, false, false, null,
                            cancelItem, 0L, composer, 0, 380);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                Composer composer = (Composer)obj;
                int hash = (Integer)obj2;
                if(composer.shouldExecute(hash & 1, (hash & 3) != 2)) {
                    // Same flow again, with the title taken from the select route resource.
                    String t1 = StringResources.getString(jp.co.toyota.myroute.R.string.select_route, composer);
                    String t2 = StringResources.getString(jp.co.toyota.myroute.R.string.cancel, composer);
                    TextItem cancelItem = new TextItem(t2, onDismiss, true);
                    Function0 onConfirm2 = onConfirm;

                    ComponentsKt.ToolbarWithTitle(t1, onConfirm2, null, null, false, false, null,
                            cancelItem, 0L, composer, 0, 380);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                Composer current = (Composer) obj;
                int hash = ((Number)obj2).intValue();
                if (current.shouldExecute(hash & 1, (hash & 3) != 2)) {
                    // Title from the commuter pass settings resource. onConfirm is read from the
                    // field directly rather than through a local, which gives the same value.
                    String t1 = StringResources.getString(jp.co.toyota.myroute.R.string.commuter_pass_settings, current);
                    String t2 = StringResources.getString(jp.co.toyota.myroute.R.string.cancel, current);
                    TextItem cancelItem = new TextItem(t2, onDismiss, true);

                    ComponentsKt.ToolbarWithTitle(t1, onConfirm, null, null, false, false, null,
                            cancelItem, 0L, current, 0, 380);

                }
                else {
                    current.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Composer current = (Composer) obj;
                int hash = ((Number)obj2).intValue();
                if (current.shouldExecute(hash & 1, (hash & 3) != 2)) {
                    // Title from the terms and conditions resource.
                    String t1 = StringResources.getString(jp.co.toyota.myroute.R.string.terms_and_conditions, current);
                    String t2 = StringResources.getString(jp.co.toyota.myroute.R.string.cancel, current);
                    TextItem cancelItem = new TextItem(t2, onDismiss, true);

                    ComponentsKt.ToolbarWithTitle(t1, onConfirm, null, null, false, false, null,
                            cancelItem, 0L, current, 0, 380);

                }
                else {
                    current.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Any kind outside 0 to 6 lands here and uses the user info title resource.
            default: {
                Composer current = (Composer)obj;
                int changed = ((Number)obj2).intValue();
                if (current.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String t1 = StringResources.getString(jp.co.toyota.myroute.R.string.cp_user_info_title, current);
                    String t2 = StringResources.getString(jp.co.toyota.myroute.R.string.cancel, current);

                    TextItem cancelItem = new TextItem(t2, onDismiss, true);

                    ComponentsKt.ToolbarWithTitle(t1, onConfirm, null, null, false, false, null,
                            cancelItem, 0L, current, 0, 380);

                }
                else {
                    current.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
