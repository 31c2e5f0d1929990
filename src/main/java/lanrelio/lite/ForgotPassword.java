/*
 * Reads Securitysheet.txt when the screen is built and shows its second line as the question. On
 * Submit it compares the typed answer with the sheet's first line. A match reads the first line of
 * Loginsheet.txt and shows it in black; an empty or wrong answer shows a red message instead. All
 * file reading goes through readLines, which catches every failure and pads missing lines with
 * empty strings, so a missing or short file still yields a full array. The back menu item returns
 * to MainActivity and finishes this screen.
 */
package lanrelio.lite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

// Shows the login password to whoever gives the answer to the security question chosen at first run.
public class ForgotPassword extends Activity {
	/**
	 * Both are app-private files opened through openFileInput; Loginsheet.txt holds the login
	 * password on its first line.
	 */
	private static final String SECURITYFILE = "Securitysheet.txt";
	private static final String LOGINFILE = "Loginsheet.txt";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgot_password);
		// Securitysheet.txt holds the answer, then the question.
		final String[] security = readLines(SECURITYFILE, 2);
		((TextView) findViewById(R.id.SecurityQuestion)).setText(security[1]);

		Button button = (Button) findViewById(R.id.SubmitButton);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				TextView txtview = (TextView) findViewById(R.id.ErrorView);
				String answer = ((EditText) findViewById(R.id.SecurityAnswerValue)).getText().toString();
				// This test comes before the match. When the sheet is missing, security[0] stays
				// empty, and without this order an empty answer would count as correct.
				if (answer.equals("")) {
					txtview.setText("You must fill in all of the fields");
					txtview.setTextColor(Color.RED);
				} else if (answer.equals(security[0])) {
					// The login sheet is read only when the answer matches, and again on every
					// match.
					txtview.setText("Your password is: " + readLines(LOGINFILE, 1)[0]);
					txtview.setTextColor(Color.BLACK);
				} else {
					txtview.setText("Your answer is not correct");
					txtview.setTextColor(Color.RED);
				}
			}
		});
	}

	// The first count lines of the file; those it lacks stay empty.
	private String[] readLines(String file, int count) {
		// Each slot starts as an empty string, so a short file or one that fails to open leaves ""
		// rather than null. For example, a count of 2 on a one-line file gives {line, ""}.
		String[] lines = new String[count];
		Arrays.fill(lines, "");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput(file)));
			for (int i = 0; i < count; i++) {
				String line = reader.readLine();
				if (line != null)
					lines[i] = line;
			}
			reader.close();
		} catch (Throwable t) {
			// Any failure, including a missing file, is shown in a long toast, and the partly
			// filled array is still returned.
			Toast.makeText(this, "Exception: " + t.toString(), Toast.LENGTH_LONG).show();
		}
		return lines;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.forgot_password_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_back) {
			Intent i = new Intent(this, MainActivity.class);
			// CLEAR_TOP brings back an existing MainActivity in the task and drops the screens
			// above it, instead of stacking a new login screen.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
