/*
 * Tests ChangePassword. Each case writes "secret" to Loginsheet.txt, opens the screen, fills the
 * old, new and confirm fields and clicks Submit. It then checks the file, the error text and its
 * colour, and whether HomeScreen was started.
 */
package lanrelio.lite;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangePasswordTest extends AppTestBase {

    private ChangePassword change(String old, String first, String confirm) throws Exception {
        // Rewriting the login file on every call lets each loop case start from the same password.
        write("Loginsheet.txt", "secret");
        ChangePassword activity = Robolectric.setupActivity(ChangePassword.class);
        View root = root(activity);
        type(root, R.id.OldPassword, old);
        type(root, R.id.NewPassword, first);
        type(root, R.id.ConfirmPassword, confirm);
        click(root, R.id.SubmitButton);
        return activity;
    }

    @Test
    public void rightOldPasswordRewritesTheLoginFile() throws Exception {
        ChangePassword activity = change("secret", "better", "better");
        assertEquals("better", read("Loginsheet.txt"));
        assertEquals(HomeScreen.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("*Old password", text(root(activity), R.id.OldPasswordHeading));
    }

    @Test
    public void wrongOldPasswordMismatchShortAndEmptyAreRefused() throws Exception {
        // Each row holds old, new, confirm and the expected message, with one fault per row. For
        // example, "abc" matches its confirmation but is refused as too short.
        String[][] cases = {
            {"guess", "better", "better", "Your old password is not correct"},
            {"secret", "better", "bettor", "Both Password must be same"},
            {"secret", "abc", "abc", "Your new Password is too short"},
            {"secret", "", "better", "You must fill in all of the fields"},
        };
        for (String[] c : cases) {
            ChangePassword activity = change(c[0], c[1], c[2]);
            TextView error = root(activity).findViewById(R.id.ErrorView);
            assertEquals(c[3], error.getText().toString());
            assertEquals(Color.RED, error.getCurrentTextColor());
            // Nothing may be started and the file must still read "secret" after a refusal.
            assertNull(next(activity));
            assertEquals("secret", read("Loginsheet.txt"));
        }
    }
}
