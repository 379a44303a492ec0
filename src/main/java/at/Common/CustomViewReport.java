/*
 * Builds one report list row the same way. The row layout is inflated into this LinearLayout, and
 * its seven text views are kept in public fields for ListReportTransactionAdapter to fill.
 */
package at.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.CashBook.R;

/**
 * Package-private, so only code in at.Common can create it, as ListReportTransactionAdapter does.
 */
class CustomViewReport extends LinearLayout{
	public TextView nameTypeCur_RP;
	public TextView totalIncome_RP1;
	public TextView totalIncome_RP2;
	public TextView totalSpend_RP1;
	public TextView totalSpend_RP2;
	public TextView totalTransaction_RP1;
	public TextView totalTransaction_RP2;
			public CustomViewReport(Context context) {
				super(context);
				
				LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Must run before the lookups below, which search the children this call adds.
				inflater.inflate(R.layout.list_item_report, this, true);
				
				nameTypeCur_RP= (TextView) findViewById(R.id.tvtTypeCurr_Report);
				totalIncome_RP1= (TextView) findViewById(R.id.tvtTotalIncome1_Report);
				totalIncome_RP2= (TextView) findViewById(R.id.tvtTotalIncome2_Report);
				totalSpend_RP1= (TextView) findViewById(R.id.tvtTotalSpend1_Report);
				totalSpend_RP2= (TextView) findViewById(R.id.tvtTotalSpend2_Report);
				totalTransaction_RP1= (TextView) findViewById(R.id.tvtTotalTransaction1_Report);
				totalTransaction_RP2= (TextView) findViewById(R.id.tvtTotalTransaction2_Report);
			}
		}
