package lanrelio.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class ChangePassword extends Activity{
	//Initialise private static final members
	private static final String LOGINFILE = "Loginsheet.txt";

	private int flag;
	private TextView txtview;

    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    	setContentView(R.layout.change_password);

    	//Add stars to the required field headings
    	TextView NewPasswordHeading = (TextView) findViewById(R.id.NewPasswordHeading);
    	addStar(NewPasswordHeading);
    	TextView OldPasswordHeading = (TextView) findViewById(R.id.OldPasswordHeading);
    	addStar(OldPasswordHeading);
    	TextView ConfirmPasswordHeading = (TextView) findViewById(R.id.ConfirmPasswordHeading);
    	addStar(ConfirmPasswordHeading);

    	//Initialise the back_button
        Button back_button = (Button) findViewById(R.id.BackButton);
        back_button.setOnClickListener( new View.OnClickListener(){
        	@Override
        	public void onClick(View v){
        		// code to redirect to previous page.
        		Intent i = new Intent(ChangePassword.this, HomeScreen.class);
        		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        		startActivity(i);
        		ChangePassword.this.finish();

        	}
        });

        //Initialise the submit button
        Button submit_button = (Button) findViewById(R.id.SubmitButton);
        submit_button.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		txtview = (TextView) findViewById(R.id.ErrorView);
        		flag = 0;

        		EditText txt1 = (EditText) findViewById(R.id.OldPassword);
    			EditText txt2 = (EditText) findViewById(R.id.NewPassword);
    			EditText txt3 = (EditText) findViewById(R.id.ConfirmPassword);

    			//Check if all fields are filled
    			if( isempty(txt1) || isempty(txt2) || isempty(txt3)){
    				flag = 1;
    			}

    			if( flag == 1){
    				txtview.setText("You must fill in all of the fields");
    				txtview.setTextColor(Color.RED);
    			}
    			else{
    				//Check if old password is correct
    				int result = CheckOldPassword(txt1);
    				if(result == 1){
    					//Check if new password is of required length
    					if(txt2.length()>=4 && txt2.length()>=4){
    						//Check if both the fields are same
    						if(txt2.getText().toString().equals(txt3.getText().toString())){
    							if(ReplacePassword(txt2)){
    			        		Intent i = new Intent(ChangePassword.this,HomeScreen.class);
    							startActivity(i);
    							}
    						}
    						else{
    							txtview.setText("Both Password must be same");
    							txtview.setTextColor(Color.RED);
    						}
    					}
    					else{
    						txtview.setText("Your new Password is too short");
    						txtview.setTextColor(Color.RED);
    					}
    				}
    				else{
    					txtview.setText("Your old password is not correct");
    					txtview.setTextColor(Color.RED);
    				}
    			}
        	}
        });

    }

    // Code is check if given field is empty or not
    public boolean isempty(EditText txtetr)
    {
    	if(txtetr.getText().toString().equals(""))
    		return(true);
    	else{
    		return(false);
    	}

    }

    // Code is used to replace the old password with the new one
    public boolean ReplacePassword(EditText fieldEdit)
    {
    	try {
			OutputStreamWriter out = new OutputStreamWriter(openFileOutput(LOGINFILE, 8));
			out.flush();
			out.write(fieldEdit.getText().toString());
			out.close();
			Toast.makeText(this,"Successfully created new password",Toast.LENGTH_SHORT).show();
			return true;
		}
		catch (Throwable t) {
			Toast.makeText(this, "Exception: " + t.toString(), Toast.LENGTH_LONG).show();
			return false;
	    }
    }

    // Code is used to check old password
    public int CheckOldPassword(EditText txt1){
    	// Flag will used to return result from function
    	int flag = 1;

    	 try {
         	InputStream in = openFileInput(LOGINFILE);
         	if ( in != null ) {
         		InputStreamReader inputStreamReader = new InputStreamReader(in);
         		BufferedReader reader = new BufferedReader(inputStreamReader);
         		String password = reader.readLine();
         		in.close();

         		// Check if password entered is same as the one set in the file
         		if(txt1.getText().toString().equals(password)){
         			flag=1;
         		}
         		else{
         			flag=0;
         		}
         	}
         	else{
         		flag=0;
         	}
         }
    	 catch (Throwable t) {
            Toast.makeText(this,
                    "Exception: " + t.toString(), Toast.LENGTH_LONG).show();
            flag=0;
         }

        return(flag);
    }

    public void addStar(TextView text){
		String asterisk = "*";

		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(asterisk);
		builder.append(text.getText().toString());
		builder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		text.setText(builder);

    }

      @Override
      public void onBackPressed() {
      	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));

      	// set title
      	alertDialogBuilder.setTitle("Exit");

      	 // set dialog message
      	 alertDialogBuilder
      		.setMessage("Click yes to exit!")
      		.setCancelable(false)
      		.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
      			public void onClick(DialogInterface dialog,int id) {
      				// if this button is clicked, close
      				// current activity
      				ChangePassword.this.finish();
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
