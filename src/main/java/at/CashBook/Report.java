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

/**
 * Activity that lists, per currency, total income, total spend and their difference for the
 * selected day, week or month.
 */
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
	private int mYear;
    private int mMonth;
    private int mDay;
    private int mDayOfWeek;
    int dayStartWeek;
    int dayEndWeek;
    String startDateWeek;
    String endDateWeek;
    
	ArrayList<ReportTransaction> array;
    ListReportTransactionAdapter arrayAdapter;
    /**
     * Captured once when the screen is built. The weekday, month and year used by the week and
     * month reports all come from this instant, not from the date held by common.
     */
    final Calendar c = Calendar.getInstance();
    private CashBookProvider mDB;
    Common common;
    
    final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
    public Report(){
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
        mDayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). dayStartWeek is how many days to step
        // back and dayEndWeek how many to step forward. For Wednesday (4), a day of 15 gives 13 to
        // 19.
        switch (mDayOfWeek){
        	case 1:
        		dayStartWeek = -1;
        		dayEndWeek = 7;
        		break;
        	case 2:
        		dayStartWeek = 0;
        		dayEndWeek = 6;
        		break;
        	case 3:
        		dayStartWeek = 1;
        		dayEndWeek = 5;
        		break;
        	case 4:
        		dayStartWeek = 2;
        		dayEndWeek = 4;
        		break;
        	case 5:
        		dayStartWeek = 3;
        		dayEndWeek = 3;
        		break;
        	case 6:
        		dayStartWeek = 4;
        		dayEndWeek = 2;
        		break;
        	case 7:
        		dayStartWeek = 5;
        		dayEndWeek = 1;
        		break;
        }
        
		// The stored date is yyyy-MM-dd and is shown as MM / dd / yyyy. A string without two
		// dashes throws on the index.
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
			
				int startMWeek;
				int endMWeek;
				
				String[] StrTemp = common.getDate_TransacSend().split("-");
				int tDay=Integer.parseInt(StrTemp[2]);
				int tMoth=Integer.parseInt(StrTemp[1]);
				
				// Only the day and month of the stored date are used here. The year printed and
				// queried is always mYear.
				int setDateStartW = tDay - dayStartWeek;
				int setDateEndW = tDay + dayEndWeek;
				
				// Tinh ngay dau tuan---------------------------------------
				if(setDateStartW <= 0){
					// A start at or below zero borrows from the previous month by adding a month
					// length picked from tMoth. For example, month 5, day 2, stepping back 4 gives
					// -2 + 31 = 29 in month 4.
					if (tMoth==2){// thang 2
						setDateStartW=setDateStartW+28;
						startMWeek=tMoth-1;
					}else if (tMoth==1 || tMoth==3 || tMoth==5 || tMoth==7 || tMoth==8 || tMoth==10 || tMoth==12){
						setDateStartW=setDateStartW+31;
						startMWeek=tMoth-1;
					}else{
						setDateStartW=setDateStartW+30;
						startMWeek=tMoth-1;
					}
				}else{
					startMWeek=tMoth;
				}
				
				// Tinh ngay cuoi tuan---------------------------------------
				if (tMoth==2){// thang 2
					if(setDateEndW > 28){
						setDateEndW = setDateEndW%28;
						endMWeek=3;
					}else{
						setDateEndW = setDateEndW%28;
						endMWeek=2;
					}
				}else if (tMoth==1 || tMoth==3 || tMoth==5 || tMoth==7 || tMoth==8 || tMoth==10 || tMoth==12){
					if(setDateEndW > 31){
						setDateEndW = setDateEndW%31;
						endMWeek=tMoth+1;
					}else{
						setDateEndW = setDateEndW%31;
						endMWeek=tMoth;
					}
				}else{
					// Past the month end, the remainder becomes the day in the next month. For
					// example, in month 4, day 28 plus 4 gives 32 % 30 = 2 in month 5.
					if(setDateEndW > 30){
						setDateEndW = setDateEndW%30;
						endMWeek=tMoth+1;
					}else{
						setDateEndW = setDateEndW%30;
						endMWeek=tMoth;
					}
				}
				
				setDate.setText(new StringBuilder()
				.append(pad((startMWeek)))
				.append("/").append(pad(setDateStartW))
				.append("/").append(mYear)
				.append(" - ").append(pad((endMWeek)))
				.append("/").append(pad(setDateEndW))
				.append("/").append(mYear)); 
				
				// These yyyy-MM-dd bounds are what getListTotalTransactionWeek queries with, so
				// they must be set before it runs.
				startDateWeek=new StringBuilder().append(mYear).append("-").append(pad((startMWeek))).append("-").append(pad(setDateStartW)).toString();
				endDateWeek=new StringBuilder().append(mYear).append("-").append(pad((endMWeek))).append("-").append(pad(setDateEndW)).toString();
				getListTotalTransactionWeek();
			}
		};
		btnRp_Week.setOnClickListener(lsnWeek);
		
		OnClickListener lsnMonth = new OnClickListener(){
			public void onClick(View v){
			
				String nameMonthRP="";
				// mMonth comes from Calendar and is zero-based, hence the +1.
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
	
	
	
	public void changeScreen_CashBooking() {
		Intent intent = new Intent().setClass(this, BookingCash.class);
		startActivity(intent);
		this.finish();
	}
	
	/**
	 * Restarts this screen and finishes the current one, so the view goes back to the day report.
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
	 * Builds one row per currency for the month in mMonth, passed as a two-digit string such as
	 * "03".
	 */
	public void getListTotalTransactionMonth(){
		
		array = new ArrayList<ReportTransaction>();
		
		ListView list = (ListView) findViewById(R.id.list_report);
		
		String txtMonth=""+pad((mMonth+1));
		String Id_Account = common.getId_Account();
		ArrayList<String> arrIdCur = mDB.getAllIdTypeCurrency();
		ArrayList<String> arrTypeCur = mDB.getAllTypeCurrency();
		ArrayList<String> arrIdTranType = mDB.getAllIdTypeTransaction();
		// arrTypeCur is read at the same index i, so both currency lists must come back in the
		// same order.
		for (int i=0; i< arrIdCur.size(); i++){
			String IdCurrTemp = arrIdCur.get(i).toString();
			ArrayList<String> arrSumSpend = new ArrayList<String>();
			ArrayList<String> arrSumIncome = new ArrayList<String>();
			ArrayList<ArrayList<String>> arrTemp = mDB.getReportMonthOfUser(txtMonth, IdCurrTemp, Id_Account);
			
			// A null result leaves that currency out of the list. An empty result still adds a row
			// of zeros.
			if(arrTemp != null){
				
				for(int j=0; j<arrTemp.size(); j++){
					// Rows whose type id (column 1) equals the first transaction type id count as
					// spend, and every other type counts as income. Column 0 must parse as an int,
					// or parseInt throws.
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
				
				// Net is income minus spend, so 500 in and 200 out gives 300. It is negative when
				// spend is larger.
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
	 * Same totals as the month report, between startDateWeek and endDateWeek. Only the week button
	 * sets those two fields.
	 */
	public void getListTotalTransactionWeek(){
		
		array = new ArrayList<ReportTransaction>();
		ListView list = (ListView) findViewById(R.id.list_report);
		
		String startWeek = startDateWeek;
		String endWeek = endDateWeek;
		String Id_Account = common.getId_Account();
		ArrayList<String> arrIdCur = mDB.getAllIdTypeCurrency();
		ArrayList<String> arrTypeCur = mDB.getAllTypeCurrency();
		ArrayList<String> arrIdTranType = mDB.getAllIdTypeTransaction();
		for (int i=0; i< arrIdCur.size(); i++){
			String IdCurrTemp = arrIdCur.get(i).toString();
			ArrayList<String> arrSumSpend = new ArrayList<String>();
			ArrayList<String> arrSumIncome = new ArrayList<String>();
			ArrayList<ArrayList<String>> arrTemp = mDB.getReportWeekOfUser(startWeek, endWeek, IdCurrTemp, Id_Account);
			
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
	 * Same totals for the single date held by common. Runs when the screen opens and on the day
	 * button.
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
	 * Zero-pads to two digits for the date strings, so 7 gives "07" and 12 stays "12".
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
