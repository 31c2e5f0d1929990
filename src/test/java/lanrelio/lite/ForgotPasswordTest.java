/*
 * Tests the forgot-password flow with a first run already done: a login sheet holding "secret" and
 * a security sheet with the answer Rex followed by the question. It follows the menu route from
 * the login screen and back. It also checks what Submit shows for a right, a wrong and an empty
 * answer.
 */
package lanrelio.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgotPasswordTest extends AppTestBase {

    @Before
    public void firstRunDone() throws Exception {
        write("Loginsheet.txt", "secret");
        write("Securitysheet.txt", "Rex\nWhat is the name of your first pet?");
    }

    @Test
    public void loginMenuOpensForgotPasswordAndItsBackReturns() {
        MainActivity login = Robolectric.setupActivity(MainActivity.class);
        shadowOf(login).clickMenuItem(R.id.action_forgot_password);
        assertEquals(ForgotPassword.class.getName(), next(login).getComponent().getClassName());

        // Under Robolectric a started intent is only recorded, not launched, so the screen is set
        // up directly.
        ForgotPassword forgot = Robolectric.setupActivity(ForgotPassword.class);
        shadowOf(forgot).clickMenuItem(R.id.action_back);
        Intent back = next(forgot);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Back must finish this screen as well as start MainActivity.
        assertTrue(forgot.isFinishing());
    }

    private static TextView answer(String answer) {
        ForgotPassword activity = Robolectric.setupActivity(ForgotPassword.class);
        View root = root(activity);
        // The question shown comes from the second line of the security sheet.
        assertEquals("What is the name of your first pet?", text(root, R.id.SecurityQuestion));
        type(root, R.id.SecurityAnswerValue, answer);
        click(root, R.id.SubmitButton);
        return root.findViewById(R.id.ErrorView);
    }

    @Test
    public void rightAnswerShowsThePassword() {
        TextView shown = answer("Rex");
        assertEquals("Your password is: secret", shown.getText().toString());
        // Success only has to be not red; ForgotPassword shows it in black.
        assertNotEquals(Color.RED, shown.getCurrentTextColor());
    }

    @Test
    public void wrongOrEmptyAnswerShowsARedError() {
        TextView shown = answer("Max");
        assertEquals("Your answer is not correct", shown.getText().toString());
        assertEquals(Color.RED, shown.getCurrentTextColor());
        // A new activity is set up, so the empty answer is judged on a fresh screen.
        shown = answer("");
        assertEquals("You must fill in all of the fields", shown.getText().toString());
        assertEquals(Color.RED, shown.getCurrentTextColor());
    }
}
