/*
 * Tests HomeScreen's six buttons and its options menu. Each button must start its screen with the
 * expected EXTRA_FILE, which is null for the create screens. The menu must start ChangePassword
 * and show the support and about dialogs.
 */
package lanrelio.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeScreenTest extends AppTestBase {

    @Test
    public void buttonsStartTheirScreensOnTheirFiles() {
        HomeScreen home = Robolectric.setupActivity(HomeScreen.class);
        Object[][] cases = {
            {R.id.CreatePasswordButton, CreatePassword.class, null},
            {R.id.CreateAccountButton, CreateAccountNumber.class, null},
            {R.id.CreateMiscButton, CreateMisc.class, null},
            {R.id.ViewPasswordButton, ViewPassword.class, "StorePassword.txt"},
            {R.id.ViewAccountButton, ViewPassword.class, "StoreAccount.txt"},
            {R.id.ViewMiscButton, ViewPassword.class, "StoreMisc.txt"},
        };
        for (Object[] c : cases) {
            // next consumes each intent as its button is clicked, so the loop checks one start per
            // button in order.
            click(root(home), (Integer) c[0]);
            Intent started = next(home);
            assertEquals(((Class<?>) c[1]).getName(), started.getComponent().getClassName());
            // For the create screens the expected value is null, which checks that no file extra
            // is set at all.
            assertEquals(c[2], started.getStringExtra(ViewPassword.EXTRA_FILE));
        }
    }

    @Test
    public void menuChangesPasswordAndOpensSupportAndAbout() {
        HomeScreen home = Robolectric.setupActivity(HomeScreen.class);
        shadowOf(home).clickMenuItem(R.id.change_password);
        assertEquals(ChangePassword.class.getName(), next(home).getComponent().getClassName());

        shadowOf(home).clickMenuItem(R.id.action_support);
        // The support dialog is recognised by its Subject field.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.Subject));

        shadowOf(home).clickMenuItem(R.id.action_about);
        // MainActivityTest.textsOf gathers every text in the about dialog, so the version can sit
        // in any of its views.
        String shown = MainActivityTest.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Version 1.0"));
    }
}
