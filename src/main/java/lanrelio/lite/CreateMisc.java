/*
 * Lets the user store a field value and its password as two appended lines in a private file, and
 * refuses once four pairs are present. The layout and the file come from layoutId() and
 * storeFile(), so a subclass changes both the screen and the file that getData reads and SaveData
 * appends to. Its layout must carry the same view ids. On create it starts a banner ad that is
 * revealed after an in-app ad request completes, stars both headings in red, and attaches a shared
 * 20-character counter to both inputs. Submit counts, validates and appends through SaveData and
 * returns to HomeScreen only when that yields 1; the back button returns without saving, and the
 * back key asks before closing.
 */
package lanrelio.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renvizo.android.RenviZoAdListener;
import com.renvizo.android.RenviZoAdView;
import com.renvizo.android.RenvizoInAppAdView;
import com.renvizo.android.RenvizoInterstitialAdView;
import com.renvizo.android.RenvizoLevelChangerAppAdView;
import com.renvizo.android.RenvizoPostAppAdView;
import com.renvizo.android.RenvizoPreAppAdView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class CreateMisc extends Activity {
	/**
	 * Holds the first line of each stored pair after getData runs; only its size matters to
	 * SaveData.
	 */
	ArrayList<String> LengthArray = new ArrayList<String>();
	private static final String STOREMISC = "StoreMisc.txt";

	// The layout and the file of entries; CreatePassword gives its own.
	protected int layoutId() {
		return R.layout.create_misc;
	}

	/**
	 * getData and SaveData both call this method rather than reading STOREMISC, so an override
	 * moves reads and writes together.
	 */
	protected String storeFile() {
		return STOREMISC;
	}


	public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
	    // When layoutId() is overridden, the lookups below still expect adview, CPFieldMessage,
	    // CPPassMessage, CPFieldValue, CPPassValue, TextLimit, SubmitButton and BackButton. An id
	    // that is missing yields null, and using it throws a NullPointerException.
	    setContentView(layoutId());

      //Code for the Renvizo Ad.
      final RenvizoInAppAdView mAdView = (RenvizoInAppAdView)findViewById(R.id.adview);
      mAdView.init("YOUR_RENVIZO_SITE_ID", CreateMisc.this, RenvizoInAppAdView.RENVIZO_AD_UNIT_320_50);
      mAdView.setRefreshTime(30);

      mAdView.startAds();
      // Only the in-app adRequestCompleted callback acts; every other callback is empty, so a
      // failed or empty request leaves the ad view as it is.
      mAdView.setAdListener(new RenviZoAdListener() {

        @Override
        public void onInterstitialClosed(RenvizoPostAppAdView arg0) {
        }

        @Override
        public void onInterstitialClosed(RenvizoPreAppAdView arg0) {
        }

        @Override
        public void onInterstitialClosed(RenvizoInAppAdView arg0) {
        }

        @Override
        public void onInterstitialClosed(RenvizoInterstitialAdView arg0) {
        }

        @Override
        public void onInterstitialClosed(RenviZoAdView arg0) {
        }

        @Override
        public void adRequestFailed(RenvizoPostAppAdView arg0) {
        }

        @Override
        public void adRequestFailed(RenvizoPreAppAdView arg0) {
        }

        @Override
        public void adRequestFailed(RenvizoInAppAdView arg0) {
        }

        @Override
        public void adRequestFailed(RenvizoInterstitialAdView arg0) {
        }

        @Override
        public void adRequestFailed(RenviZoAdView arg0) {
        }

        @Override
        public void adRequestCompletedNoAd(RenvizoPostAppAdView arg0) {
        }

        @Override
        public void adRequestCompletedNoAd(RenvizoPreAppAdView arg0) {
        }

        @Override
        public void adRequestCompletedNoAd(RenvizoInAppAdView arg0) {
        }

        @Override
        public void adRequestCompletedNoAd(RenvizoInterstitialAdView arg0) {
        }

        @Override
        public void adRequestCompletedNoAd(RenviZoAdView arg0) {
        }

        @Override
        public void adRequestCompleted(RenvizoLevelChangerAppAdView arg0) {
        }

        @Override
        public void adRequestCompletedNoAd(RenvizoLevelChangerAppAdView arg0) {
        }

        @Override
        public void adRequestFailed(
            RenvizoLevelChangerAppAdView arg0) {
        }

        @Override
        public void onInterstitialClosed(
            RenvizoLevelChangerAppAdView arg0) {
        }

        @Override
        public void adRequestCompleted(RenvizoPostAppAdView arg0) {
        }

        @Override
        public void adRequestCompleted(RenvizoPreAppAdView arg0) {
        }

        @Override
        public void adRequestCompleted(RenvizoInAppAdView arg0) {
            // Reached through the final local, which is why mAdView is declared final.
            mAdView.show();
        }

        @Override
        public void adRequestCompleted(RenvizoInterstitialAdView arg0) {
        }

        @Override
        public void adRequestCompleted(RenviZoAdView arg0) {
        }
      });
	    //Initialise the fields and messages
        ChangePassword cp = new ChangePassword();
	    TextView FieldMessage = (TextView) findViewById(R.id.CPFieldMessage);
    	TextView PassMessage = (TextView) findViewById(R.id.CPPassMessage);
    	// addStar touches only the view passed to it, prefixing a red asterisk, which is why a
    	// ChangePassword instance can lend it here.
    	cp.addStar(FieldMessage);
    	cp.addStar(PassMessage);
    	EditText mEditText = (EditText) findViewById(R.id.CPFieldValue);
    	EditText pEditText = (EditText) findViewById(R.id.CPPassValue);
    	// Shared by both inputs, so the counter reflects the field edited last. It shows 20 minus
    	// (start + after), the end index of the pending edit. Inserting 1 character at index 9
    	// shows 10, and an edit ending at index 25 shows -5.
    	final TextWatcher mTextEditorWatcher = new TextWatcher(){
    		TextView mTextView = (TextView)findViewById(R.id.TextLimit);
    		public void beforeTextChanged(CharSequence s, int start, int count, int after){
    			int left = 20 - (start+after);
    			mTextView.setText(String.valueOf(left) + "  ");
    		}
    		public void onTextChanged(CharSequence s, int start, int before, int count){}
    		public void afterTextChanged(Editable s){}
    	};
    	mEditText.addTextChangedListener(mTextEditorWatcher);
    	pEditText.addTextChangedListener(mTextEditorWatcher);

	    //initialise the submit button.
	    Button submit_button = (Button) findViewById(R.id.SubmitButton);
        submit_button.setOnClickListener( new View.OnClickListener(){
        	@Override
        	public void onClick(View v){
        		// Navigation happens only when SaveData reports 1; otherwise the screen stays,
        		// with its toast already shown.
        		int result = SaveData();
        		if(result==1){
        			Intent i = new Intent(CreateMisc.this, HomeScreen.class);
        			// CLEAR_TOP brings back an existing HomeScreen by removing the activities
        			// above it, and finish() then drops this one.
        			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        			startActivity(i);
            		CreateMisc.this.finish();
        		}
        	}
        });

        //Initialise the back_button
        Button back_button = (Button) findViewById(R.id.BackButton);
        back_button.setOnClickListener( new View.OnClickListener(){
        	@Override
        	public void onClick(View v){
        		// code to redirect to previous page.
        		Intent i = new Intent(CreateMisc.this, HomeScreen.class);
        		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        		startActivity(i);
        		CreateMisc.this.finish();
        	}
        });

       }

    // Get the data from file
    public int getData(){
        // Reset before reading so repeated submits count the file afresh.
        LengthArray.clear();

        try {
        	// When the file does not exist yet, openFileInput throws FileNotFoundException, which
        	// is ignored below, so the count is 0.
        	InputStream in = openFileInput(storeFile());
            if ( in != null ) {
            	InputStreamReader inputStreamReader = new InputStreamReader(in);
            	BufferedReader reader = new BufferedReader(inputStreamReader);
            	String userName="";
            	// Two lines per loop: the first is kept and the second, the password, is
            	// discarded. For "a\nb\nc\nd\n" the list becomes [a, c] and the method returns 2.
            	while((userName = reader.readLine())!= null){
            		LengthArray.add(userName);
                	reader.readLine();
            		}
            	in.close();
            	}
           }
    		catch (FileNotFoundException e) {}
        	catch (Throwable t) {
        		// Other failures show a toast, and the size reflects what was read up to that
        		// point.
        		Toast.makeText(this, "Exception: " + t.toString(), Toast.LENGTH_LONG).show();
        	}
        return LengthArray.size();
        }

    // Save the entered data in file
    public int SaveData(){
        // Counted even when validation then fails.
        int size = getData();
        int result=0;
	    EditText fieldEdit = (EditText) findViewById(R.id.CPFieldValue);
		EditText passEdit = (EditText) findViewById(R.id.CPPassValue);
		// Rejects a submit when either field is empty, and nothing is written.
		if(fieldEdit.getText().toString().equals("") || passEdit.getText().toString().equals("")){

			final Toast toast1;
			// Created on the UI thread during the click; the cancel posted for 1000 ms later
			// shortens the toast to roughly one second.
			final Handler handler = new Handler();

			toast1 = Toast.makeText(this, "Fields can not be empty", Toast.LENGTH_SHORT);
			toast1.show();

			handler.postDelayed(new Runnable() {
			    @Override
			    public void run() {
			        toast1.cancel();
			    }
			}, 1000);   //Changing  the toast display time.

		}else{

		// The limit is four pairs. The save that brings the count from 3 to 4 succeeds, and every
		// later attempt returns 0 with this message.
		if(size>=4){
			Toast.makeText(this,"Limit reached, Please buy full version to save more information", Toast.LENGTH_LONG).show();
		}
		else{
			try {
				//Save the data to file
	            OutputStreamWriter out = new OutputStreamWriter(openFileOutput(storeFile(), MODE_APPEND));
	            // Appended as two newline-terminated lines, value then password, in the layout
	            // getData reads back two lines at a time.
	            out.write(fieldEdit.getText().toString());
	            out.write("\n");
	            out.write(passEdit.getText().toString());
	            out.write("\n");
	            out.close();

      			// Here Toast message can be displayed after saving username and password
      			final Toast toast;
      			final Handler handler = new Handler();

      			toast = Toast.makeText(this, "Contents are saved", Toast.LENGTH_SHORT);
      			toast.show();

      			handler.postDelayed(new Runnable() {
      			    @Override
      			    public void run() {
      			        toast.cancel();
      			    }
      			}, 1000);   //Changing  the toast display time.
				// Reached only after close() succeeds; any exception above skips it and result
				// stays 0.
				result=1;
			}
			catch (Throwable t) {
				// Shows the exception text and keeps the user on this screen.
				Toast.makeText(this, "Exception: " + t.toString(), Toast.LENGTH_LONG).show();
		    }
		}
		}
		return result;
        }

    @Override
  	public void onBackPressed() {
  		// The dialog is built with setCancelable(false), so it can only be closed with Yes or No.
  		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));

  		// set title
  		alertDialogBuilder.setTitle("Exit");

   	 // set dialog message
   	 alertDialogBuilder
   		.setMessage("Click yes to exit!")
   		.setCancelable(false)
   		.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
   			// Finishes this activity without starting HomeScreen, unlike the back button.
   			public void onClick(DialogInterface dialog,int id) {
   				// if this button is clicked, close
   				// current activity
   				CreateMisc.this.finish();
   			}
   		  })
   		.setNegativeButton("No",new DialogInterface.OnClickListener() {
   			public void onClick(DialogInterface dialog,int id) {
   				// if this button is clicked, just close
   				// the dialog box and do nothing
   				dialog.cancel();
   			}
   		});

   		// create alert dialog
   		AlertDialog alertDialog = alertDialogBuilder.create();

   		// show it
   		alertDialog.show();
	}

}
