/*
 * Shows the cash transactions of the logged-in account for one chosen day and sends the user on to
 * the other screens. onCreate seeds the day fields from the current calendar, writes that day as
 * "yyyy-MM-dd" into the Common object, and then getElementToListTransaction reads the date and the
 * account id back from Common, queries CashBookProvider and fills the list. Picking a day in the
 * date dialog goes through updateDate, which stores the new date in Common and reloads the list.
 * Tapping a row copies its comment, amount and id into Common before the detail screen opens, and
 * every navigation method finishes this activity.
 */
package at.CashBook;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import at.Common.Common;
import at.Common.ListTransactionAdapter;
import at.Common.Transaction;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class BookingCash extends Activity{

	
	Button btnDate, btnImgToday, btnImgReport, btnImgContact, btnAdd;
	TextView setDate;
	private int mYear, mMonth, mDay, mDayOfWeek;
	ListView list;
	String dateOfWeek;
    ListTransactionAdapter arrayAdapter;
    /**
     * Read only in onCreate to seed the day fields; later day changes come from the date dialog,
     * not from this calendar.
     */
    final Calendar c = Calendar.getInstance();
    private CashBookProvider mDB = new CashBookProvider(this);
    /**
     * Raw rows from getTransactionOfUser, indexed as the code reads them: 0 amount, 1 comment, 2
     * currency id, 3 time, 4 transaction id, 5 transaction type.
     */
    ArrayList<ArrayList<String>> arrGetTranOfUser = new ArrayList<ArrayList<String>>();
    /**
     * Transaction objects behind the list adapter; getElementToListTransaction only appends to
     * this list, it never empties it.
     */
    ArrayList<Transaction> array = new ArrayList<Transaction>() ;
    String Id_Account ="", dateTransaction = "";
    Common common = new Common();
    final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {     	    	
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.booking_cash); 
    
    	
    	// Calendar.MONTH is zero-based, so mMonth holds 0 to 11 and gets 1 added wherever it is
    	// shown or stored; DatePickerDialog uses the same zero-based month.
    	mYear = c.get(Calendar.YEAR); 
        mMonth = c.get(Calendar.MONTH); 
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mDayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        
        btnDate = (Button) findViewById(R.id.btnDate_BookingCash);
        btnAdd = (Button) findViewById(R.id.btnAdd_BookingCash);    
        setDate = (TextView) findViewById(R.id.tvtSetDate_BookingCash);
        btnImgToday = (Button) findViewById(R.id.btnToday_mn);
        btnImgReport = (Button) findViewById(R.id.btnReport_mn);
        btnImgContact = (Button) findViewById(R.id.btnContact_mn);
        list = (ListView)findViewById(R.id.list_Transaction);
        
        // Calendar reports DAY_OF_WEEK as one of these seven constants, so one case always matches
        // and dateOfWeek is set.
        switch (mDayOfWeek){
        	case Calendar.SUNDAY:
        		dateOfWeek = "Sun";
        		break;
        	case Calendar.MONDAY:
        		dateOfWeek = "Mon";
        		break;
        	case Calendar.TUESDAY:
        		dateOfWeek = "Tue";
        		break;
        	case Calendar.WEDNESDAY:
        		dateOfWeek = "Wed";
        		break;
        	case Calendar.THURSDAY:
        		dateOfWeek = "Thu";
        		break;
        	case Calendar.FRIDAY:
        		dateOfWeek = "Fri";
        		break;
        	case Calendar.SATURDAY:
        		dateOfWeek = "Sat";
        		break;		
        }
               
        // Shown as "dd / MM / yyyy"; for example, day 5 and month index 2 give "05 / 03 / "
        // followed by the year. The report button parses this exact text back.
        setDate.setText(new StringBuilder()
            .append(pad(mDay)).append(" / ")
           	.append(pad(mMonth + 1)).append(" / ")
            .append(mYear));
        
        // Must be set before getElementToListTransaction runs, because that method takes its query
        // date from Common.
        common.setDate_TransacSend(mYear +"-"+pad(mMonth+1)+"-"+pad(mDay));
        
        //get value of date that "Date" button
        View.OnClickListener click1 = new View.OnClickListener() 
        {
            public void onClick(View v) 
            {
            	// Goes through onCreateDialog, which builds the picker for DATE_DIALOG_ID.
            	showDialog(DATE_DIALOG_ID);          	
            }
        };  

    	getElementToListTransaction();
    	
    	//Get value of Transaction when Click on item of list
    	list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
  	        @Override
  	        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  	        { 	        	
  	        	// position indexes arrGetTranOfUser directly, which is correct only while the list
  	        	// rows were built in the same order from that same query result.
  	        	common.setCommentTranSend(arrGetTranOfUser.get(position).get(1).toString());
	        	common.setAmountTranSend(arrGetTranOfUser.get(position).get(0).toString());
	            common.setId_TransactionSend(arrGetTranOfUser.get(position).get(4).toString());
  	        		        
                changeScreen_TransactionDetails();                
           }                       
        });   
        
        View.OnClickListener click = new View.OnClickListener() 
        {
            public void onClick(View v) 
            {
                changeScreen_NewTransaction();
            }
        };  
               
        btnDate.setOnClickListener(click1);     	
    	btnAdd.setOnClickListener(click);
    	
    	 View.OnClickListener click2 = new View.OnClickListener() 
         {
             public void onClick(View v) 
             {
            	// Restarts this same activity, so the shown day goes back to today.
            	changeScreen_CashBooking();
             }
         };       
               
         btnImgToday.setOnClickListener(click2);
         
         View.OnClickListener click3 = new View.OnClickListener() 
         {
             public void onClick(View v) 
             {
            	 String date_Transaction = setDate.getText().toString();	
            	 // Splitting on " / " gives {dd, MM, yyyy}, so temp[2] is the year; any change to
            	 // the display format in onCreate or updateDate breaks this index order.
            	 String [] temp = date_Transaction.split(" / ");
              			  
            	 // displayed as "dd / MM / yyyy", sent as "yyyy-MM-dd"
            	 common.setDate_TransacSend(temp[2]+"-"+temp[1]+"-"+temp[0]);
            	 
            	 changeScreen_Report();
             }
         };       
               
         btnImgReport.setOnClickListener(click3);
         
         View.OnClickListener click4 = new View.OnClickListener() 
         {
             public void onClick(View v) 
             {
            	changeScreen_Contact();
             }
         };       
               
         btnImgContact.setOnClickListener(click4);

    }

	/**
	 * Rebuilds the date text and the stored query date from mYear, mMonth and mDay, then reloads
	 * the list. The adapter is cleared first because getElementToListTransaction appends to array.
	 */
	private void updateDate() 
	{
		setDate.setText(
		        new StringBuilder().append(pad(mDay))
		        .append(" / ").append(pad(mMonth + 1)).append(" / ")
		        .append(mYear));	       
		
		common.setDate_TransacSend(mYear +"-"+pad(mMonth+1)+"-"+pad(mDay));
		
		arrayAdapter.clear();
		getElementToListTransaction();
	}
	
	// the callback received when the user "sets" the date in the dialog
	private DatePickerDialog.OnDateSetListener mDateSetListener =
	        new DatePickerDialog.OnDateSetListener() 
	        {
	            public void onDateSet(DatePicker view, int year, int monthOfYear,
	                    int dayOfMonth) 
	            {
	                // The dialog hands back a zero-based monthOfYear, matching mMonth, so it is
	                // stored as given.
	                mYear = year;
	                mMonth = monthOfYear;
	                mDay = dayOfMonth; 
	                
	                updateDate();	               
	            }
	        };
	        
	@Override
    protected Dialog onCreateDialog(int id) 
    {
        // Only DATE_DIALOG_ID produces a dialog, preset to the current mYear, mMonth and mDay; any
        // other id returns null.
        switch (id) 
        {          
	        case DATE_DIALOG_ID:
           	
	           return new DatePickerDialog(this,
	                    		mDateSetListener, 
	                    		mYear, mMonth, mDay);  
        }
                
        return null;
    }

	static final int DATE_DIALOG_ID = 0;
	
	/**
	 * Each screen change starts its target and calls finish, so the back button does not return to
	 * this screen.
	 */
	public void changeScreen_NewTransaction()
    {
		Intent intent = new Intent().setClass(this, NewTransaction.class); 		        		          		     		
		startActivity(intent);
		finish();		   	
    }
	
	public void changeScreen_CashBooking()
	 {
		    Intent intent = new Intent().setClass(this, BookingCash.class); 		        		          		     		
			startActivity(intent);
			finish();		   	
	 }
	
	public void changeScreen_Report()
	 {
		    Intent intent = new Intent().setClass(this, Report.class); 		        		          		     		
			startActivity(intent);
			finish();		   	
	 }
	
	public void changeScreen_Contact()
	 {
		    Intent intent = new Intent().setClass(this, Contact.class); 		        		          		     		
			startActivity(intent);
			finish();		   	
	 }
	/**
	 * Left-pads to two digits for values below 10: 7 becomes "07", while 12 stays "12".
	 */
	private static String pad(int c) 
	{	
	    if (c >= 10)
	           return String.valueOf(c);
	        else
	            return "0" + String.valueOf(c);
	}
	
	//Get all transaction of user to screen
    public void getElementToListTransaction()
    {
	    // Both query keys come from Common; the date is whatever onCreate, updateDate or the
	    // report button last stored.
	    dateTransaction = common.getDate_TransacSend();        
	    Id_Account = common.getId_Account();
	       
	    //get all transactions of user
	    arrGetTranOfUser = mDB.getTransactionOfUser(Id_Account, dateTransaction);      
	                       
	    // When the query returns null, no rows are added and the adapter is still built over
	    // array, giving an empty list.
	    if(arrGetTranOfUser!= null)
	    {
	           for (int i = 0; i<arrGetTranOfUser.size();i++)
	           {            	   
	        	   String timeTran = arrGetTranOfUser.get(i).get(3).toString();
	        	   String commentTran = arrGetTranOfUser.get(i).get(1).toString();
	        	   String amountTran = arrGetTranOfUser.get(i).get(0).toString();
	        	   String typeCurTran = arrGetTranOfUser.get(i).get(2).toString();
	        	   String typeTransac = arrGetTranOfUser.get(i).get(5).toString();
	        	   
	        	   // Both currency lists are fetched again for every row and are matched by
	        	   // position, so idCur.get(j) and typeCur.get(j) must describe the same currency.
	        	   ArrayList<String> idCur = mDB.getAllIdTypeCurrency();
	        	   ArrayList<String> typeCur = mDB.getAllTypeCurrency();
	        	   
	        	   //replace the currency id by its currency type
	        	   for(int j =0; j<idCur.size();j++)
		           {
		        	   // On a match, the row shows typeCur at the same index. If no id matches,
		        	   // the raw currency id from the row is shown instead.
		        	   if(typeCurTran.compareTo(idCur.get(j).toString())== 0 )
		        	   {
		        		   typeCurTran = typeCur.get(j).toString();
		        		   break;
		        	   }
		           }
	        	   
	               Transaction transaction = new Transaction(timeTran,commentTran,amountTran,typeCurTran,typeTransac);	               
	               array.add(transaction);
	            
	                        
	           } 
        }
	    
        // A new adapter is created on every load and attached to the list, all over the same array
        // instance.
        arrayAdapter = new ListTransactionAdapter(this, R.layout.list_item_transaction, array);
        list.setTextFilterEnabled(true);
        list.setAdapter(arrayAdapter);
        arrayAdapter.notifyDataSetChanged();   
    }	
    
    public void changeScreen_TransactionDetails()
    {
    	Intent intent = new Intent().setClass(this, TransactionDetail.class);
    	startActivity(intent);
    	finish();
    }
}
