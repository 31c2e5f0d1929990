/*
 * Tests ViewPassword, which shows a store file as a table of field and value rows under a header
 * row. Before each test two store files are written, so checks can confirm that only the named one
 * changes. Long-clicking a cell opens a list where item 0 edits the value and item 1 removes the
 * row; both end by starting HomeScreen. Back asks for confirmation before finishing.
 */
package lanrelio.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ViewPasswordTest extends AppTestBase {

    @Before
    public void entries() throws Exception {
        write("StoreAccount.txt", "bank\n111\nshop\n222\n");
        write("StorePassword.txt", "mail\npw\n");
    }

    private static ViewPassword view(String file) {
        // An explicit intent lets the test pass EXTRA_FILE. With none, the table test shows the
        // screen falls back to StorePassword.txt.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPassword.class);
        if (file != null)
            intent.putExtra(ViewPassword.EXTRA_FILE, file);
        return Robolectric.buildActivity(ViewPassword.class, intent).setup().get();
    }

    /**
     * Row 0 is the FIELDS header, so entry n sits at table row n; column 0 holds the field and
     * column 1 the value.
     */
    private static TextView cell(ViewPassword activity, int row, int column) {
        TableLayout table = activity.findViewById(R.id.PasswordTable);
        return (TextView) ((TableRow) table.getChildAt(row)).getChildAt(column);
    }

    @Test
    public void tableShowsTheNamedFileOrThePasswords() {
        ViewPassword accounts = view("StoreAccount.txt");
        TableLayout table = accounts.findViewById(R.id.PasswordTable);
        // Two entries plus the header give three rows.
        assertEquals(3, table.getChildCount());
        assertEquals("FIELDS", cell(accounts, 0, 0).getText().toString());
        assertEquals("shop", cell(accounts, 2, 0).getText().toString());
        assertEquals("222", cell(accounts, 2, 1).getText().toString());

        ViewPassword passwords = view(null);
        assertEquals("pw", cell(passwords, 1, 1).getText().toString());
    }

    private static void choose(ViewPassword activity, View cell, int option) {
        // The option index follows the order of the long-click list, and idling runs whatever the
        // chosen item posts.
        cell.performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editingAValueRewritesOnlyItsCellInTheNamedFile() throws Exception {
        // Here row 2's field equals its value, and row 1's value differs from them only in case.
        // The result therefore shows the edit replaced just the fourth line, not every "shop" or a
        // case-insensitive match.
        write("StoreAccount.txt", "bank\nShop\nshop\nshop\n");
        ViewPassword activity = view("StoreAccount.txt");
        choose(activity, cell(activity, 2, 1), 0);
        View edit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(edit, R.id.Edit, "333");
        // The edit dialog's confirm button has the id SEND.
        click(edit, R.id.SEND);
        assertEquals("bank\nShop\nshop\n333\n", read("StoreAccount.txt"));
        // The other store file must be untouched.
        assertEquals("mail\npw\n", read("StorePassword.txt"));
        assertEquals(HomeScreen.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void removingARowDropsItsEntry() throws Exception {
        ViewPassword activity = view("StoreAccount.txt");
        // Removing row 1 drops both its lines, bank and 111, and keeps the shop entry.
        choose(activity, cell(activity, 1, 0), 1);
        assertEquals("shop\n222\n", read("StoreAccount.txt"));
        assertEquals(HomeScreen.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void backPressAsksBeforeExiting() {
        ViewPassword activity = view(null);
        // The first back press is answered with the negative button, which must keep the screen
        // open; the second, answered with the positive button, must finish it.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
