/*
 * Adapts Transaction objects to CustomViewGroup rows. getView reuses or builds a row, copies the
 * time, comment, amount and currency texts into it, and colours the amount and currency by the
 * transaction's type.
 */
package at.Common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListTransactionAdapter extends ArrayAdapter<Transaction>{
	Common common= new Common();
	Context context;
    int resource;
    ArrayList<Transaction> array = new ArrayList<Transaction>();
   
    public ListTransactionAdapter(Context context, int textViewResourceId, ArrayList<Transaction> objects) {
     super(context, textViewResourceId, objects);
     this.context = context;
     this.resource = textViewResourceId;
     this.array = objects;
    }
    
    public View getView(int position, View convertView, ViewGroup parent){
    	View TransactionView = convertView; 
    	// Only views this adapter made come back as convertView, so the casts to CustomViewGroup
    	// below hold.
    	if (TransactionView == null){
    		TransactionView = new CustomViewGroup(getContext()); 
    	}
    	
    	Transaction transaction = array.get(position);
    	if (transaction != null){
    		TextView timeTransaction=((CustomViewGroup) TransactionView).timeTransaction;
    		TextView commentTransaction=((CustomViewGroup) TransactionView).commentTransaction;
    		TextView amountTransaction=((CustomViewGroup) TransactionView).amountTransaction;
    		TextView typeCurTransaction=((CustomViewGroup) TransactionView).typeCurTransaction;
     
    		timeTransaction.setText(transaction.getTimeContent());
    		commentTransaction.setText(transaction.getCommentContent());
    		amountTransaction.setText(transaction.getAmountContent());
    		typeCurTransaction.setText(transaction.getTypeCurContent());
    		
    		// Type "1" colours both texts red, and every other value, such as "2", colours them
    		// green. The type must be non-null, since compareTo is called on it.
    		if(transaction.getTypeTransaction().compareTo("1")==0){
    			typeCurTransaction.setTextColor(Color.RED);
    			amountTransaction.setTextColor(Color.RED);
    		}else{
    			typeCurTransaction.setTextColor(Color.GREEN);
    			amountTransaction.setTextColor(Color.GREEN);
    		}
    	}
    	return TransactionView;
    }
}
