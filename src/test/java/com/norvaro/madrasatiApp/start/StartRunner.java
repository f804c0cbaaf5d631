package com.norvaro.madrasatiApp.start;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric for the start's tests and runner, with the JVM named as Android's ("Dalvik") before
 * any app class loads: Retrofit and OkHttp choose their platform by that name, and only on
 * Android does Retrofit hand the app's callbacks to the main looper, as the app expects.
 */
public class StartRunner extends RobolectricTestRunner {
    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.setProperty("java.vm.name", "Dalvik");
    }
}
