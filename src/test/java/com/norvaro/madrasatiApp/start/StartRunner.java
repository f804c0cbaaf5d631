package com.norvaro.madrasatiApp.start;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric for the start's tests and runner, with the JVM named as Android's ("Dalvik") before
 * any app class loads: Retrofit and OkHttp choose their platform by that name, and only on
 * Android does Retrofit hand the app's callbacks to the main looper, as the app expects. After each
 * test the app's last requests settle (StartHost.settle, loaded in the test's sandbox).
 */
public class StartRunner extends RobolectricTestRunner {
    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            bootstrappedMethod.getDeclaringClass().getClassLoader()
                    .loadClass("com.norvaro.madrasatiApp.start.StartHost").getMethod("settle").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
