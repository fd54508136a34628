/*
 * Runs the launcher screen under Robolectric with native graphics on a fixed 400 by 760 dp xhdpi
 * screen, with the content server started once for the class. The test first lets work on the main
 * looper and other threads run for about four seconds. It then draws the window into a PNG and
 * writes a text tree of the shown views. Only after both files exist does it check that the
 * toolbar, tabs and home list are visible, so the files are there even when a check fails.
 */
package com.teldatra.motivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.teldatra.motivation.Activity.ActivityMain;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import contentserver.ContentServer;

/**
 * The start command: opens the launcher screen as the launcher would, with the content server up, lets it
 * settle, and writes a screenshot (target/main.png) and the visible views (target/main-views.txt).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void startServer() {
        ContentServer.start();
    }

    @Test
    public void mainScreenShowsToolbarTabsAndHomeList() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.teldatra.motivation", ActivityMain.class.getName());
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached before the settling loop.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, launch).setup().get();
        // Each of the forty rounds advances the paused main looper's clock by 100 ms and also
        // sleeps 100 ms of real time. That gives delayed posts and replies from other threads,
        // such as the content server's, time to arrive, about four seconds in all.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View decor = main.getWindow().getDecorView();
        File target = new File("target");
        target.mkdirs();
        // The bitmap takes the decor view's laid-out pixel size; if the decor had not been laid
        // out, a zero size would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(new File(target, "main.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(target, "main-views.txt"), "UTF-8")) {
            dump(decor, "", out);
        }

        assertTrue(main.findViewById(R.id.toolbar).isShown());
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertTrue(tabs.isShown());
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
        RecyclerView home = main.findViewById(R.id.offline_elderex_rv);
        assertTrue(home.isShown());
        // More than one child row means the list was bound with content beyond its first row.
        assertTrue(home.getChildCount() > 1);
    }

    private static void dump(View view, String indent, PrintWriter out) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden views
        // and their whole subtrees are left out of the dump.
        if (!view.isShown()) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for an id with no resource entry; that view's line is
            // then written without an id.
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Each line holds the class name, then the id, then quoted text for text views, indented
        // two spaces per level. For example, a TextView with id title and text Home one level down
        // prints as two spaces followed by TextView #title "Home".
        out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
