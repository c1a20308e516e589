package com.selsano.www;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Leaves the backend stand-in (started by StandInListener) to the JVM's own class loader, outside
 * the Robolectric sandbox: its threads keep real time, and tests reach the one running instance.
 */
public class StandInRunner extends RobolectricTestRunner {

    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.backend")
                // Sandboxes are cached by a configuration equality that ignores packages; a class makes this one its own.
                .doNotAcquireClass("standin.backend.Backend")
                .build();
    }
}
