package com.norvaro.madrasatiApp.start;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric for the start's tests and runner, with the JVM named as Android's ("Dalvik") before
 * any app class loads: Retrofit and OkHttp choose their platform by that name, and only on
 * Android does Retrofit hand the app's callbacks to the main looper, as the app expects. Before each
 * test the phone is set (StartDevice.setUp: undeclared activities fail to start, a browser opens
 * links); after each test the app's last requests settle (StartHost.settle). Both run in the test's
 * sandbox.
 */
public class StartRunner extends RobolectricTestRunner {
    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        bootstrappedMethod.getDeclaringClass().getClassLoader()
                .loadClass("com.norvaro.madrasatiApp.start.StartDevice").getMethod("setUp").invoke(null);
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
