/*
 * A login screen that checks a user name and password against CashBookProvider and can remember
 * them in the private file "log.txt". onCreate opens the database and calls readfile to pre-fill
 * the checkbox and fields before any listener is attached. checkLogin rejects empty input, looks
 * up the stored password for the user and compares it with CashBookProvider.checkPassword; on
 * success it opens BookingCash and rewrites the file. The file's first line is the state flag, and
 * only when it is "1" do the user name and password follow on the next two lines.
 */
package at.CashBook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class CashBook extends Activity 
{
	
	Button btnLogin, btnCreateAcc;
	EditText Username;
	EditText Password;
	CheckBox checkuser;
	/**
	 * "1" while the remember box is checked, otherwise "0"; readfile sets it from the file and
	 * writefile decides from it what to store.
	 */
	String state = "0";
	/**
	 * Holds the lines of log.txt only while readfile runs; it is cleared once the fields are
	 * filled.
	 */
	ArrayList<String> log;
	private CashBookProvider mDB;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
                
        btnLogin = (Button) findViewById(R.id.btnLogin_fLogin);
        btnCreateAcc = (Button) findViewById(R.id.btnCreatAcc_fLogin); 
        Username = (EditText) findViewById(R.id.edtUserName_Login);
        Password = (EditText) findViewById(R.id.edtPassName_Login); 
        checkuser = (CheckBox) findViewById(R.id.checkBox_saveUser);           
       
       log = new ArrayList<String>();
      
       mDB = new CashBookProvider(this);
       // The connection stays open for this activity's lifetime and is closed in onDestroy.
       mDB.open();
           //read the log file of user when user logins
        try 
        {
			readfile();
		} 
        catch (IOException e) 
		{
			e.printStackTrace();
		}	        
        
		//event when user click checkbox: save user and pass or not
		View.OnClickListener check = new View.OnClickListener()
		{
		     public void onClick(View v) 
		     {
		           changeState();
		     }
		        
		};
		checkuser.setOnClickListener(check); 
       
       View.OnClickListener click1 = new View.OnClickListener() 
       {
           public void onClick(View v) 
           {
           	checkLogin();
           }
       };       
              
       btnLogin.setOnClickListener(click1);
       
       View.OnClickListener click2 = new View.OnClickListener() 
       {
           public void onClick(View v) 
           {
           	changeScreen_CreateNewAcc();
           }
       }; 
       
       btnCreateAcc.setOnClickListener(click2);        
        
    }
    
    @Override
    protected void onDestroy()
    {
        mDB.close();
        super.onDestroy();
    }

    public void changeScreen_BookingCash()
    {
    	Intent intent = new Intent().setClass(this, BookingCash.class); 		        		          		     		
		startActivity(intent);
		finish();		   	
    }
    
    public void changeScreen_CreateNewAcc()
    {
    	Intent intent = new Intent().setClass(this, CreateNewAcc.class); 		        		          		     		
		startActivity(intent);
		finish();		   	
    }
  	
   //Check of user maching in database
    public void checkLogin()
    {
    	String str_username = Username.getText().toString().trim();
    	String str_password = Password.getText().toString().trim();
    	String password = "";
   
    	//Check input of Username and Password
    	if(Username.getText().toString().trim().compareTo("")== 0)
    	{
    		showMessageFalse("Please input user name!");
    	}
    	else
    		if(Password.getText().toString().trim().compareTo("") == 0)
    	{
    		showMessageFalse("Please input Password!");
    	}
    	else
    	{    	
    		//check if it is exist user
    		password = mDB.getUserLogin(str_username);
    		// An empty result from getUserLogin is taken to mean the user name has no account.
    		if(password == "")
    		{
    			showMessageFalse("Sign in failed. Account doesn't exist!");
    		}
    		else
    		{
    			if (CashBookProvider.checkPassword(str_password, password) == true)
    			{
    				// finish only marks the activity to close, so the code still runs on and
    				// writefile records this login afterwards.
    				changeScreen_BookingCash();
    				//write the logAccount to log file
                    writefile(str_username, str_password);
                    
                    
    			}
    			else
    			{
    				showMessageFalse("Sign in failed. Wrong user name or password!");
    			}
    		}
    	}    	
    }
    
    //display message
    private void showMessageOK(String mess)
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage(mess).setTitle("")
    	       .setCancelable(false)
    	       .setIcon(R.drawable.check_ok)
    	       .setPositiveButton("OK", new DialogInterface.OnClickListener() 
    	       {
    	           public void onClick(DialogInterface dialog, int i) 
    	           {
    	        	    changeScreen_BookingCash();
    	           }
    	       });
    	builder.show();    
    }
    
    /**
     * The OK button only closes the dialog, so the user stays on the login screen to try again.
     */
    private void showMessageFalse(String mess)
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage(mess).setTitle("")
    	       .setCancelable(false)
    	       .setIcon(R.drawable.check_false)
    	       .setPositiveButton("OK", new DialogInterface.OnClickListener() 
    	       {
    	           public void onClick(DialogInterface dialog, int i) 
    	           {
    	           
    	           }
    	       });
    	builder.show();    
    }
   
    /**
     * Runs on each checkbox click, but the new state reaches the file only at the next successful
     * login.
     */
    public void changeState()
	 {
		 if(checkuser.isChecked() == true)
		 {
			 state = "1";
		 }
		 else
		 {
			 state = "0";
		 }
	
	 }
    
    public void writefile(String user, String pass)
    {
		try
		{
			// MODE_PRIVATE replaces any earlier contents, so the file always holds only the latest
			// login.
			OutputStreamWriter out = new OutputStreamWriter(openFileOutput("log.txt",MODE_PRIVATE));
			// the user name and password are kept only when the user asked for it
			out.write(state.equals("1") ? state+"\n"+user+"\n"+pass : state);
			out.close();
		}
		catch(IOException e){}
					
    }
  //read file text "log.txt" in folder "files", the details of user when user login
    public void readfile() throws IOException
   {
	   try
	   {	
		   InputStream instream = openFileInput("log.txt");
		   if(instream !=null)
		   {
			   InputStreamReader inputreader = new InputStreamReader(instream);
			   BufferedReader buffreader = new	BufferedReader(inputreader);
			   String line ="";			
			   while((line =buffreader.readLine()) !=null)
			   {
				   log.add(line);
			   }
			   instream.close();	   
			   
			   //check if state ==1, get the username and password
			   if(log.size() > 0)
			   {
				   state = log.get(0).toString();
				   // The first line is parsed as an integer. A value of 1 reads lines two and
				   // three into the fields, so a file flagged 1 must contain both.
				   if(Integer.parseInt(state) == 1)
				   {
					   checkuser.setChecked(true);
					   Username.setText(log.get(1).toString());
					   Password.setText(log.get(2).toString());				   				  
				   }
			   }	   
			   					
			   log.clear();			   
			 }		   
	   }
	   catch(FileNotFoundException e)
	   {
		   // On first run state is still "0", so this creates the file holding just "0" and the
		   // two arguments are not written.
		   writefile("0","0");
	   }
   }
    

}
