/*
 * Builds one transaction list row. The constructor inflates the row layout into this LinearLayout
 * and keeps its four text views in public fields, which ListTransactionAdapter fills for each
 * position.
 */
package at.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.CashBook.R;

public class CustomViewGroup extends LinearLayout{
	public TextView timeTransaction;
	public TextView commentTransaction;
	public TextView amountTransaction;
	public TextView typeCurTransaction;
			public CustomViewGroup(Context context) {
				super(context);
				
				LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// attachToRoot true makes the inflated views children of this view, which is why
				// the findViewById calls below find them.
				inflater.inflate(R.layout.list_item_transaction, this, true);
				
				timeTransaction= (TextView) findViewById(R.id.tvtTime_Transaction);
				commentTransaction= (TextView) findViewById(R.id.tvtComment_Transaction);
				amountTransaction= (TextView) findViewById(R.id.tvtAmount_Transaction);
				typeCurTransaction= (TextView) findViewById(R.id.tvtTypeCurr_Transaction);
			}
		}
