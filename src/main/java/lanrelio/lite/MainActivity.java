/*
 * Runs the app's entry screen, which decides between first-time password setup and login by
 * checking whether the login file's first line is non-empty, using readFileInEditor. On setup it
 * validates the form with checkPasswordField, then storeFirstTimePass writes the password and the
 * security answer and question to private app files. On login, login compares the typed text with
 * the stored line. Either path opens HomeScreen and finishes this activity. The options menu is
 * built only once a password exists, and it opens the support and about dialogs or the
 * forgot-password screen.
 */
package lanrelio.lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renvizo.android.RenviZoAdListener;
import com.renvizo.android.RenviZoAdView;
import com.renvizo.android.RenvizoInAppAdView;
import com.renvizo.android.RenvizoInterstitialAdView;
import com.renvizo.android.RenvizoLevelChangerAppAdView;
import com.renvizo.android.RenvizoPostAppAdView;
import com.renvizo.android.RenvizoPreAppAdView;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class MainActivity extends Activity {


	private AdView adView;

    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * Private app file holding the security answer on its first line and the chosen spinner item
	 * on its second.
	 */
	private static final String SECURITYFILE="Securitysheet.txt";
	/**
	 * Private app file whose first line is the stored password; a non-empty first line is what
	 * marks setup as done.
	 */
	private static final String LOGINFILE="Loginsheet.txt";
	
	/**
	 * Shared scratch reference that each method reassigns to whichever EditText it reads, so its
	 * target depends on the last method that set it.
	 */
	private EditText txtEditor;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A return of 1 means a non-empty password line exists, so the login layout is shown; any
		// other result, including a missing file, shows the first-time setup form.
		if(readFileInEditor()==1)
		{
		setContentView(R.layout.activity_main);
		
		final RenvizoInAppAdView mAdView = (RenvizoInAppAdView) findViewById(R.id.adview);
		// The banner is configured with a site id and a 320x50 unit size before startAds, so the
		// request goes out already set up.
		mAdView.init("YOUR_RENVIZO_SITE_ID", this, RenvizoInAppAdView.RENVIZO_AD_UNIT_320_50);
          
        // Start fetching ad and show banner below
        mAdView.startAds();
		
		
		 // Of all these callbacks, only the in-app banner's successful completion does anything,
		 // revealing the banner; no-ad, failure and interstitial events are ignored.
		 mAdView.setAdListener(new RenviZoAdListener() {

				
				@Override
				public void adRequestCompleted(RenviZoAdView adView) {
					
				}
				
				@Override
				public void adRequestCompleted(RenvizoInterstitialAdView ad) {
					
				}
				
				@Override
				public void adRequestCompleted(RenvizoInAppAdView adView) {
					   mAdView.show();
					
				}
				
				@Override
				public void adRequestCompleted(RenvizoPreAppAdView ad) {
					
				}
				
				@Override
				public void adRequestCompleted(RenvizoPostAppAdView ad) {
					
				}
				
				@Override
				public void adRequestCompleted(RenvizoLevelChangerAppAdView ad) {
					
				}
				
				@Override
				public void adRequestCompletedNoAd(RenviZoAdView adView) {
					
				}
				
				@Override
				public void adRequestCompletedNoAd(RenvizoInterstitialAdView ad) {
					
				}
				
				@Override
				public void adRequestCompletedNoAd(RenvizoInAppAdView adView) {
					
				}
				
				@Override
				public void adRequestCompletedNoAd(RenvizoPreAppAdView ad) {
					
				}
				
				@Override
				public void adRequestCompletedNoAd(RenvizoPostAppAdView ad) {
					
				}
				
				@Override
				public void adRequestCompletedNoAd(RenvizoLevelChangerAppAdView ad) {
					
				}
				
				@Override
				public void adRequestFailed(RenviZoAdView adView) {
					
				}
				
				@Override
				public void adRequestFailed(RenvizoInterstitialAdView ad) {
					
				}
				
				@Override
				public void adRequestFailed(RenvizoInAppAdView adView) {
					
				}
				
				@Override
				public void adRequestFailed(RenvizoPreAppAdView ad) {
					
				}
				
				@Override
				public void adRequestFailed(RenvizoPostAppAdView ad) {
					
				}
				
				@Override
				public void adRequestFailed(RenvizoLevelChangerAppAdView ad) {
					
				}
				
				@Override
				public void onInterstitialClosed(RenviZoAdView adView) {
					
				}
				
				@Override
				public void onInterstitialClosed(RenvizoInterstitialAdView ad) {
					
				}
				
				@Override
				public void onInterstitialClosed(RenvizoInAppAdView adView) {
					
				}
				
				@Override
				public void onInterstitialClosed(RenvizoPreAppAdView ad) {
					
				}
				
				@Override
				public void onInterstitialClosed(RenvizoPostAppAdView ad) {
					
				}
				
				@Override
				public void onInterstitialClosed(RenvizoLevelChangerAppAdView ad) {
					
				}
			});
		 
		 Button button=(Button)findViewById(R.id.LoginButton);
		 button.setOnClickListener(
		         new View.OnClickListener() {
		            public void onClick(View view)
		            {
		            // login returns 1 only on an exact match with the stored line; on 0 it has
		            // already shown a toast, so nothing more happens here.
		            int return_type=login();
		            if(return_type==1)
		            {
		            	Intent i = new Intent(MainActivity.this, HomeScreen.class);
		            	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            	startActivity(i);
		            	// Finishing after starting HomeScreen removes this screen from the back
		            	// stack, so Back does not return to the login form.
		            	finish();
		            }
		                
		            }
		         } );
		}
		else
		{
			setContentView(R.layout.first_time_password);
			 // The spinner's items come from a string-array resource, and the selected item's text
			 // is what gets saved as the security question.
			 Spinner spinner = (Spinner) findViewById(R.id.planets_spinner);
			 ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
			         R.array.planets_array, R.layout.spinner_layout);
			 adapter.setDropDownViewResource(R.layout.spinner_layout);
			 spinner.setAdapter(adapter);
			 
			Button button=(Button)findViewById(R.id.SubmitButton);
			 button.setOnClickListener(
			         new View.OnClickListener() {
			            public void onClick(View view)
			            {
			                TextView txtview=(TextView)findViewById(R.id.ErrorView);
			            	// Result codes from checkPasswordField: 1 valid, 2 a field empty, 3
			            	// passwords differ, 4 a password shorter than four characters.
			            	int rc=checkPasswordField();
			                if(rc==1) //Successful
			                {
			                	// Files are written only after validation passed, so a later
			                	// readFileInEditor returns 1 and the next launch shows the login
			                	// form.
			                	storeFirstTimePass();
			                	Intent i = new Intent(MainActivity.this, HomeScreen.class);
			                	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			                	startActivity(i);
			                	finish();
			                }
			                else if(rc==2) //User didn't enter anything
			                {
			                	txtview.setText("You must fill in all of the fields");
				                txtview.setTextColor(Color.RED);
			                }
			                else if(rc==4) //Password too short
			                {
			                	txtview.setText("Your password is too short");
				                txtview.setTextColor(Color.RED);
			                }
			                else //User didn't enter the same password twice
			                {
			                	// Reached for code 3, the only code left after 1, 2 and 4.
			                	txtview.setText("Both password must be same");
				                txtview.setTextColor(Color.RED);
			                }
			                }
			         } );
		}
	}
	
	 @Override
		public void onResume() {
	    	  
	        super.onResume();
	        // Each lifecycle hook forwards to adView only when it is non-null.
	        if (adView != null) {
	            adView.resume();
	       }
	    }
	 @Override
		public void onPause() {
	      if (adView != null) {
	            adView.pause();
	       }
	        super.onPause();
	    }

	@Override
		public void onDestroy() {
	        if (adView != null) {
	        adView.destroy();
	    }
	        super.onDestroy(); }
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		//Code to inflate the menu only if a password exists
		boolean result=true;
		// The login file is reread on every menu creation, so the menu appears only after a
		// password has been stored.
		int fileState=readFileInEditor();
		if(fileState==1)
			{
				getMenuInflater().inflate(R.menu.menu, menu);
			}
		else
			{
				// Returning false from onCreateOptionsMenu keeps the menu from being shown, which
				// hides it on the setup screen.
				result=false;
			}
		return result;
	}
	

/**
 * Returns 1 on a correct password and 0 otherwise, showing a toast in every case; the caller
 * navigates only on 1.
 */
public int login()

{
	int result;
	 try{
        
 	    InputStream in = openFileInput(LOGINFILE);
 	    if (in != null) 
 	    	{
             InputStreamReader streamReader = new InputStreamReader(in);
             BufferedReader reader = new BufferedReader(streamReader);
             // Only the first line is compared; readLine drops the line terminator, so a stored
             // "abcd" matches typed "abcd".
             String password = reader.readLine();
             
 	        
 	    	    	txtEditor= (EditText) findViewById(R.id.LoginPassword);
 		    // The match is tested before the empty check, so an empty field against a non-empty
 		    // stored password falls to the "Please enter password" branch.
 		    if (txtEditor.getText().toString().equals(password)) 
 		    {

 		    	in.close();
 		    	Toast.makeText(MainActivity.this, "Login Successful", Toast.LENGTH_SHORT).show();
 		    	result=1;
 		    }	    
 		    else if(txtEditor.getText().toString().equals(""))
 		    {
 		    	
 		    	in.close();
 		    	Toast.makeText(MainActivity.this, "Please enter password", Toast.LENGTH_LONG).show();
 		    	result=0;
 		    }
 		    else 
 		    	{
		    	in.close();
		    	Toast.makeText(MainActivity.this, "Incorrect Password", Toast.LENGTH_LONG).show();
		    	result=0;
 		    }
 		    
 	    }     
 	   else
 		  result=0;
  }
 catch (Throwable t) {
        // A missing login file throws FileNotFoundException here, so it surfaces as an exception
        // toast and result 0.
        Toast.makeText(MainActivity.this, "Exception: "+t.toString(), Toast.LENGTH_LONG).show();
        result=0;
   }
	return result;
}

	/**
	 * Writes the chosen password to the login file and the answer plus the question to the
	 * security file; MODE_PRIVATE replaces any earlier contents.
	 */
	private void  storeFirstTimePass(){
		try {
			OutputStreamWriter out = new OutputStreamWriter(openFileOutput(LOGINFILE, MODE_PRIVATE));
			OutputStreamWriter outSecurity = new OutputStreamWriter(openFileOutput(SECURITYFILE, MODE_PRIVATE));
			txtEditor= (EditText) findViewById(R.id.FirstPassword);
			out.write(txtEditor.getText().toString());
			txtEditor= (EditText) findViewById(R.id.SecurityAnswer);
			Spinner spinner = (Spinner) findViewById(R.id.planets_spinner);
			// The security file ends up as two lines: answer, newline, then the selected spinner
			// text, with no trailing newline.
			outSecurity.write(txtEditor.getText().toString());
			outSecurity.write("\n");
			outSecurity.write(spinner.getSelectedItem().toString());
			
			
			out.close();
			outSecurity.close();
		    Toast.makeText(MainActivity .this, "New password created", Toast.LENGTH_LONG).show();
		} catch (Throwable t) {
		    Toast.makeText(MainActivity .this, "Exception: "+t.toString(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Validates the setup form and returns a code, checking in order: any empty field (2), then
	 * length (4), then equality (3 or 1).
	 */
	private int  checkPasswordField(){
		
		String firstValue,secondValue,securityAnswerValue;
		int result;
		txtEditor= (EditText) findViewById(R.id.FirstPassword);
		firstValue =  txtEditor.getText().toString();
	    txtEditor= (EditText) findViewById(R.id.ConfirmPassword);
	    secondValue =txtEditor.getText().toString(); 
	    txtEditor= (EditText) findViewById(R.id.SecurityAnswer);
	    securityAnswerValue=txtEditor.getText().toString();
	    
	    if(firstValue.equals("")||secondValue.equals("")||securityAnswerValue.equals(""))
	    { //User didn't enter anything
	    	result=2;
	    }
	    else
	    {
		    // Length is checked before equality, so "abc" and "abd" give 4, not 3; "abcd" and
		    // "abce" give 3.
		    if(firstValue.length()>=4 && secondValue.length()>=4)
		    {
		    	if(firstValue.equals(secondValue)) //Successful
		    		result=1;
		    	else // User didn't enter the same password twice
		    		result=3;
		    }
		    else
		    	result=4; //Password too short
	    }
		return result;
	}
	/**
	 * Overwrites the login file with whatever EditText txtEditor last pointed at, so its result
	 * depends on which method ran before it.
	 */
	public void saveClicked(View v) {

		try {
		    OutputStreamWriter out = new OutputStreamWriter(openFileOutput(LOGINFILE, MODE_PRIVATE));
		    
		    // If txtEditor was never assigned, this throws NullPointerException, which the
		    // Throwable catch reports as a toast.
		    out.write(txtEditor.getText().toString());
		    out.close();
		    Toast.makeText(MainActivity.this, "The contents are saved in the file.", 
		    		 Toast.LENGTH_LONG).show();
		} catch (Throwable t) {
			
		    Toast.makeText(MainActivity .this, "Exception: "+t.toString(), Toast.LENGTH_LONG).show();
		}
}
	
	/**
	 * Returns 1 only when the login file exists and its first line is non-null and non-empty;
	 * onCreate and onCreateOptionsMenu both branch on it.
	 */
	public int readFileInEditor() {
		int result;
		 try{
	        
	 	    InputStream in = openFileInput(LOGINFILE);
	 	    if (in != null) 
	 	    	{
	            InputStreamReader streamReader = new InputStreamReader(in);
	            BufferedReader reader = new BufferedReader(streamReader);
	            String password = reader.readLine();
	            in.close();
	            // An empty file makes readLine return null, and a file starting with a newline
	            // gives "", so both count as no password.
	            if(password!=null && !password.equals(""))
	            result=1;
	            else 
	            	result=0;
	 	    }     
	 	   else   result=0;
	  }
	 catch (FileNotFoundException e) {
	      // A missing file is the normal first-run case, so it returns 0 without a toast, unlike
	      // other errors.
	      result=0 ;
	   }
	 catch (Throwable t) {
	        Toast.makeText(MainActivity.this, "Exception: "+t.toString(), Toast.LENGTH_LONG).show();
	        result=0;
	   }
	return result;
	}
	
	/**
	 * Static so any Activity can open the same support dialog, using the passed activity for the
	 * system service, toasts and the mail chooser.
	 */
	public static void popupSupport(final Activity activity)
	{ 
		final Dialog dialog = new Dialog(activity);
		
		dialog.setContentView(R.layout.support_dialog);
		dialog.setTitle("Support");
		 dialog.setCancelable(true);
 		
		 dialog.show();
		   WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
	       Display display = wm.getDefaultDisplay();
	       int width = display.getWidth();
    	   int myOrientation = display.getRotation();
    	   int height=display.getHeight();
    	   Log.v("width", width+"");
    	  // Only in rotations 0 and 180 is the dialog resized to full width and four fifths of the
    	  // height; for example, 1080x1920 gives 1080x1536. Other rotations keep the layout's own
    	  // size.
    	  if(myOrientation==Surface.ROTATION_0||
    			  myOrientation==Surface.ROTATION_180)
    	  dialog.getWindow().setLayout(width, 4*height/5);
	    
		   final EditText sub=(EditText)dialog.findViewById(R.id.Subject);
		   final EditText body=(EditText)dialog.findViewById(R.id.Body);
		   // Built once when the dialog opens and appended after the user's body text in every
		   // message sent from it.
		   final String phonedetails="\n\n\n----Hardware Details----\n"+"Model:"+Build.MODEL+"\n" +"Manufactor:"+Build.MANUFACTURER+
				   "\n" +"Product:"+Build.PRODUCT+"\n"+"Android:"+Build.VERSION.RELEASE;
		   
		
		Button button=(Button)dialog.findViewById(R.id.SEND);
		 button.setOnClickListener(
		         new View.OnClickListener() {
		            public void onClick(View view)
		            {
		            
		            // Both subject and body must be non-empty; otherwise only a toast is shown and
		            // no mail intent is built.
		            if(sub.getText().toString().equals("")||body.getText().toString().equals(""))
		            Toast.makeText(activity, "You didn't enter anything in subject or body", Toast.LENGTH_SHORT).show();			
		            else {
		           Intent i = new Intent(Intent.ACTION_SEND);
		           // The message/rfc822 type limits the chooser to apps that handle email-style
		           // messages.
		           i.setType("message/rfc822");
		           i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@mail.example"});
		           i.putExtra(Intent.EXTRA_SUBJECT, sub.getText().toString());
		           i.putExtra(Intent.EXTRA_TEXT   , body.getText().toString()+"\n"+phonedetails);
		          
		           try {
		               activity.startActivity(Intent.createChooser(i, "Send mail..."));
		           } catch (ActivityNotFoundException ex) {
		               // Reached when no activity can take the chooser intent, so the user gets a
		               // toast instead of an uncaught exception.
		               Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		           }}	  
		               }
		         } );
		
		
		Button button1=(Button)dialog.findViewById(R.id.CANCEL);
		 button1.setOnClickListener(
		         new View.OnClickListener() {
		            public void onClick(View view)
		            {
		               dialog.dismiss();
		                
		            }
		         } );
		  
			  
		
	}
	
	/**
	 * Shows a cancelable about dialog with no buttons of its own, resized by the same portrait
	 * rule as the support dialog.
	 */
	public static void popupAbout(Activity activity)
	{ 
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.about_screen);
		 dialog.setCancelable(true);
		 dialog.setTitle("E-Tijori");
		
		dialog.show();
	WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
     Display display = wm.getDefaultDisplay();
     int width = display.getWidth();
     int height=display.getHeight();
	  Log.v("width", width+"");
	  
	  int myOrientation = display.getRotation();

		   
	if (myOrientation == Surface.ROTATION_0||myOrientation == Surface.ROTATION_180 )
	   {
	 dialog.getWindow().setLayout(width, 4*height/5);
	   }
	}
		
	/**
	 * Handled items return true; unknown ids go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_support:
			popupSupport(this);
			
			break;
		case R.id.action_about:
			popupAbout(this);
			break;
		

		// Opens ForgotPassword and finishes this activity, so Back from there does not return to
		// this screen.
		case R.id.action_forgot_password:
			Intent i = new Intent(MainActivity.this, ForgotPassword.class);
        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(i);
        	finish();
			
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
}

}
