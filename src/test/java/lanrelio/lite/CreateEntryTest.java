/*
 * Tests the three create screens through one shared flow: type a field name and a value, click
 * Submit, and the pair is appended as two lines to that screen's store file. Outcomes are read
 * from the latest toast, the file contents and the next started activity. The lite limit and
 * empty-field refusals are checked as well.
 */
package lanrelio.lite;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CreateEntryTest extends AppTestBase {

    private static Activity create(Class<? extends Activity> screen, String field, String value) {
        Activity activity = Robolectric.setupActivity(screen);
        View root = root(activity);
        type(root, R.id.CPFieldValue, field);
        type(root, R.id.CPPassValue, value);
        click(root, R.id.SubmitButton);
        return activity;
    }

    @Test
    public void eachStoreGetsItsEntriesAppended() throws Exception {
        Object[][] cases = {
            {CreatePassword.class, "StorePassword.txt"},
            {CreateAccountNumber.class, "StoreAccount.txt"},
            {CreateMisc.class, "StoreMisc.txt"},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) c[0];
            // Two creates in a row show appending: the first leaves mail and one, the second adds
            // bank and two after them. Each screen writes a different file, so earlier loop cases
            // don't affect later ones.
            create(screen, "mail", "one");
            Activity activity = create(screen, "bank", "two");
            assertEquals("Contents are saved", ShadowToast.getTextOfLatestToast());
            assertEquals("mail\none\nbank\ntwo\n", read((String) c[1]));
            assertEquals(HomeScreen.class.getName(), next(activity).getComponent().getClassName());
        }
    }

    @Test
    public void theLiteVersionKeepsFourEntries() throws Exception {
        // Four entries make eight lines; a fifth must be refused with the limit toast and leave
        // the file unchanged, with no screen started.
        String four = "a\n1\nb\n2\nc\n3\nd\n4\n";
        write("StorePassword.txt", four);
        Activity activity = create(CreatePassword.class, "e", "5");
        assertEquals("Limit reached, Please buy full version to save more information",
                ShadowToast.getTextOfLatestToast());
        assertEquals(four, read("StorePassword.txt"));
        assertNull(next(activity));
    }

    @Test
    public void emptyFieldsAreNotSaved() {
        Activity activity = create(CreateMisc.class, "pan", "");
        assertEquals("Fields can not be empty", ShadowToast.getTextOfLatestToast());
        // Checks that no file was created at all, not merely that it is empty.
        assertFalse(activity.getFileStreamPath("StoreMisc.txt").exists());
        assertNull(next(activity));
    }
}
