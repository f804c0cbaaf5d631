package com.norvaro.madrasatiApp.student.schedule;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric for the student parts' job tests, with the JVM named as Android's ("Dalvik") before
 * any app class loads, so that Retrofit hands the app's callbacks to the main looper.
 */
public class StudentRunner extends RobolectricTestRunner {
    public StudentRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.setProperty("java.vm.name", "Dalvik");
    }
}
