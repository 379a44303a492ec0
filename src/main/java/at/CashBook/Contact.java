/*
 * Shows the contact screen: it fills three text views with a symbol and two fixed address lines,
 * then wires up the bottom menu. Each of the three menu buttons starts its target activity and
 * finishes this one, so moving between screens replaces the current activity instead of stacking
 * them.
 */
package at.CashBook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Contact extends Activity {
	Button btnImgToday, btnImgReport, btnImgContact;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);

		TextView copyright=(TextView) findViewById(R.id.a1);
		TextView addressLine1=(TextView) findViewById(R.id.a2);
		TextView addressLine2=(TextView) findViewById(R.id.a3);
		
		char c=0x00A9;
		copyright.setText(Character.toString(c));
		
		// Html.fromHtml renders the sup tag, so that part of the line shows as superscript.
		addressLine1.setText(Html.fromHtml("12<sup>th</sup> Floor, Example Business Park,"));
		
		addressLine2.setText("1 Example Street, Example City");

		btnImgToday = (Button) findViewById(R.id.btnToday_mn);
		btnImgReport = (Button) findViewById(R.id.btnReport_mn);
		btnImgContact = (Button) findViewById(R.id.btnContact_mn);
		// transform to Booking screen 
		View.OnClickListener click3 = new View.OnClickListener() {
			public void onClick(View v) {
				changeScreen_CashBooking();
			}
		};
		btnImgToday.setOnClickListener(click3);
		// transform to Report screen 
		View.OnClickListener click4 = new View.OnClickListener() {
			public void onClick(View v) {
				changeScreen_Report();
			}
		};
		btnImgReport.setOnClickListener(click4);
		// transform to Contact screen
		View.OnClickListener click5 = new View.OnClickListener() {
			public void onClick(View v) {
				changeScreen_Contact();
			}
		};
		btnImgContact.setOnClickListener(click5);

	}

	
	public void changeScreen_CashBooking() {
		Intent intent = new Intent().setClass(this, BookingCash.class);
		this.startActivity(intent);
		this.finish();
	}
	public void changeScreen_Report() {
		Intent intent = new Intent().setClass(this, Report.class);
		this.startActivity(intent);
		this.finish();
	}

	/**
	 * Starts a new Contact and finishes this one, so pressing the Contact button on this screen
	 * reloads it.
	 */
	public void changeScreen_Contact() {
		Intent intent = new Intent().setClass(this, Contact.class);
		this.startActivity(intent);
		this.finish();
	}
	
	

}
