/*
 * Holds one ProducerAdapter, built at class load around a ProvidedValueFactory created with 0xe.
 */
package app.paging;

import app.ui.compose4.ProvidedValueFactory;

import runtime.snapshot.ProducerAdapter;

public abstract class DefaultPoolHolder {

    public static final ProducerAdapter sharedDispatcher;

    static {
        sharedDispatcher = new ProducerAdapter(new ProvidedValueFactory(0xe));
    }
}
