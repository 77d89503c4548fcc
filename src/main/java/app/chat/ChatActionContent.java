/*
 * Wraps one chat message model so a later call with a composer renders it. Mode 0 renders it as a
 * user message and any other mode renders it as an assistant message.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

public final class ChatActionContent implements Function2 {
    public final int mode;
    public final ChatMessageUiModel entity;
    public final int changedFlags;

    public ChatActionContent(ChatMessageUiModel model, int changedFlags, int mode) {
        this.mode = mode;
        this.entity = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        i0_2 composer = (i0_2) composerObj;
        // This only dereferences the second argument, so a null there throws NullPointerException
        // before anything renders.
        changedObj.getClass();
        switch (mode) {
            case 0: {
                // Sets the low bit on the stored flags before passing them through h_2.Q; for
                // example, stored flags 6 become 7.
                int updatedFlags = h_2.Q(changedFlags | 1);
                ChatMessageViews.renderUserMessage(entity, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = h_2.Q(changedFlags | 1);
                ChatMessageViews.renderAssistantMessage(entity, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
