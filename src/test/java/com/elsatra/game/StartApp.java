/*
 * Boots the application and AppActivity under Robolectric and prints what came up, making no
 * assertions. setup() runs create, start, postCreate, resume and visible in that order. Idling the
 * main looper afterwards lets posted startup work finish before anything is printed. The output
 * shows whether AppActivity._Instance is the created activity, the requested orientation, the
 * first content view, the push token, and the calls recorded in Game.told.
 */
package com.elsatra.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import gamestandin.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android would (the host's part only) and prints what came up. Not a test: run
 * it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppActivity activity = controller.get();
        System.out.println("activity: " + activity.getClass().getName() + " created, started and resumed; _Instance set "
                + (activity == AppActivity._Instance) + "; orientation " + activity.getRequestedOrientation());
        // Child 0 of the content frame is the root view passed to setContentView. It prints as
        // null if none was set.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("content view: " + content);
        System.out.println("push user id: " + AppActivity.getPushToken());
        System.out.println("the game was told: " + Game.told);
    }
}
