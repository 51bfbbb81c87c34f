package com.risingapps.xpsviewerandconverter.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the app's tests share: waiting for background work, laying out lists, making files. */
final class AppTestSupport {
    private AppTestSupport() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until done holds, while background threads (IO, network) finish; then a
     * little longer, for what those threads hand back to the main thread once done holds.
     */
    static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            sleepAndIdle();
        }
        for (int i = 0; i < 5; i++) {
            sleepAndIdle();
        }
    }

    /**
     * Runs the main looper until done holds, and between its turns, while only background threads
     * run, the list that a screen shows must stay as it is: what they find goes to the main thread.
     */
    static void idleUntil(List<?> shown, BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<?> before = new ArrayList<>(shown);
            sleep();
            assertTrue("the list changed off the main thread", before.equals(shown));
        }
    }

    private static void sleepAndIdle() {
        shadowOf(Looper.getMainLooper()).idle();
        sleep();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity to start target, passing over what else it started; null if it never does. */
    static Intent started(Activity activity, Class<? extends Activity> target) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The first external media folder, where converted PDFs go, emptied. Its name stays the same
     * from test to test, and so does the folder, as FileProvider caches it.
     */
    static File mediaDir() {
        ShadowEnvironment.addExternalDir("media");
        File dir = context().getExternalMediaDirs()[0];
        dir.mkdirs();
        for (File file : dir.listFiles()) {
            file.delete();
        }
        return dir;
    }

    static File write(File dir, String name, byte[] bytes, long lastModified) throws IOException {
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        file.setLastModified(lastModified);
        return file;
    }

    /** Answers a picker of the activity with a document of that name and content. */
    static void pick(Activity activity, Intent pickerIntent, String name, byte[] content) {
        Uri uri = Uri.parse("content://documents/" + name);
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of(OpenableColumns.DISPLAY_NAME));
        cursor.setResults(new Object[][]{{name}});
        shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        shadowOf(activity).receiveResult(pickerIntent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Lays the list out so that its rows exist as child views. */
    static RecyclerView laidOut(RecyclerView list) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 640, 1200);
        return list;
    }
}
