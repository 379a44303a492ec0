/*
 * Shows one stored transaction for editing. onCreate loads the transaction-type and currency names
 * into two spinners, then reads the row whose id is held in the shared Common values, and fills
 * the amount, comment and both spinner selections from that row. Names and ids come as separate
 * lists from CashBookProvider and are matched by index, so a spinner position maps to an id
 * through the parallel id list, and the selection listeners write that id back into Common. Saving
 * checks the two text fields, then updates the row with the shared account id and date, the
 * selected ids, and the hour and minute captured when the screen opened. Deleting asks for
 * confirmation first, and each successful change and each navigation button starts another screen
 * and finishes this one.
 */
package at.CashBook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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

import java.util.ArrayList;
import java.util.Calendar;

public class TransactionDetail extends Activity{
	Button btnBack,btnSave,btnDelete,btnImgToday,btnImgReport,btnImgContact;
	Spinner spnKindOfMoney, spnTypeTransac;
	private ArrayAdapter<CharSequence> m_adapterForSpinner;
	private ArrayAdapter<CharSequence> m_adapterForSpinner2;
	EditText edtPrice,edtComment;
	/**
	 * Captured once when the activity object is built, and onCreate copies its fields, so an
	 * update writes the time the screen opened, not the time of saving. Inside onCreate, the local
	 * Cursor c declared later hides this field.
	 */
	final Calendar c = Calendar.getInstance();
	int mYear,mMonth, mDay, mDayOfWeek, mHour, mMinute;
	private CashBookProvider mDB;
	/**
	 * The name lists (arrCur, arrTra) and the id lists (arrIdCur, arrIdTra) are parallel: index i
	 * of a name list and index i of its id list must describe the same row, because positions are
	 * turned into ids purely by index.
	 */
	ArrayList<String> arrCur=new  ArrayList<String>();
	ArrayList<String> arrTra=new  ArrayList<String>();
	ArrayList<String> arrIdCur=new  ArrayList<String>();
	ArrayList<String> arrIdTra=new  ArrayList<String>();
	/**
	 * Shares its values with every other Common instance, because all of Common's fields are
	 * static.
	 */
	Common common= new Common(); 

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.transaction_detail);
		
		btnBack= (Button) findViewById(R.id.btnBack_TransactionDetails);
		btnSave= (Button) findViewById(R.id.btnSave_TransactionDetails);
		btnDelete= (Button) findViewById(R.id.btnDelete_TransactionDetails);
		btnImgToday= (Button) findViewById(R.id.btnToday_mn);
		btnImgReport= (Button) findViewById(R.id.btnReport_mn);
		btnImgContact= (Button) findViewById(R.id.btnContact_mn);
		spnTypeTransac = (Spinner) findViewById(R.id.spinner_1TranDetails);
		spnKindOfMoney = (Spinner) findViewById(R.id.spinner_2TranDetails);
		
		//An cai "Keyboard"
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		edtPrice = (EditText) findViewById(R.id.edtPrice_TransactionDetails);
		edtComment = (EditText) findViewById(R.id.edtComment_TransactionDetails);
		//Khoi tao CashBookProvider
		mDB = new CashBookProvider(this);
		
		// Lay ngay gio hien tai
		mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mDayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
      //Xoa shared 
        common.setId_TypeTransaction("");
        // Until a spinner's listener fires, updateValueToTransaction reads these empty strings as
        // the selected ids.
        common.setId_TypeCurrency("");
        
        //Load data cho Spinner 1+2
        getDataToTypeTransaction();
        getDataToTypeCurrency();
        
        // These lists must come back in the same order as getAllTypeTransaction and
        // getAllTypeCurrency did, because setSelection and the listeners below map positions
        // through them.
        arrIdTra = mDB.getAllIdTypeTransaction();
		arrIdCur = mDB.getAllIdTypeCurrency();
		
		//Load du lieu len cac compoment
        Cursor c =mDB.getTransactionDetails(Integer.parseInt(common.getId_TransactionSend()));
        
        // Each row overwrites the same fields, so with several rows the last one wins, and with
        // none the fields keep their layout state. Column 1 fills the amount, 2 the comment, 3 the
        // currency id and 6 the transaction-type id.
        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
			edtPrice.setText(c.getString(1));
			edtComment.setText(c.getString(2));
			// The spinner position is the row that holds the stored id in the id lists.
			spnTypeTransac.setSelection(arrIdTra.indexOf(c.getString(6)));
			spnKindOfMoney.setSelection(arrIdCur.indexOf(c.getString(3)));
		}
		c.close();
        
        spnTypeTransac.setOnItemSelectedListener(new OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				
				 // position indexes the adapter, which getDataToTypeTransaction filled in arrTra
				 // order, so the same index in arrIdTra gives that item's id.
				 String id_transaction= arrIdTra.get(position);
				 common.setId_TypeTransaction(id_transaction);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
	    });
        spnKindOfMoney.setOnItemSelectedListener(new OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				
				 // Same position-to-id mapping as the first spinner, through arrIdCur.
				 String id_typeCurr= arrIdCur.get(position);
				 common.setId_TypeCurrency(id_typeCurr);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
	    });
        
		//Su kien khi click vao mot button
		OnClickListener click1 = new OnClickListener(){
			@Override
			public void onClick(View v){
				changeScreen_CashBooking();				
			}
		};
		btnBack.setOnClickListener(click1);	
	
		OnClickListener click2 = new OnClickListener(){
			@Override
			public void onClick(View v){
				// Once the update is stored, the success message's OK leaves the screen.
				updateValueToTransaction();
			}
		};
		btnSave.setOnClickListener(click2);
		
		OnClickListener click3 = new OnClickListener(){
			@Override
			public void onClick(View v){
				// The today button leads to the same BookingCash screen as the back button.
				changeScreen_CashBooking();				
			}
		};
		btnImgToday.setOnClickListener(click3);
		
		OnClickListener click4 = new OnClickListener(){
			@Override
			public void onClick(View v){
				changeScreen_Report();				
			}
		};
		btnImgReport.setOnClickListener(click4);
		
		OnClickListener click5 = new OnClickListener(){
			@Override
			public void onClick(View v){
				changeScreen_Contact();			
			}
		};
		btnImgContact.setOnClickListener(click5);
		
		OnClickListener click6 = new OnClickListener(){
			@Override
			public void onClick(View v){
				showAlertDeleteTransaction();		
			}
		};
		btnDelete.setOnClickListener(click6);
	}
	
//Chuyen sang form CreateNewAcc
	public void changeScreen_CreateNewAcc(){
		// Each changeScreen_ method starts its target and then calls finish(), so this detail
		// screen is removed and is not returned to with Back.
		Intent intent = new Intent().setClass(this, CreateNewAcc.class);
		startActivity(intent);
		finish();
	}
	
//Chuyen sang form CashBooking
	public void changeScreen_CashBooking(){
		Intent intent = new Intent().setClass(this, BookingCash.class);
		startActivity(intent);
		finish();
	}
	
//Chuyen sang form Report
	public void changeScreen_Report(){
		Intent intent = new Intent().setClass(this, Report.class);
		startActivity(intent);
		finish();
	}
//Chuyen sang form Contact
	public void changeScreen_Contact(){
		Intent intent = new Intent().setClass(this, Contact.class);
		startActivity(intent);
		finish();
	}

//Chuyen sang trang "Quan ly cac don vi tien te"
	public void changeScreen_CustomCurrency(){
		Intent intent = new Intent().setClass(this, Custom_currency.class);
		startActivity(intent);
		finish();
	}
	
//Load lay du lieu len spn1
	private void getDataToTypeTransaction(){
		// Replaces arrTra on each call. The adapter is attached before the items are added, and
		// ArrayAdapter.add notifies the spinner, so it shows the items once the loop ends. Adapter
		// item i is arrTra.get(i), which keeps positions aligned with arrIdTra.
		arrTra=mDB.getAllTypeTransaction();
		 
		m_adapterForSpinner = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item);
		m_adapterForSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnTypeTransac.setAdapter(m_adapterForSpinner);
		
		for(int i=0;i<arrTra.size();i++){
			m_adapterForSpinner.add(arrTra.get(i).toString());
		}
	}
	
//Load lay du lieu len spn2
		 public void getDataToTypeCurrency(){
		 	// Same scheme for currencies: position i of the second spinner is arrCur.get(i) and
		 	// corresponds to arrIdCur.get(i).
		 	arrCur=mDB.getAllTypeCurrency();
		 	
			m_adapterForSpinner2 = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item);
			m_adapterForSpinner2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnKindOfMoney.setAdapter(m_adapterForSpinner2);
			
			for(int i=0;i<arrCur.size();i++){
				m_adapterForSpinner2.add(arrCur.get(i).toString());
			}
		}
		 
//Update gia tri vao list Transaction
		 public void updateValueToTransaction(){
			 // The date comes from the shared value, while the time is built from the hour and
			 // minute captured in onCreate. Opening the screen at 9:05 and saving later still
			 // stores 09:05.
			 String rowIdTran=common.getId_TransactionSend();
			 String id_acc=common.getId_Account();
			 String amount=edtPrice.getText().toString();
			 String comment=edtComment.getText().toString();
			 String id_TypeCurr=common.getId_TypeCurrency();
			 String textDay = common.getDate_TransacSend();
			 String textTime = pad(mHour) + ":" + pad(mMinute);
			 String id_TypeTran=common.getId_TypeTransaction();
				
				// Only emptiness is checked, and the amount is checked first, so with both fields
				// empty only the amount message appears. Nothing is checked about the content,
				// such as being numeric, and on failure nothing is written.
				if (amount.compareTo("")==0){
					showMessageFalse("Please input amount!");	
				}else
				if (comment.compareTo("")==0){
					showMessageFalse("Please input desription for transaction!");	
				}else {
					mDB.UpdateItemTranSaction(rowIdTran, id_acc, amount, comment, id_TypeCurr, textDay, textTime, id_TypeTran);
					showMessageOK("Successful!");
				}
		 }		
		 
//Them so 0 phia truoc neu nho hon 10
		 private static String pad(int c) {
			    // Gives two digits for 0 to 59: 7 becomes 07, 12 stays 12.
			    if (c >= 10)
			        return String.valueOf(c);
			    else
			        return "0" + String.valueOf(c);
			}
		 
//Tao mot form thong bao OK
				private void showMessageOK(String message) {
					// The dialog cannot be cancelled, so the user must press OK, which always
					// leaves for BookingCash. Both the save path and the delete path end here.
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage(message)
							.setTitle("")
							.setCancelable(false)
							.setIcon(R.drawable.check_ok)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
											changeScreen_CashBooking();
										}
									});
					builder.show();
				}
				
				
//Tao mot form thong bao False
				
				private void showMessageFalse(String message) {
					// OK only closes the dialog, so the user stays on this screen with the entered
					// values in place for correction.
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage(message)
							.setTitle("")
							.setCancelable(false)
							.setIcon(R.drawable.check_false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
										}
									});
					builder.show();
				}
//Tao mot form Alert
		 public void showAlertDeleteTransaction(){
			 AlertDialog.Builder alert = new AlertDialog.Builder(this);
			 	
	            alert.setTitle("Do you really want to delete it?");
	            alert.setIcon(R.drawable.question);
	          
	            // The row is deleted only after OK; Cancel dismisses the dialog without touching
	            // the database.
	            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int whichButton) {
	                
	                	mDB.deleteAItemTransaction(common.getId_TransactionSend());
	                	showMessageOK("Successful!");
	                }
	            });
	            alert.setNegativeButton("Cancel",  new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int whichButton) {
	                    dialog.cancel();
	                }
	            });
	            alert.show();
		 }

}
