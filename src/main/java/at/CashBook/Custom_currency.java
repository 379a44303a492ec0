/*
 * Lets the user add, rename and delete currency names stored through CashBookProvider, and shows
 * them in a list, while the bottom buttons switch to other screens. loadToList fills two parallel
 * lists, arrCur with names and arrIdCur with ids, so that index i in one matches index i in the
 * other; the list adapter shows arrCur. Tapping a row copies its name into the text field and
 * remembers its id and name for renaming. Delete matches the text field against arrCur to find an
 * id, and every successful change reloads both lists.
 */
package at.CashBook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Custom_currency extends Activity {

	private EditText m_addItemText;
	/**
	 * Built with this activity and shared by every load, insert, rename and delete on this screen.
	 */
	private CashBookProvider mDB = new CashBookProvider(this); 
	Button btnImgToday,btnImgReport,btnImgContact;
	/**
	 * Position i here pairs with position i of arrIdCur, because both are replaced together in
	 * loadToList and are read by the same index.
	 */
	ArrayList<String> arrCur;
	ArrayList<String> arrIdCur;
	ListView list;  
	item adapter;
	/**
	 * Stay empty until a row is tapped and keep the last tapped row's id and name until the next
	 * tap.
	 */
	String updateIdCur ="";
	String updateNameCur ="";
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_currency);

        m_addItemText = (EditText) findViewById(R.id.tvtItemText_Currency);
        Button addButton = (Button) findViewById(R.id.AddBtn);
        Button deleteButton = (Button) findViewById(R.id.ClearBtn);
        Button updateButton = (Button) findViewById(R.id.UpdateBtn);
        Button BackButton = (Button) findViewById(R.id.btnBack_Currency);
        btnImgToday = (Button) findViewById(R.id.btnToday_mn);
        btnImgReport = (Button) findViewById(R.id.btnReport_mn);
        btnImgContact = (Button) findViewById(R.id.btnContact_mn);
        list = (ListView) findViewById(R.id.list_Currency);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		     
		  // Must run before any button is used, since existCurrency and deleteItemCurrency scan
		  // arrCur.
		  loadToList();
		  
        list.setOnItemClickListener(new OnItemClickListener() {  
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  
            	m_addItemText.setText(arrCur.get( position ).toString());
            	updateIdCur = arrIdCur.get( position ).toString();
            	updateNameCur = arrCur.get( position ).toString();
            }
        });
        
        OnClickListener click1 = new OnClickListener()
        {
        	public void onClick(View v)
        	{	         	
        		addNewTypeCurrency();
        	}
        };
        addButton.setOnClickListener(click1);     
       
        OnClickListener click2 = new OnClickListener()
        {
        	public void onClick(View v)
        	{	         	
        		// alert.show() returns at once, so the reload below runs before the user answers
        		// the dialog; a successful rename reloads again from the dialog's Ok handler.
        		showAlertUpdateCurrency();
        		loadToList();
        	}
        };
        updateButton.setOnClickListener(click2);
        
        OnClickListener click3 = new OnClickListener()
        {
        	public void onClick(View v)
        	{
        		showAlertDeleteCurrency();
        	}
		    	
        };
        deleteButton.setOnClickListener(click3);
        
         OnClickListener click4 = new OnClickListener()
        {
 		   public void onClick(View v)
        	{
 			   changeScreen_NewTransaction();
        	}
		};
        BackButton.setOnClickListener(click4);
        
        OnClickListener click5 = new OnClickListener()
        {
        	public void onClick(View v)
        	{
        		changeScreen_CashBooking();
        	}
        };
        btnImgToday.setOnClickListener(click5);
        
        OnClickListener click6 = new OnClickListener()
        {
        	public void onClick(View v)
        	{
        		changeScreen_Report();
        	}
        };
        btnImgReport.setOnClickListener(click6);
        
        OnClickListener click7 = new OnClickListener()
        {
        	public void onClick(View v)
        	{
        		changeScreen_Contact();
        	}
        };
        btnImgContact.setOnClickListener(click7);
       
	}
	
	//screen change
	public void changeScreen_NewTransaction()
    {
		Intent intent = new Intent().setClass(this, NewTransaction.class);
    	startActivity(intent);
    	// finish() closes this screen after starting the next one, so Back does not return to it.
    	this.finish(); 
	 }
	 public void changeScreen_CashBooking()
	 {
		Intent intent = new Intent().setClass(this, BookingCash.class);
    	startActivity(intent);
    	this.finish(); 
	 }
	  public void changeScreen_Report()
	 {
		Intent intent = new Intent().setClass(this, Report.class);
    	startActivity(intent);
    	this.finish(); 
	 }
	  public void changeScreen_Contact()
	 {
		Intent intent = new Intent().setClass(this, Contact.class);
    	startActivity(intent);
    	this.finish(); 
	 }
	  //Add new currency to database
	  private void addNewTypeCurrency()
	  {
		 
		    boolean exBool = false;
			// Input is trimmed and upper-cased before the checks, so " usd " is stored as "USD".
			String txtFilter=m_addItemText.getText().toString().trim().toUpperCase();
			
			if(txtFilter.compareTo("")!=0){
				// Blocks duplicates without regard to case, so typing "eur" while "EUR" is listed
				// shows the error and stores nothing.
				exBool = existCurrency(txtFilter);
				if(exBool== true)
				{
					showMessageFalse("This type of currency already exists!");
				}else{
					mDB.createCurrency(txtFilter);
					showMessageOK("Successful!");
					loadToList();
					m_addItemText.setText("");
					
				}
			}else{
				showMessageFalse1("Please input type of currency!");
			}
		
	  }
	  //Check if the trimmed, upper-cased name is already in the list
	  private boolean existCurrency(String name)
	  {
		  // Linear scan in which both sides are trimmed and upper-cased, so the match ignores case
		  // and outer spaces.
		  for(int i=0;i< arrCur.size();i++)
		  {
			  if(name.compareTo(arrCur.get(i).toString().trim().toUpperCase())==0)
			  {
				  return true;
			  }
		  }
		  return false;
	  }
	  //Load data to list
	public void loadToList()
    {
		arrCur =new ArrayList<String>();
	    arrIdCur =new ArrayList<String>();
	       
        // Both lists are replaced by the provider's results, and the index pairing depends on the
        // two queries returning rows in the same order.
        arrCur = mDB.getAllTypeCurrency();     
        arrIdCur = mDB.getAllIdTypeCurrency();  
        
        // The adapter wraps the new arrCur, so a new adapter is needed after every reload.
        adapter = new item(this,R.layout.item, arrCur );  
        list.setAdapter(adapter);  
    }
	
	//show dialog to rename the selected currency
	public void showAlertUpdateCurrency()
    {	if(m_addItemText.getText().toString().trim().toUpperCase().compareTo("")==0){
    		showMessageFalse1("Please select type of currency!");
    	}else{
    		AlertDialog.Builder alert = new AlertDialog.Builder(this);

    		final EditText input = new EditText(this);
    		alert.setTitle("Currency");
    		// Prefills with the last tapped name, so pressing Ok without editing finds that name
    		// in existCurrency and reports it as existing.
    		input.setText(updateNameCur);
    		alert.setView(input);
    		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int whichButton) {
    				// The new name is trimmed and upper-cased, and checked as a new one is, before it is stored.
    				String value = input.getText().toString().trim().toUpperCase();
    				if(value.compareTo("")==0){
    					showMessageFalse1("Please input type of currency!");
    				}else if(existCurrency(value)){
    					showMessageFalse("This type of currency already exists!");
    				}else if(mDB.UpdateItemCurrency(updateIdCur,value)){
    					showMessageOK("Successful!");
    					loadToList();
    					m_addItemText.setText("");
    				}else{
    					// no row was tapped, or the tapped one has been deleted
    					showMessageFalse("Unable to update!");
    				}
    			}
    		});

    		alert.setNegativeButton("Cancel",
    				new DialogInterface.OnClickListener() {
    					public void onClick(DialogInterface dialog,
    							int whichButton) {
    						dialog.cancel();
    					}
    				});

    		alert.show();
    	}
    	
   	
    }
	//ask for confirmation before deleting a currency
		public void showAlertDeleteCurrency()
	    {
	    	if(m_addItemText.getText().toString().trim().toUpperCase().compareTo("")==0){
	    		showMessageFalse1("Please select type of currency to delete!");
	    	}else{
	    		AlertDialog.Builder alert = new AlertDialog.Builder(this);

	    		alert.setTitle("Do you really want to delete it?");		
	    		alert.setIcon(R.drawable.question);
	    		
	    		alert.setPositiveButton("Ok",
	    				new DialogInterface.OnClickListener() {
	    					public void onClick(DialogInterface dialog,
	    							int whichButton) {
	    						deleteItemCurrency();
	    					}
	    				});

	    		alert.setNegativeButton("Cancel",
	    				new DialogInterface.OnClickListener() {
	    					public void onClick(DialogInterface dialog,
	    							int whichButton) {
	    						dialog.cancel();
	    					}
	    				});

	    		alert.show();
	    	}
	    }
	//Delete currency
	private void deleteItemCurrency()
	{
		
		// The id to delete comes from matching the text field, not from updateIdCur, so a typed
		// name that equals a listed one (ignoring case) is deleted even if no row was tapped.
		String txtFilter=m_addItemText.getText().toString().trim().toUpperCase();
		boolean exBool= false;
		boolean del= true;
		String idDel ="";
			for(int m=0;m< arrCur.size();m++)
			{
				if(txtFilter.compareTo(arrCur.get(m).toString().trim().toUpperCase())==0)
				{
					exBool= true;
					idDel= arrIdCur.get(m).toString();
					// Stops at the first match, so only one row is deleted even if the list holds
					// equal names.
					break;
				}
			}
			if(exBool== true)
			{
				del = mDB.deleteAItemCurrency(idDel);
					
			}
			else
			{
				showMessageFalse("Data not exists !");
				// Returns before the reload and the success message when no name matches.
				return;
			}
		
		 // The list and the text field are only reset when the provider reports success.
		 if(del== true){
		     loadToList();
		  	 m_addItemText.setText("");
		     showMessageOK("Successful!");
		 }
		 else{
			showMessageFalse("Unable to delete!");
		 }
		
	}
    
	//Show message ok
	 private void showMessageOK(String message)
	  {    
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
	      builder.setMessage(message)
	      .setTitle("")
	      .setCancelable(false)
	      .setIcon(R.drawable.check_ok)
	    	.setPositiveButton("Ok", new DialogInterface.OnClickListener() 
	        {
	         public void onClick(DialogInterface dialog, int id) { }
	           });
	      
	      AlertDialog alert = builder.create();
	      
	      alert.show();
	 }
	 //Show message false
		 private void showMessageFalse(String message)
		  {   
			  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		      builder.setMessage(message)
		      .setTitle("")
		      .setCancelable(false)
		      .setIcon(R.drawable.check_false)
		      .setPositiveButton("Ok", new DialogInterface.OnClickListener() 
		        {
		         public void onClick(DialogInterface dialog, int id) { }
		           });
		      
		      AlertDialog alert = builder.create();
		      
		      alert.show();
		 }
		 //Show message false
		 private void showMessageFalse1(String message)
		  {   
			  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		      builder.setMessage(message)
		      .setTitle("")
		      .setCancelable(false)
		      .setIcon(R.drawable.check_false)
		      .setPositiveButton("Ok", new DialogInterface.OnClickListener()
		        {
		         // The same as showMessageFalse except that this handler dismisses the dialog
		         // explicitly.
		         public void onClick(DialogInterface dialog, int id) { dialog.dismiss(); }
		           });
		      
		      AlertDialog alert = builder.create();
		      
		      alert.show();
		 }
		 
		 //load item to list
		 public class item extends ArrayAdapter<String>{  
		 	private ArrayList<String> items;
		 	public item(Context context, int textViewResourceId, ArrayList<String> arrCur) {  
		 		super(context, textViewResourceId, arrCur);
		 	    // Keeps a reference to the list passed in, which loadToList passes as arrCur, so
		 	    // position indexes the same names the click listener reads.
		 	    this.items = arrCur;  
		 	}  
		 	@Override 
		 	public View getView(int position, View convertView, ViewGroup parent) {  
		 	View v = convertView;  
		 		if (v == null) {  
		 			// getSystemService resolves to the enclosing activity, since this is an inner
		 			// class.
		 			LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		 			v = vi.inflate(R.layout.item, null);  
		 		}  
		 		String eItem = items.get(position).toString();  
		 		if (eItem != null) {  
		 	        TextView nameText = (TextView) v.findViewById(R.id.TextView01);  
		 	        // The text is only set if the inflated layout has a TextView01 view.
		 	        if (nameText !=null){  
		 	        	nameText.setText(eItem);                         
		 	        }  
		 		}  
		 		return v;  
		 	}  
		 }  
}
