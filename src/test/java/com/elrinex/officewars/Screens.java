package com.elrinex.officewars;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;

/** The user's way through the app: a fresh launch, then the screens that each button opens. */
class Screens {

    /** A launch as in a new process: StartActivity, the splash waited out. */
    static StartActivity launch() {
        gp.load = true;
        gp.uroven.clear();
        StartActivity a = Robolectric.setupActivity(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return a;
    }

    /** Presses a button and opens the screen it starts, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        return (T) start(shadowOf(from).getNextStartedActivity());
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, intent).setup().get();
    }
}
