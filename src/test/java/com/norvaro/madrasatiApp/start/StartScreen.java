package com.norvaro.madrasatiApp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norvaro.madrasatiApp.login.SplashActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start as Robolectric hosts it: the manifest's Application (App) and launcher
 * (SplashActivity) with the API stand-in running; after the splash the screen it opens is shown,
 * its visible texts printed and its picture saved (madrasati.start.png, default
 * target/start-screen.png). Run by StartApp, not by the test suite.
 */
@RunWith(StartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void show() throws Exception {
        System.out.println("API stand-in: " + StartHost.server().baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = StartHost.awaitStarted(splash);
        Activity screen = StartHost.open(next);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : StartHost.visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("madrasati.start.png", "target/start-screen.png"));
        StartHost.savePng(screen, png);
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
