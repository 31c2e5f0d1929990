/*
 * Shows field and password pairs from an app-private text file as a two-column table, and lets the
 * user long-press a cell to edit it or remove its row. onCreate picks the file from the intent
 * extra, OpenData loads alternate lines into fieldArray and PassArray, and addHeaders then addData
 * build the rows. Every data cell's view id is its 1-based row number, which editSelected and
 * deleteContent turn back into positions in the file when they rewrite it whole. After an edit or
 * a removal the activity goes back to HomeScreen and finishes, so the table is only rebuilt on the
 * next visit.
 */
package lanrelio.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class ViewPassword extends Activity implements View.OnLongClickListener{
	
	/**
	 * File read and rewritten when the starting intent carries no EXTRA_FILE.
	 */
	private static final String STOREPASSWORD = "StorePassword.txt";
	// The intent extra naming the file of entries that HomeScreen opens.
	static final String EXTRA_FILE = "file";
	/**
	 * Set in onCreate before any read; OpenData, deleteContent and editContent all use this same
	 * file.
	 */
	private String storeFile;
	/**
	 * Parallel lists: index i of fieldArray and PassArray together make one entry. If the file
	 * ends after a field line, that entry's password is null.
	 */
	ArrayList<String> fieldArray = new ArrayList<String>();
	ArrayList<String> PassArray = new ArrayList<String>();
	TextView companyTV, valueTV;
	TableLayout tl;
	TableRow tr;
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_password);
		storeFile = getIntent().hasExtra(EXTRA_FILE) ? getIntent().getStringExtra(EXTRA_FILE) : STOREPASSWORD;
		
		
		tl = (TableLayout) findViewById(R.id.PasswordTable);
		tr = new TableRow(this);
		companyTV = new TextView(this);
		valueTV = new TextView(this);
		// Loading has to come before addData, which reads both lists.
		OpenData(storeFile, fieldArray, PassArray);
		addHeaders("FIELDS", "PASSWORDS", tl, tr, companyTV, valueTV);
		
		// The lists are empty when the file is missing or empty, because OpenData swallows
		// FileNotFoundException.
		if (fieldArray.size() > 0) {
			addData();
		} else {
			final Toast toast = Toast.makeText(this, "No information to display", Toast.LENGTH_SHORT);
			toast.show();
			// Cancels the toast after 1000 ms, earlier than LENGTH_SHORT would end it.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					toast.cancel();

				}
			}, 1000);
		}
		
		Button button1 = (Button) findViewById(R.id.BackButton);
		button1.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {
			Intent i = new Intent(ViewPassword.this, HomeScreen.class);
			// CLEAR_TOP reuses an existing HomeScreen below this activity instead of stacking a
			// new one.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			}
		});
	}
	
	/**
	 * Shows one toast per stored field, then returns the number of entries.
	 */
	public int getlength() {
		for (int i=0; i<this.fieldArray.size();i++){
			Toast.makeText(ViewPassword.this, "Exception: " + fieldArray.get(i),Toast.LENGTH_LONG).show();
		}
		return this.fieldArray.size();
		
	}
	
	
	/**
	 * Builds the bold header row; the two 0.5 weights against a weight sum of 1 split the row
	 * width evenly between the columns.
	 */
	public void addHeaders(String firstheader, String secondheader,TableLayout tl,TableRow tr, TextView companyTV, TextView valueTV) {
		tr.setLayoutParams(new TableRow.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		tr.setWeightSum(1f);
		

		companyTV.setText(firstheader);
		companyTV.setTextColor(Color.BLACK);
		
		companyTV.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		companyTV.setLayoutParams(new TableRow.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT,
				0.5f));
		/* Ensure each cell is centered horizontally and
		vertically */
		companyTV.setGravity(Gravity.CENTER);
		/* Set some padding so the text isn't
		cammed up against the cell borders */
		companyTV.setPadding(5, 5, 5, 0);
		tr.addView(companyTV);
		valueTV.setText(secondheader);
		valueTV.setTextColor(Color.BLACK);
		valueTV.setLayoutParams(new TableRow.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT,
				0.5f));
		/* Ensure each cell is centered horizontally and
		vertically */
		valueTV.setGravity(Gravity.CENTER);
		/* Set some padding so the text isn't
		cammed up against the cell borders */
		valueTV.setPadding(5, 5, 5, 0);
		
		valueTV.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tr.addView(valueTV);
		/* Add row to TableLayout. */
		tl.addView(tr,new TableLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		}

	@Override
	public boolean onLongClick(final View view) {
		final CharSequence[] items = {"Edit Value", "Remove Row"};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Options");
		builder.setItems(items, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		if(which ==0)
		{
		// Editing waits in a dialog, while removal rewrites the file and leaves at once.
		editSelected(view);
		}
		else if(which ==1)
		{
		deleteContent(view);
		Intent i = new Intent(ViewPassword.this, HomeScreen.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
		}
		}});
		builder.show();
		return true;
	}
	
	public void editSelected(final View view) {
		
		// The cell's current text; editContent replaces the line only if it still equals this,
		// ignoring case.
		final String value = ((TextView) view).getText().toString();
		// The cell's line in the file: two lines a row, the field first, then its password
		final int line = 2 * (view.getId() - 1) + ((TableRow) view.getParent()).indexOfChild(view);
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.edit_page);
		dialog.setTitle("EDIT");
		dialog.setCancelable(true);
		dialog.show();
		
		Display display = ((WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		
		Log.v("width", width + "");
		
		int myOrientation = display.getRotation();

		// In portrait rotations the dialog fills the screen width and half its height; in
		// landscape it keeps its default size.
		if (myOrientation == Surface.ROTATION_0
				|| myOrientation == Surface.ROTATION_180) {

			dialog.getWindow().setLayout(width, height / 2);
		}
		final EditText txt = (EditText) dialog.findViewById(R.id.Edit);
		
		Button button1 = (Button) dialog.findViewById(R.id.CANCEL);
		button1.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {
		dialog.dismiss();
		}
		});
		
		Button button = (Button) dialog.findViewById(R.id.SEND);
		
		button.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {
		String newvalue = txt.getText().toString();
		// line and value were captured when the dialog opened, so the file is matched against the
		// cell as it was then.
		editContent(line, value, newvalue); 
		dialog.dismiss();
		
		Intent i = new Intent(ViewPassword.this, HomeScreen.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
		}
		});
		
	}
	
	public void deleteContent(View view){
		int counter=0;
		String input = "";
		int row = view.getId();
		try {
			InputStream in = this.openFileInput(storeFile);
			if (in != null) {
				InputStreamReader tmp = new InputStreamReader(in);
				BufferedReader reader = new BufferedReader(tmp);
				String str;
				// Each entry is two lines: field, then password
				while ((str = reader.readLine()) != null) {
					// Pre-increment numbers the first pair 1, matching the i+1 ids set in addData.
					if (row == ++counter) {
						// Reads and discards the matching entry's password line, so both of its
						// lines are dropped.
						reader.readLine();
					} else {
						input += (str + '\n');
						str = reader.readLine();
						input += (str + '\n');
						
					}
				}
				in.close();
			}
			// Writing starts only after the whole file has been read into input; MODE_PRIVATE
			// replaces the old contents with it.
			OutputStreamWriter out = new OutputStreamWriter(
					this.openFileOutput(storeFile, Context.MODE_PRIVATE));
			out.flush();
			out.write(input);
			out.close();
			Toast.makeText(this, "Contents deleted successfully",
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			System.out.println("Problem reading file.");
			Toast.makeText(this, "Exception: " + e.toString(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Rewrites the file, replacing the zero-based line number line with newvalue. If no line
	 * matches, the same text is written back unchanged.
	 */
	public void editContent(int line, String value, String newvalue) 
	{
		try {
			String input = "";
			int counter = 0;
			InputStream in = this.openFileInput(storeFile);
			if (in != null) {
				InputStreamReader tmp = new InputStreamReader(in);
				BufferedReader reader = new BufferedReader(tmp);
				String str;
				while ((str = reader.readLine()) != null) {
					// counter++ runs first on every line, so counter stays in step with the line
					// index whatever the text comparison gives.
					if (counter++ == line && str.equalsIgnoreCase(value)) {
						input += (newvalue + '\n');
						continue;
					} else {
						input += (str + '\n');
						
					}
				}
				in.close();
			}
			OutputStreamWriter out = new OutputStreamWriter(
					this.openFileOutput(storeFile, Context.MODE_PRIVATE));
			out.flush();
			out.write(input);
			out.close();
			Toast.makeText(this, "Updated content successfully",Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			System.out.println("Problem reading file.");
			Toast.makeText(this, "Exception: " + e.toString(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Adds one row for each entry; both cells of a row share the id i+1, and their index within
	 * the row tells field from password.
	 */
	public void addData(){
		for (int i=0; i<this.fieldArray.size();i++){
			/* Create a new row to be added. */
			tr = new TableRow(this);
			tr.setClickable(true);
			tr.setWeightSum(1f);
			companyTV = new TextView(this);
			valueTV = new TextView(this);
			tr.setLayoutParams(new TableRow.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
				/* Create Company Name. */
				companyTV.setText(fieldArray.get(i));
				companyTV.setOnLongClickListener(this);
				companyTV.setTextColor(Color.WHITE);
				companyTV.setBackgroundResource(R.drawable.btn1);
				/* Ensure each cell is centered horizontally and
				vertically */
				companyTV.setGravity(Gravity.CENTER);
				companyTV.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				companyTV.setPadding(5, 5, 5, 5);
				// Ids start at 1 here, which deleteContent's counter and editSelected's line
				// formula both rely on.
				companyTV.setId(i+1);
				companyTV.setLayoutParams(new TableRow.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT,
						0.5f));
				tr.addView(companyTV);
				valueTV.setText(PassArray.get(i));
				valueTV.setOnLongClickListener(this);
				valueTV.setTextColor(Color.WHITE);
				valueTV.setBackgroundResource(R.drawable.btn1);
				/* Ensure each cell is centered horizontally and
				vertically */
				valueTV.setGravity(Gravity.CENTER);
				/* Set some padding so the text isn't
				cammed up against the cell borders */
				valueTV.setPadding(5, 5, 5, 5);
				valueTV.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				
				valueTV.setId(i+1);
				valueTV.setLayoutParams(new TableRow.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT,
						0.5f));
				tr.addView(valueTV);
				/* Add row to TableLayout. */
				tl.addView(tr,new TableLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT));
		}
		
	}
	
	/**
	 * Reads the file two lines at a time into the given lists, first line of each pair as the
	 * field, second as the password.
	 */
	public void OpenData(String file,ArrayList<String> firstArray, ArrayList<String> SecondArray)
	{
		try {
			InputStream in = this.openFileInput(file);
			if (in != null) {
				InputStreamReader tmp = new InputStreamReader(in);
				BufferedReader reader = new BufferedReader(tmp);
				String str;
				while ((str = reader.readLine()) != null) {
					firstArray.add(str);
					// On a file with an odd number of lines this read returns null, which is added
					// as the last password.
					str = reader.readLine();
					SecondArray.add(str);
				}
				in.close();
			}
		} catch (FileNotFoundException e) {
			
		}
		catch(Throwable t){
			Toast.makeText(ViewPassword.this, "Exception: " + t.toString(),Toast.LENGTH_LONG).show();
		}
		
	}
	
	/**
	 * Back asks for confirmation instead of closing at once; the dialog can't be dismissed without
	 * choosing a button.
	 */
	@Override
	public void onBackPressed()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		// set title
		alertDialogBuilder.setTitle("Exit");
		// set dialog message
		alertDialogBuilder
			.setMessage("Click yes to exit!")
			.setCancelable(false)
			.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// Yes finishes only this activity, without the HomeScreen navigation used
					// after edits.
					ViewPassword.this.finish();
				}
			  })
			.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					dialog.cancel();
				}
			});
			
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
			
		// show it
		alertDialog.show();
	}
	

}
