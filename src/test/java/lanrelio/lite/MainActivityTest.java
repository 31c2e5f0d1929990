/*
 * Tests the login screen and its menu dialogs. firstRun sets up the screen without a login sheet
 * and fills the password, confirmation and security answer; login writes "secret" first and uses
 * the login field. The support test fills the mail dialog and inspects the chooser intent it
 * starts. The about test checks the dialog's title and texts, and textsOf collects those texts
 * here and for HomeScreenTest.
 */
package lanrelio.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    private static MainActivity firstRun(String first, String confirm, String answer) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = root(activity);
        type(root, R.id.FirstPassword, first);
        type(root, R.id.ConfirmPassword, confirm);
        type(root, R.id.SecurityAnswer, answer);
        click(root, R.id.SubmitButton);
        return activity;
    }

    @Test
    public void firstRunStoresThePasswordAndSecurityAnswerAndOpensHome() throws Exception {
        MainActivity activity = firstRun("secret", "secret", "Rex");
        assertEquals("secret", read("Loginsheet.txt"));
        // The security sheet stores the answer, then the question, as two lines, the layout
        // ForgotPassword reads back.
        assertEquals("Rex\nWhat is the name of your first pet?", read("Securitysheet.txt"));
        assertEquals(HomeScreen.class.getName(), next(activity).getComponent().getClassName());
        // The first-run screen finishes itself after opening HomeScreen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstRunRejectsEmptyShortAndMismatchedPasswords() {
        // Each row holds one fault: an empty answer, a three-letter password, or a confirmation
        // that differs.
        String[][] cases = {
            {"secret", "secret", "", "You must fill in all of the fields"},
            {"abc", "abc", "Rex", "Your password is too short"},
            {"secret", "secrets", "Rex", "Both password must be same"},
        };
        for (String[] c : cases) {
            View root = root(firstRun(c[0], c[1], c[2]));
            assertEquals(c[3], text(root, R.id.ErrorView));
            assertEquals(Color.RED, ((TextView) root.findViewById(R.id.ErrorView)).getCurrentTextColor());
        }
        // None of the refused attempts may have written the login file.
        assertFalse(RuntimeEnvironment.getApplication().getFileStreamPath("Loginsheet.txt").exists());
    }

    private static MainActivity login(String password) throws Exception {
        // The file is written before setupActivity so it already exists when the screen is
        // created.
        write("Loginsheet.txt", "secret");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        type(root(activity), R.id.LoginPassword, password);
        click(root(activity), R.id.LoginButton);
        return activity;
    }

    @Test
    public void rightPasswordLogsIn() throws Exception {
        MainActivity activity = login("secret");
        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeScreen.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void emptyOrWrongPasswordDoesNotLogIn() throws Exception {
        // An empty password gets its own toast, distinct from a wrong one, and neither may start a
        // screen.
        MainActivity activity = login("");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
        activity = login("guess");
        assertEquals("Incorrect Password", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
    }

    @Test
    public void supportMailCarriesAddressSubjectAndHardwareDetails() throws Exception {
        write("Loginsheet.txt", "secret");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_support);
        // The dialog's decor view is the root for finding and typing into its fields.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        // An empty subject with a body filled must be refused with a toast and no intent.
        type(dialog, R.id.Subject, "");
        type(dialog, R.id.Body, "It crashed");
        click(dialog, R.id.SEND);
        assertEquals("You didn't enter anything in subject or body", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        type(dialog, R.id.Subject, "Help");
        click(dialog, R.id.SEND);
        // The mail goes out through a chooser, and the mail intent itself is carried as its
        // EXTRA_INTENT.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Help", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("It crashed\n"));
        // The body is the typed text, a newline, then a hardware block that begins with the device
        // model.
        assertTrue(body, body.contains("----Hardware Details----\nModel:" + Build.MODEL));

        click(dialog, R.id.CANCEL);
        // CANCEL must dismiss the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutDialogShowsNameAndVersion() throws Exception {
        write("Loginsheet.txt", "secret");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Title and texts are joined, so the name and the version may each appear in either.
        String shown = shadowOf(dialog).getTitle() + " " + textsOf(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Lanrelio Lite") && shown.contains("Version 1.0"));
    }

    /**
     * Walks the view tree depth first. A TextView yields its text and a space, a ViewGroup the
     * texts of its children in order, and any other view an empty string. Buttons and EditTexts
     * extend TextView, so their labels and contents are included.
     */
    static String textsOf(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                all.append(textsOf(((android.view.ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
