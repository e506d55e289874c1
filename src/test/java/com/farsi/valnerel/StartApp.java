package com.farsi.valnerel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app, taps the texts given in -Dtap (comma-separated),
 * prints what the top window shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost().start();
        for (String text : System.getProperty("tap", "").split(",")) {
            if (!text.isEmpty()) {
                host.tap(text);
            }
        }
        System.out.println(host.describe());
        host.png("target/screen.png");
    }
}
