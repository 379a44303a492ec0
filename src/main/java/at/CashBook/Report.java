/*
 * Shows one screen of per-currency income, spending and net totals for the signed-in account, over
 * a single day, a Monday-to-Sunday week or a calendar month. The day and week ranges come from the
 * date string held by common, and the month comes from the device clock. Each button press
 * rewrites the heading in setDate and then calls one of three builders that query mDB currency by
 * currency and refill the list_report ListView. The three menu buttons start another screen and
 * finish this one.
 */
package at.CashBook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import at.Common.Common;
import at.Common.ListReportTransactionAdapter;
import at.Common.ReportTransaction;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Report extends Activity {
	Button btnRp_Day;
	Button btnRp_Week;
	Button btnRp_Month;
	
	Button btnImgToday;
	Button btnImgReport;
	Button btnImgContact;
	
	String textRPDay;
	String textRPMonth;
	
	TextView setDate;
	/**
	 * Filled in onCreate from c; only mMonth and mYear are read afterwards, by the month button
	 * and the month builder.
	 */
	private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Both bounds are in yyyy-MM-dd form and are written by the week button just before
     * getListTotalTransactionWeek reads them.
     */
    String startDateWeek;
    String endDateWeek;
    
	/**
	 * Replaced on every build, so the list never mixes rows from two ranges.
	 */
	ArrayList<ReportTransaction> array;
    ListReportTransactionAdapter arrayAdapter;
    /**
     * Captured once when the screen is built. The month and year used by the month report come
     * from this instant; the week report uses the date held by common.
     */
    final Calendar c = Calendar.getInstance();
    private CashBookProvider mDB;
    Common common;
    
    /**
     * Formats the dates sent to mDB, so each week bound takes the same yyyy-MM-dd shape as the
     * date held by common.
     */
    final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
    public Report(){
    	// The provider gets this activity as its context while the object is being constructed,
    	// before onCreate has run.
    	mDB = new CashBookProvider(Report.this);
    	common = new Common();
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report);
		
		btnRp_Day = (Button) findViewById(R.id.btnRP_day);
		btnRp_Week = (Button) findViewById(R.id.btnRP_Week);
		btnRp_Month = (Button) findViewById(R.id.btnRP_Month);
		
		btnImgToday = (Button) findViewById(R.id.btnToday_mn);
		btnImgReport = (Button) findViewById(R.id.btnReport_mn);
		btnImgContact = (Button) findViewById(R.id.btnContact_mn);
		
		setDate = (TextView) findViewById(R.id.TextSetDate_Rp);
		
		mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        
		// The stored date is split on "-" as year, month and day, then shown month-first, so
		// "2026-03-05" appears as "03 / 05 / 2026"; the day report is what the screen shows when
		// it opens.
		String[] tr = common.getDate_TransacSend().split("-");
		setDate.setText(tr[1] + " / " + tr[2] + " / " + tr[0]);
		
		getListTotalTransaction();
		
		OnClickListener lsnDay = new OnClickListener(){
			public void onClick(View v){
			
			String[] tr = common.getDate_TransacSend().split("-");
			setDate.setText(tr[1] + " / " + tr[2] + " / " + tr[0]);
			
			getListTotalTransaction();
			}
		};
		btnRp_Day.setOnClickListener(lsnDay);
		
		OnClickListener lsnWeek = new OnClickListener(){
			public void onClick(View v){
			
				String[] StrTemp = common.getDate_TransacSend().split("-");
				int tDay=Integer.parseInt(StrTemp[2]);
				// The month is parsed as 1 to 12, so 1 is subtracted below to get Calendar's
				// zero-based month.
				int tMonth=Integer.parseInt(StrTemp[1]);
				
				// The week runs from the Monday to the Sunday around the date held by common.
				// Calendar carries the days across the ends of months and years.
				Calendar week = Calendar.getInstance();
				week.set(Integer.parseInt(StrTemp[0]), tMonth - 1, tDay);
				// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (d + 5) % 7 counts the days
				// back to Monday: Wednesday (4) gives 2, Monday (2) gives 0 and Sunday (1) gives
				// 6.
				week.add(Calendar.DAY_OF_MONTH, -((week.get(Calendar.DAY_OF_WEEK) + 5) % 7));
				DateFormat shownFormat = new SimpleDateFormat("MM/dd/yyyy");
				String shownStart = shownFormat.format(week.getTime());
				
				startDateWeek=dateFormat.format(week.getTime());
				// Six days after the Monday is the Sunday, the last day of the range.
				week.add(Calendar.DAY_OF_MONTH, 6);
				endDateWeek=dateFormat.format(week.getTime());
				setDate.setText(shownStart + " - " + shownFormat.format(week.getTime()));
				getListTotalTransactionWeek();
			}
		};
		btnRp_Week.setOnClickListener(lsnWeek);
		
		OnClickListener lsnMonth = new OnClickListener(){
			public void onClick(View v){
			
				String nameMonthRP="";
				// mMonth is zero-based, so March (2) selects case 3; no other value can come from
				// Calendar.
				switch (mMonth + 1) {
				case 1:
					  nameMonthRP="January"; 
					  break;
				case 2:
					   nameMonthRP="February";
					   break;
				case 3:
					   nameMonthRP="March";
					   break;
				case 4:
					   nameMonthRP="April";
					   break;
				case 5:
					   nameMonthRP="May";
					   break;
				case 6:
					   nameMonthRP="June";
					   break;
				case 7:
					   nameMonthRP="July";
					   break;
				case 8:
					   nameMonthRP="August";
					   break;
				case 9:
					   nameMonthRP="September";
					   break;
				case 10:
					   nameMonthRP="October";
					   break;
				case 11:
					   nameMonthRP="November";
					   break;
				case 12:
					   nameMonthRP="December";
					   break;
				}
				 
				 setDate.setText(new StringBuilder()
			       .append(nameMonthRP).append(", ").append(mYear));
				 
				 
				 getListTotalTransactionMonth();
			}
		};
		btnRp_Month.setOnClickListener(lsnMonth);
		
		OnClickListener click3 = new OnClickListener() {
			public void onClick(View v) {
				changeScreen_CashBooking();
			}
		};
		btnImgToday.setOnClickListener(click3);
		
		OnClickListener click4 = new OnClickListener() {
			public void onClick(View v) {
				changeScreen_Report();
			}
		};
		btnImgReport.setOnClickListener(click4);
		
		OnClickListener click5 = new OnClickListener() {
			public void onClick(View v) {
				changeScreen_Contact();
			}
		};
		btnImgContact.setOnClickListener(click5);
	}
	
	
	
	/**
	 * Each navigation method starts its target and then finishes this activity, so only the new
	 * screen stays on the back stack.
	 */
	public void changeScreen_CashBooking() {
		Intent intent = new Intent().setClass(this, BookingCash.class);
		startActivity(intent);
		this.finish();
	}
	
	/**
	 * Opens a new copy of this screen and closes this one, so the report returns to the day view.
	 */
	public void changeScreen_Report() {
		Intent intent = new Intent().setClass(this, Report.class);
		startActivity(intent);
		this.finish();
	}
	
	public void changeScreen_Contact() {
		Intent intent = new Intent().setClass(this, Contact.class);
		startActivity(intent);
		this.finish();
	}
	
	/**
	 * Builds one row per currency for the month in mMonth of mYear, passed as a string such as
	 * "2026-03".
	 */
	public void getListTotalTransactionMonth(){
		
		array = new ArrayList<ReportTransaction>();
		
		ListView list = (ListView) findViewById(R.id.list_report);
		
		// pad makes the month two digits, so the string always has the yyyy-MM shape.
		String txtMonth=mYear+"-"+pad((mMonth+1));
		String Id_Account = common.getId_Account();
		ArrayList<String> arrIdCur = mDB.getAllIdTypeCurrency();
		ArrayList<String> arrTypeCur = mDB.getAllTypeCurrency();
		ArrayList<String> arrIdTranType = mDB.getAllIdTypeTransaction();
		// The i-th currency name in arrTypeCur is paired with the i-th id, so both lists are read
		// in the same order.
		for (int i=0; i< arrIdCur.size(); i++){
			String IdCurrTemp = arrIdCur.get(i).toString();
			ArrayList<String> arrSumSpend = new ArrayList<String>();
			ArrayList<String> arrSumIncome = new ArrayList<String>();
			ArrayList<ArrayList<String>> arrTemp = mDB.getReportMonthOfUser(txtMonth, IdCurrTemp, Id_Account);
			
			// A currency gets a row only when the query returns a list, even an empty one; an
			// empty list gives a row of zeros.
			if(arrTemp != null){
				
				for(int j=0; j<arrTemp.size(); j++){
					// Column 1 holds the row's transaction type id. Rows whose type matches the
					// first id from getAllIdTypeTransaction count as spending, and every other
					// type counts as income.
					if (arrTemp.get(j).get(1).toString().compareTo(arrIdTranType.get(0).toString()) == 0){
						arrSumSpend.add(arrTemp.get(j).get(0).toString());
					}else{
						arrSumIncome.add(arrTemp.get(j).get(0).toString());
					}
				}
				int sumSpend = 0;
				for(int j=0; j<arrSumSpend.size(); j++){
					// Column 0 holds the amount, parsed as a whole number; a value that is not a
					// plain integer throws NumberFormatException.
					sumSpend = sumSpend + Integer.parseInt(arrSumSpend.get(j).toString());
				}
				int sumIncome = 0;
				for(int j=0; j<arrSumIncome.size(); j++){
					sumIncome = sumIncome + Integer.parseInt(arrSumIncome.get(j).toString());
				}
				
				// The net figure is income minus spending, so income 500 and spending 200 give
				// 300, and a larger spend gives a negative result.
				int TotalTransaction = sumIncome - sumSpend;
				String nameTypeCur_RP = arrTypeCur.get(i).toString();
				String totalIncome2_RP = "" + sumIncome;
				String totalSpend2_RP = "" + sumSpend;
				String totalTransaction2_RP = "" + TotalTransaction; 
				
				ReportTransaction reportTransaction = new ReportTransaction(nameTypeCur_RP, totalIncome2_RP, totalSpend2_RP, totalTransaction2_RP);
				array.add(reportTransaction);
			}
		}
		
			arrayAdapter = new ListReportTransactionAdapter(this, R.layout.list_item_report, array);
			list.setTextFilterEnabled(true);
			list.setAdapter(arrayAdapter);
	}
	
	/**
	 * Works like the month builder, but asks for rows between startDateWeek and endDateWeek, so
	 * the week button must set both bounds first.
	 */
	public void getListTotalTransactionWeek(){
		
		array = new ArrayList<ReportTransaction>();
		ListView list = (ListView) findViewById(R.id.list_report);
		
		String Id_Account = common.getId_Account();
		ArrayList<String> arrIdCur = mDB.getAllIdTypeCurrency();
		ArrayList<String> arrTypeCur = mDB.getAllTypeCurrency();
		ArrayList<String> arrIdTranType = mDB.getAllIdTypeTransaction();
		for (int i=0; i< arrIdCur.size(); i++){
			String IdCurrTemp = arrIdCur.get(i).toString();
			ArrayList<String> arrSumSpend = new ArrayList<String>();
			ArrayList<String> arrSumIncome = new ArrayList<String>();
			ArrayList<ArrayList<String>> arrTemp = mDB.getReportWeekOfUser(startDateWeek, endDateWeek, IdCurrTemp, Id_Account);
			
			if(arrTemp != null){
				
				for(int j=0; j<arrTemp.size(); j++){
					if (arrTemp.get(j).get(1).toString().compareTo(arrIdTranType.get(0).toString()) == 0){
						arrSumSpend.add(arrTemp.get(j).get(0).toString());
					}else{
						arrSumIncome.add(arrTemp.get(j).get(0).toString());
					}
				}
				int sumSpend = 0;
				for(int j=0; j<arrSumSpend.size(); j++){
					sumSpend = sumSpend + Integer.parseInt(arrSumSpend.get(j).toString());
				}
				int sumIncome = 0;
				for(int j=0; j<arrSumIncome.size(); j++){
					sumIncome = sumIncome + Integer.parseInt(arrSumIncome.get(j).toString());
				}
				
				int TotalTransaction = sumIncome - sumSpend;
				String nameTypeCur_RP = arrTypeCur.get(i).toString();
				String totalIncome2_RP = "" + sumIncome;
				String totalSpend2_RP = "" + sumSpend;
				String totalTransaction2_RP = "" + TotalTransaction; 
				
				ReportTransaction reportTransaction = new ReportTransaction(nameTypeCur_RP, totalIncome2_RP, totalSpend2_RP, totalTransaction2_RP);
				array.add(reportTransaction);
			}
		}
		
			arrayAdapter = new ListReportTransactionAdapter(this, R.layout.list_item_report, array);
			list.setTextFilterEnabled(true);
			list.setAdapter(arrayAdapter);
		
	}
	
	/**
	 * Works like the month builder for the single date held by common, which is also the date the
	 * heading shows.
	 */
	public void getListTotalTransaction(){
		
		array = new ArrayList<ReportTransaction>();
		ListView list = (ListView) findViewById(R.id.list_report);
		
		String date = common.getDate_TransacSend();
		String Id_Account = common.getId_Account();
		ArrayList<String> arrIdCur = mDB.getAllIdTypeCurrency();
		ArrayList<String> arrTypeCur = mDB.getAllTypeCurrency();
		ArrayList<String> arrIdTranType = mDB.getAllIdTypeTransaction();
		for (int i=0; i< arrIdCur.size(); i++){
			String IdCurrTemp = arrIdCur.get(i).toString();
			ArrayList<String> arrSumSpend = new ArrayList<String>();
			ArrayList<String> arrSumIncome = new ArrayList<String>();
			// The argument order differs from the week and month queries: account, date, then
			// currency.
			ArrayList<ArrayList<String>> arrTemp = mDB.getReportDayOfUser(Id_Account, date, IdCurrTemp);
			
			if(arrTemp != null){
				
				for(int j=0; j<arrTemp.size(); j++){
					if (arrTemp.get(j).get(1).toString().compareTo(arrIdTranType.get(0).toString()) == 0){
						arrSumSpend.add(arrTemp.get(j).get(0).toString());
					}else{
						arrSumIncome.add(arrTemp.get(j).get(0).toString());
					}
				}
				int sumSpend = 0;
				for(int j=0; j<arrSumSpend.size(); j++){
					sumSpend = sumSpend + Integer.parseInt(arrSumSpend.get(j).toString());
				}
				int sumIncome = 0;
				for(int j=0; j<arrSumIncome.size(); j++){
					sumIncome = sumIncome + Integer.parseInt(arrSumIncome.get(j).toString());
				}
				
				int TotalTransaction = sumIncome - sumSpend;
				String nameTypeCur_RP = arrTypeCur.get(i).toString();
				String totalIncome2_RP = "" + sumIncome;
				String totalSpend2_RP = "" + sumSpend;
				String totalTransaction2_RP = "" + TotalTransaction; 
				
				ReportTransaction reportTransaction = new ReportTransaction(nameTypeCur_RP, totalIncome2_RP, totalSpend2_RP, totalTransaction2_RP);
				array.add(reportTransaction);
			}
		}
		
			arrayAdapter = new ListReportTransactionAdapter(this, R.layout.list_item_report, array);
			list.setTextFilterEnabled(true);
			list.setAdapter(arrayAdapter);
		
	}
	
	/**
	 * Zero-pads a value under 10 to two digits, so 3 becomes "03" and 12 stays "12".
	 */
	private static String pad(int c) {  
        if (c >= 10){
             return String.valueOf(c);  
        }
        else{
             return "0" + String.valueOf(c);  
        }	 
	}

}
