/*
 * Records one cash transaction: two spinners offer transaction types and currencies loaded through
 * CashBookProvider, and the user enters an amount and a description. Selecting a spinner row
 * stores the matching id in a Common object, and saving reads those ids back together with the
 * account id and the time taken when the screen was created. The amount typed so far is passed to
 * common.setTempCurrency before switching to the currency editor, and it is read back into the
 * amount field in onCreate. Every navigation starts the next activity and finishes this one.
 */
package at.CashBook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import at.Common.Common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class NewTransaction extends Activity {
	
	//Declare variable
	Button btnBack, btnSave,btnImgToday,btnImgReport,btnImgContact,btnCusKindOfMoney;
	private ArrayAdapter<CharSequence> m_adapterForSpinner, m_adapterForSpinner2;
	Spinner spnTypeTransac, spnKindOfMoney;
	EditText edtPrice, edtComment;
	private CashBookProvider mDB;   
	 int mYear,mMonth,mDay, mDayOfWeek, mHour, mMinute;
	 ArrayList<String> arrCur, arrTra, arrIdCur,arrIdTra;
		/**
		 * Created once with the activity, so the stored day and time are those at which the screen
		 * opened, not those at which Save was pressed.
		 */
		final Calendar c = Calendar.getInstance();
		
	Common common = new Common();
	/**
	 * Gives the stored day as a four-digit year, a two-digit month and a two-digit day, separated
	 * by hyphens.
	 */
	final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	@Override
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.new_transaction);
        
			  arrCur = new ArrayList<String>();
			  arrTra = new ArrayList<String>();
			  arrIdCur = new ArrayList<String>();
			  arrIdTra = new ArrayList<String>();
			  
			  //match Control with View 
		        btnBack = (Button)this.findViewById(R.id.btnBack_NewTransaction);
		        btnSave = (Button)this.findViewById(R.id.btnSave_NewTransaction);
		        btnImgToday = (Button)findViewById(R.id.btnToday_mn);
		        btnImgReport = (Button)findViewById(R.id.btnReport_mn);
		        btnImgContact = (Button)findViewById(R.id.btnContact_mn);
		        spnTypeTransac = (Spinner)this.findViewById(R.id.spinner_1); 
		        spnKindOfMoney = (Spinner)this.findViewById(R.id.spinner_2);
		        btnCusKindOfMoney = (Button)this.findViewById(R.id.btnKindMoney); 
		        edtPrice= (EditText) findViewById(R.id.edtPrice_NewTransaction);
		        edtComment= (EditText) findViewById(R.id.edtComment_NewTransaction);
		        mDB = new CashBookProvider(this);
		        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		        
		        // Puts back the amount kept through common.setTempCurrency by the currency
		        // button's handler; when it is null the field is cleared.
		        if(common.getTempCurrency()!= null){edtPrice.setText(common.getTempCurrency());}
		        else{edtPrice.setText(null);}
		        // current Date Time		       
		         mYear = c.get(Calendar.YEAR);
		         // Calendar.MONTH is zero-based, so the first month gives 0 here.
		         mMonth = c.get(Calendar.MONTH);
		         mDay = c.get(Calendar.DAY_OF_MONTH);
		         mDayOfWeek = c.get(Calendar.DAY_OF_WEEK);
		         mHour = c.get(Calendar.HOUR_OF_DAY);
		         mMinute = c.get(Calendar.MINUTE);
		         
		         // Both ids are reset to empty before the listeners are attached, so they stay
		         // empty until a selection event sets them.
		         common.setId_TypeTransaction("");
		         common.setId_TypeCurrency("");
		         //Load data to spinner
		         getDataToTypeTransaction();
		         getDataToTypeCurrency();
		         // Ids are fetched separately from the names the spinners show, and a spinner
		         // position indexes both lists, so the two queries must return rows in the same
		         // order and number.
		         arrIdTra = mDB.getAllIdTypeTransaction(); 
		         arrIdCur = mDB.getAllIdTypeCurrency(); 
		         //get id type transaction
		         spnTypeTransac.setOnItemSelectedListener(new OnItemSelectedListener() {
		 			@Override
						public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
							// Maps the spinner position to the id at the same index.
							String id_transaction = arrIdTra.get(position);
						    common.setId_TypeTransaction(id_transaction);
						    
						}
		 
						@Override
						public void onNothingSelected(AdapterView<?> arg0) {}
		 
		         });
		         //get id type currency
		         spnKindOfMoney.setOnItemSelectedListener(new OnItemSelectedListener() {
			 			@Override
							public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
								String id_typeCurr = arrIdCur.get(position);
								common.setId_TypeCurrency(id_typeCurr);
							    
							}
			 
							@Override
							public void onNothingSelected(AdapterView<?> arg0) {
			 
							}
			
			         });
		         //button click events
			OnClickListener clickAdd = new OnClickListener()
	        {
	        	public void onClick(View v)
	        	{
	        		// Keeps the typed amount in common before leaving, so it is shown again when
	        		// this screen is reopened.
	        		common.setTempCurrency(edtPrice.getText().toString());
	        		changeScreen_CustomCurrency();
	        	}
	        };
	        btnCusKindOfMoney.setOnClickListener(clickAdd);
	        
			OnClickListener click1 = new OnClickListener()
	        {
	        	public void onClick(View v)
	        	{
	        		changeScreen_CashBooking();
	        	}
	        };
	        btnBack.setOnClickListener(click1);
	       
	        OnClickListener click2 = new OnClickListener()
	        {
	        	public void onClick(View v)
	        	{
	        		
	        		addValueToNewTransaction();
	        	}
	        };
	        btnSave.setOnClickListener(click2);
	        
	        OnClickListener click3 = new OnClickListener()
	        {
	        	public void onClick(View v)
	        	{
	        		// The Today button clears the kept amount, unlike Back, which leaves it in
	        		// place.
	        		common.setTempCurrency(null);
	        		changeScreen_CashBooking();
	        	}
	        };
	        btnImgToday.setOnClickListener(click3);
	        
	        
	        OnClickListener click4 = new OnClickListener()
	        {
	        	public void onClick(View v)
	        	{
	        		changeScreen_Report();
	        	}
	        };
	        btnImgReport.setOnClickListener(click4);
	        
	        OnClickListener click5 = new OnClickListener()
	        {
	        	public void onClick(View v)
	        	{ 
	        		changeScreen_Contact();
	        	}
	        };
	        btnImgContact.setOnClickListener(click5);
    }
 
  
    
  
    //screen change
    public void changeScreen_CreateNewAcc()
    {
		Intent intent = new Intent().setClass(this, CreateNewAcc.class);
    	startActivity(intent);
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
    public void changeScreen_CustomCurrency()
    {
		Intent intent = new Intent().setClass(this, Custom_currency.class);
    	startActivity(intent);
    	this.finish(); 
	 }
    //load data type of transaction to spinner
    private void getDataToTypeTransaction()
	{
		
		 arrTra = mDB.getAllTypeTransaction();
		 m_adapterForSpinner = new ArrayAdapter<CharSequence>(this,android.R.layout.simple_spinner_item); 
		 m_adapterForSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		 // The adapter is attached while still empty and filled afterwards; each add notifies the
		 // spinner by default.
		 spnTypeTransac.setAdapter(m_adapterForSpinner);
		 for(int i=0;i< arrTra.size();i++)
		 {
			 m_adapterForSpinner.add(arrTra.get(i).toString());
		 }
		
	}
  //load data type of currency to spinner
	public void getDataToTypeCurrency()
    {
       
        arrCur = mDB.getAllTypeCurrency();     
        m_adapterForSpinner2 = new ArrayAdapter<CharSequence>(this,android.R.layout.simple_spinner_item); 
        m_adapterForSpinner2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
        spnKindOfMoney.setAdapter(m_adapterForSpinner2);
		 for(int i=0;i< arrCur.size();i++)
		 {
			 m_adapterForSpinner2.add(arrCur.get(i).toString());
		 }
 		
    }
    //add value to database
    public void addValueToNewTransaction()
    {
    	//get data
    	String id_acc =common.getId_Account();
    	// The amount is passed on as the raw text from the field, without parsing.
    	String amount= edtPrice.getText().toString();
    	String comment=edtComment.getText().toString();
    	String id_TypeCurr=common.getId_TypeCurrency();
    	String textDay= dateFormat.format(c.getTime());
    	// Builds HH:mm from the captured hour and minute, e.g. hour 9 and minute 5 give "09:05".
    	String textTime = new StringBuilder().append(pad(mHour)).append(":")
		.append(pad(mMinute)).toString();
    	String id_TypeTran= common.getId_TypeTransaction();
    	
    	// The amount is checked before the description, so when both are empty only the amount
    	// message is shown.
    	if (amount.compareTo("")==0)
    	{
    		showMessageFalse("Please input amount of money!");
    		
    	}
    	else if(comment.compareTo("")==0){
    		showMessageFalse("Please input description for transaction!");
    	}else{
    		mDB.createTransaction(id_acc,amount, comment, id_TypeCurr, textDay, textTime, id_TypeTran);
    		 showMessageOK("Successful!");
    	}
    	
    }
    //pad a number below 10 with a leading zero, e.g. 4 -> "04"
    private static String pad(int c) {
		// Values from 0 to 9 get a leading zero; larger ones are returned as they are.
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}
 // Show message ok
    private void showMessageOK(String message)
     {    
   	  AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.setMessage(message)
         .setTitle("")
         .setCancelable(false)
         .setIcon(R.drawable.check_ok)
       	.setPositiveButton("Ok", new DialogInterface.OnClickListener() 
           {
            // Pressing Ok after a successful save leaves this screen for BookingCash, and this
            // activity is finished.
            public void onClick(DialogInterface dialog, int id) {changeScreen_CashBooking();}
              });
         
         AlertDialog alert = builder.create();
         
         alert.show();
    }
    // Show message false
	 private void showMessageFalse(String message)
	  {   
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
	      builder.setMessage(message)
	      .setTitle("")
	      .setCancelable(false)
	      .setIcon(R.drawable.check_false)
	      .setPositiveButton("Ok", new DialogInterface.OnClickListener() 
	        {
	         // Only closes the message, so the form keeps what the user entered.
	         public void onClick(DialogInterface dialog, int id) { dialog.cancel(); }
	           });
	      
	      AlertDialog alert = builder.create();
	      
	      alert.show();
	 }
}
