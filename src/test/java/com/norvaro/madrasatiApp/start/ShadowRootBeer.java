package com.norvaro.madrasatiApp.start;

import com.scottyab.rootbeer.RootBeer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device the runs stand for: RootBeer probes the host (it runs "which su"), which is no
 * phone, so the answer is the device's as a test sets it (not rooted unless a test says so).
 * Needs instrumentedPackages "com.scottyab.rootbeer".
 */
@Implements(RootBeer.class)
public class ShadowRootBeer {
    static boolean rooted;

    @Implementation
    protected boolean isRooted() {
        return rooted;
    }
}
