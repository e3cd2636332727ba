// Stand-in for Unity's player (an engine, not rebuilt here): a plain black view, and what the game
// would receive is printed and kept in `received`.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    /** Every message the game received, as "object.method(message)". */
    public static final List<String> received = new ArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Only records and prints, unlike Unity, which delivers the message to the object's method.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + "(" + message + ")";
        received.add(line);
        System.out.println("[game] " + line);
    }

    public void pause() {
        System.out.println("[game] paused");
    }

    public void resume() {
        System.out.println("[game] resumed");
    }
}
