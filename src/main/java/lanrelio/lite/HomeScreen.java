/*
 * Serves as the main menu with six buttons, each wired by open to start one screen. The three
 * create screens get no extra, and each ViewPassword button passes its store file under
 * ViewPassword.EXTRA_FILE. The options menu starts ChangePassword or shows the support and about
 * dialogs that MainActivity provides.
 */
package lanrelio.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class HomeScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen);
		// Null means no extra is put, so each create screen picks its own store file, as
		// CreatePassword does through storeFile.
		open(R.id.CreatePasswordButton, CreatePassword.class, null);
		open(R.id.CreateAccountButton, CreateAccountNumber.class, null);
		open(R.id.CreateMiscButton, CreateMisc.class, null);
		open(R.id.ViewPasswordButton, ViewPassword.class, "StorePassword.txt");
		open(R.id.ViewAccountButton, ViewPassword.class, "StoreAccount.txt");
		open(R.id.ViewMiscButton, ViewPassword.class, "StoreMisc.txt");
	}

	// The button starts the screen, which views the given file when one is named.
	private void open(int buttonId, final Class<?> screen, final String file) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent(HomeScreen.this, screen);
				if (file != null)
					i.putExtra(ViewPassword.EXTRA_FILE, file);
				startActivity(i);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.home_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.change_password:
			startActivity(new Intent(this, ChangePassword.class));
			break;
		case R.id.action_support:
			MainActivity.popupSupport(this);
			break;
		case R.id.action_about:
			MainActivity.popupAbout(this);
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		// Handled items break to here and report the event as consumed; unknown ids go to the
		// superclass.
		return true;
	}
}
