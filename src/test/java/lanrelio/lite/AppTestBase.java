/*
 * Provides shared helpers for Robolectric tests of the app. They read and write files in the
 * application's private storage, the same store the activities open, and drive views by id as a
 * user would. Subclasses inherit the runner, so each test starts with a fresh application and
 * empty storage.
 */
package lanrelio.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads and writes the app's private files, and types and clicks as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static void write(String file, String text) throws Exception {
        // Mode 0 is MODE_PRIVATE, which replaces any existing content rather than appending.
        OutputStream out = RuntimeEnvironment.getApplication().openFileOutput(file, 0);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    static String read(String file) throws Exception {
        InputStream in = RuntimeEnvironment.getApplication().openFileInput(file);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        in.close();
        // Decoded as UTF-8, matching what write encodes.
        return bytes.toString("UTF-8");
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * idle runs whatever the click handler posted to the main looper, so its effects are visible
     * to the next assertion.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Removes and returns the oldest recorded start, so each call consumes one intent; null means
     * nothing was started.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
