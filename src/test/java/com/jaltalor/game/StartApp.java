package com.jaltalor.game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.jaltalor.ad.AdCallback;
import com.jaltalor.ad.AdManager;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command, not a test: Robolectric plays Android (it reads the manifest, creates
 * App and MainActivity); what the app logs and what the game receives is printed. Then the game's
 * calls named in -Dcalls (AdManager's public methods, comma-separated, arguments after colons, e.g.
 * "requestGroupOne,closePlacement:jl") are made in order, running the main looper after each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Not a real test: it drives the app so its logs and the game's messages can be read, and it
     * fails only when a call cannot be found or made.
     */
    @Test
    public void start() throws Exception {
        // Set before setup so that the app's start-up logging reaches stdout as well.
        ShadowLog.stream = System.out;
        System.out.println("> start");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Posted work, such as the stubbed ad service's main-thread answers and the delayed splash
        // dismissal, runs only when the looper is driven; runToEndOfTasks also runs delayed tasks.
        shadowOf(getMainLooper()).runToEndOfTasks();
        // With no property the split yields one empty string, which is skipped; blank entries in
        // "a,,b" are skipped too.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.isBlank()) {
                continue;
            }
            System.out.println("> " + call);
            // An argument cannot contain a colon: "closePlacement:jl" gives the name and one
            // argument.
            String[] parts = call.trim().split(":");
            Method method = find(parts[0], parts.length - 1);
            Object[] args = new Object[method.getParameterCount()];
            Class<?>[] types = method.getParameterTypes();
            for (int i = 0; i < args.length; i++) {
                // Types other than int and String, an AdCallback included, stay null; a
                // non-numeric int argument throws NumberFormatException.
                if (types[i] == int.class) {
                    args[i] = Integer.parseInt(parts[i + 1]);
                } else if (types[i] == String.class) {
                    args[i] = parts[i + 1];
                }
            }
            // An exception thrown by the call arrives wrapped in InvocationTargetException and
            // ends the run.
            Object result = method.invoke(AdManager.getInstance(), args);
            if (method.getReturnType() != void.class) {
                System.out.println("< " + result);
            }
            // Answers posted by this call are delivered before the next call starts.
            shadowOf(getMainLooper()).runToEndOfTasks();
        }
    }

    // The method of that name taking that many arguments, an AdCallback (passed as null) aside.
    private static Method find(String name, int given) {
        // getMethods includes inherited public methods; of two overloads with the same count, the
        // one returned depends on getMethods order, which is unspecified.
        for (Method method : AdManager.class.getMethods()) {
            int callbacks = 0;
            for (Class<?> type : method.getParameterTypes()) {
                callbacks += type == AdCallback.class ? 1 : 0;
            }
            if (method.getName().equals(name) && method.getParameterCount() - callbacks == given) {
                return method;
            }
        }
        throw new IllegalArgumentException("AdManager has no method " + name + " taking " + given + " arguments");
    }
}
