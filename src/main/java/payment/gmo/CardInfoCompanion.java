/*
 * Returns the object held in CardInfoSerializer's static instance field, so repeated calls give
 * the same serializer.
 */
package payment.gmo;

import serialization.ValueSerializer;

import org.jetbrains.annotations.NotNull;

public final class CardInfoCompanion {

    @NotNull
    public final ValueSerializer serializer() {
        return CardInfoSerializer.instance;
    }
}
