/*
 * Shows a splash layout for about a second, or for less if the screen is touched, then opens
 * CashBook. When the currency or transaction-type table is empty it gets default entries, and the
 * screen finishes itself.
 */
package at.CashBook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import java.util.ArrayList;

public class SplashScreen extends Activity {
	protected boolean _active = true;
	/**
	 * The wait limit in milliseconds, counted in steps of 100.
	 */
	protected int _splashTime = 1000;
	CashBookProvider	mDB = new CashBookProvider(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// thread for displaying the SplashScreen
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					// The wait ends once _splashTime is reached or as soon as a touch clears
					// _active; a full wait is ten sleeps.
					while (_active && (waited < _splashTime)) {
						sleep(100);
						if (_active) {
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// Runs whether the wait ends normally or is interrupted, so the next screen is
					// always started; the seeding runs on this background thread after that start.
					finish();
					Intent mainIntent = new Intent(SplashScreen.this,
							CashBook.class);
					startActivity(mainIntent);
					getTableCurrencyAndTransactionType();
					finish();
				}
			}
		};

		splashThread.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		// Only a press clears the flag, and the event is always reported as handled.
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			_active = false;
		}
		return true;
	}
	
	/**
	 * Opens the provider, adds USD and VND only when no currency exists and adds Spend and Income
	 * only when no transaction type exists, then closes it.
	 */
	public void getTableCurrencyAndTransactionType(){
		mDB.open();
		
		ArrayList<String> arrCur = mDB.getAllTypeCurrency();
		if (arrCur.size() == 0){
			mDB.createCurrency("USD");
			mDB.createCurrency("VND");
		}
		
		ArrayList<String> arrTra = mDB.getAllTypeTransaction();
		if (arrTra.size() == 0){
			mDB.createTransactionType("Spend");
			mDB.createTransactionType("Income");
		}
		
		mDB.close();
	}
}
