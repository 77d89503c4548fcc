/*
 * Exposes one EnumNameMap, created on first access by the LazyHolder from a ConstantSupplier and
 * reused after that.
 */
package app.di;

import app.mycollection.ConstantSupplier;

import mapping.EnumNameMap;

import kotlin.LazyKt__LazyJVMKt;

import common.LazyHolder;

public abstract class ServiceLocator {

    public static EnumNameMap getInstance() {
        return (EnumNameMap) lazyInstance.getValue();
    }

    public static final LazyHolder lazyInstance = LazyKt__LazyJVMKt.b(new ConstantSupplier(3, (byte) 0));
}
