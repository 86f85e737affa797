/*
 * Runs the app's start path on the host. The launcher intent opens its activity, and three seconds
 * of idle let that activity start the next one. The next one is built by hand, given about a
 * second for replies, and its visible text is printed by a walk down the view tree.
 */
package com.melvoria.kavithaisaral;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import webservice.KavithaiServer;

/**
 * The README's start command, not a test: the host's part of a start on a phone. It starts the web
 * service replacement, launches the launcher activity, lets the splash's 3 s pass and prints the
 * screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        new KavithaiServer(AppHost.DATA, 0).pointAppHere();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = start(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric records started activities but does not launch them, so the next Intent is
        // taken from the shadow and built here.
        screen = start(shadowOf(screen).getNextStartedActivity());
        // 50 rounds of 20 ms give about one second for the screen's network replies.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        System.out.println("Screen: " + screen.getLocalClassName());
        print(screen.getWindow().getDecorView());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start and resume, so the screen is laid out before printing.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static void print(View view) {
        // Buttons are TextViews too, so their labels print, marked when they have a click
        // listener.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText()
                    + (view.hasOnClickListeners() ? " (tap opens it)" : ""));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
