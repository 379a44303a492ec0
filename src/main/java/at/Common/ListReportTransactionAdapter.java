/*
 * Adapts a list of ReportTransaction values to report rows. getView reuses a recycled
 * CustomViewReport or makes one, then writes the currency name, fixed labels and the three total
 * strings, and colours the name by currency. The list given to the constructor is both handed to
 * ArrayAdapter and kept in array, and getView reads its rows from array.
 */
package at.Common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListReportTransactionAdapter extends ArrayAdapter<ReportTransaction>{
	Common common= new Common();
	Context context;
    int resource;
    ArrayList<ReportTransaction> array = new ArrayList<ReportTransaction>();
   
    public ListReportTransactionAdapter(Context context, int textViewResourceId, ArrayList<ReportTransaction> objects) {
     super(context, textViewResourceId, objects);
     this.context = context;
     this.resource = textViewResourceId;
     this.array = objects;
    }
    
    public View getView(int position, View convertView, ViewGroup parent){
    	View ReportTransactionView = convertView; 
    	// convertView is a view this adapter returned earlier, so the casts to CustomViewReport
    	// below hold. A new view is built only when none is offered.
    	if (ReportTransactionView == null){
    		ReportTransactionView = new CustomViewReport(getContext()); 
    	}
    	
    	ReportTransaction reportTransaction = array.get(position);
    	// A null entry returns the view without writing any text.
    	if (reportTransaction != null){
    		TextView nameTypeCur_RP=((CustomViewReport) ReportTransactionView).nameTypeCur_RP;
    		TextView totalIncome_RP1=((CustomViewReport) ReportTransactionView).totalIncome_RP1;
    		TextView totalIncome_RP2=((CustomViewReport) ReportTransactionView).totalIncome_RP2;
    		TextView totalSpend_RP1=((CustomViewReport) ReportTransactionView).totalSpend_RP1;
    		TextView totalSpend_RP2=((CustomViewReport) ReportTransactionView).totalSpend_RP2;
    		TextView totalTransaction_RP1=((CustomViewReport) ReportTransactionView).totalTransaction_RP1;
    		TextView totalTransaction_RP2=((CustomViewReport) ReportTransactionView).totalTransaction_RP2;
     
    		nameTypeCur_RP.setText(reportTransaction.getNameTypeCur_RP());
    		totalIncome_RP1.setText("Total income:");
    		totalIncome_RP2.setText(reportTransaction.getTotalIncome2_RP());
    		    totalSpend_RP1.setText("Total spend:");
    		    totalSpend_RP2.setText(reportTransaction.getTotalSpend2_RP());
    		    totalTransaction_RP1.setText("Total Balance:");
    		    totalTransaction_RP2.setText(reportTransaction.getTotalTransaction2_RP());
    		    totalTransaction_RP2.setTextColor(Color.BLUE);
    		    
    		    // Exact, case-sensitive match: "USD" is red, "VND" is green, and any other name,
    		    // such as "usd" or "EUR", is magenta. The name must not be null, since compareTo
    		    // is called on it.
    		    if(reportTransaction.getNameTypeCur_RP().compareTo("USD")==0){
    		    	nameTypeCur_RP.setTextColor(Color.RED);
    		    }else if(reportTransaction.getNameTypeCur_RP().compareTo("VND")==0){
    		    	nameTypeCur_RP.setTextColor(Color.GREEN);
    		    }else
    		    	nameTypeCur_RP.setTextColor(Color.MAGENTA);
    	}
    	return ReportTransactionView;
    }
}
