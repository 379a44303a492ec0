/*
 * Robolectric tests for the day book, the new-transaction form and the transaction detail screen.
 * Rows are inserted straight through CashBookProvider, or saved through the forms. The tests then
 * check what the list shows, what the database holds and where each screen goes next. Common
 * supplies the signed-in account id and today's date string, the same values the screens use.
 */
package at.CashBook;

import static at.CashBook.App.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import at.Common.Common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
	/**
	 * Used to insert rows directly and to read back what a screen saved.
	 */
	private final CashBookProvider db = new CashBookProvider(RuntimeEnvironment.getApplication());
	/**
	 * Read after sign-in, for the account id and the date string that transactions are stored
	 * under.
	 */
	private final Common common = new Common();

	/** Time, description, amount and currency of each row the day book shows. */
	private static List<String> rows(BookingCash book) {
		// Each row view is built through the adapter with no recycled view, so every row is
		// inflated and bound exactly as the list would show it.
		ListView list = (ListView) book.findViewById(R.id.list_Transaction);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView amount = (TextView) row.findViewById(R.id.tvtAmount_Transaction);
			// The colour suffix marks spend and income: a red amount gives " red" and any other
			// colour gives " green", as in "12:30 Lunch 200 USD red".
			rows.add(((TextView) row.findViewById(R.id.tvtTime_Transaction)).getText() + " "
					+ ((TextView) row.findViewById(R.id.tvtComment_Transaction)).getText() + " "
					+ amount.getText() + " "
					+ ((TextView) row.findViewById(R.id.tvtTypeCurr_Transaction)).getText()
					+ (amount.getCurrentTextColor() == Color.RED ? " red" : " green"));
		}
		return rows;
	}

	@Test
	public void dayBookListsTheAccountsTransactionsOfTheChosenDate() throws Exception {
		signedIn("bob");
		String today = common.getDate_TransacSend();
		String account = common.getId_Account();
		// The arguments are account, amount, description, currency id, date, time and type id;
		// seed order makes currency 1 USD and 2 VND, and type 1 Spend and 2 Income.
		db.createTransaction(account, "200", "Lunch", "1", today, "12:30", "1");
		db.createTransaction(account, "500", "Salary", "2", today, "09:05", "2");
		// A row of another account and a row on another date must both be left out of today's
		// list.
		db.createTransaction("99", "7", "Other's", "1", today, "10:00", "1");
		db.createTransaction(account, "40", "Books", "1", "2026-05-02", "08:00", "1");
		BookingCash book = open(BookingCash.class);
		// The expected order follows insertion, not time: 12:30 comes before 09:05.
		assertEquals(Arrays.asList("12:30 Lunch 200 USD red", "09:05 Salary 500 VND green"), rows(book));

		click(book, R.id.btnDate_BookingCash);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The picker takes a zero-based month, so 4 is the fifth month, and the label then reads
		// day / month / year with zero padding.
		dialog.updateDate(2026, 4, 2);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("02 / 05 / 2026", text(book, R.id.tvtSetDate_BookingCash));
		assertEquals(Arrays.asList("08:00 Books 40 USD red"), rows(book));

		// Tapping the only row of the picked date must open the detail of that row, not of one
		// from today.
		shadowOf((ListView) book.findViewById(R.id.list_Transaction)).performItemClick(0);
		TransactionDetail detail = next(book, TransactionDetail.class);
		assertEquals("Books", text(detail, R.id.edtComment_TransactionDetails));
	}

	@Test
	public void newTransactionIsStoredForTodayAndTheAccount() throws Exception {
		BookingCash book = signedIn("bob");
		click(book, R.id.btnAdd_BookingCash);
		NewTransaction form = next(book, NewTransaction.class);
		((Spinner) form.findViewById(R.id.spinner_1)).setSelection(1);
		((Spinner) form.findViewById(R.id.spinner_2)).setSelection(1);
		// Lets the spinner selection listeners run before saving, so Income and VND are the chosen
		// values.
		shadowOf(Looper.getMainLooper()).idle();
		type(form, R.id.edtPrice_NewTransaction, "500");
		type(form, R.id.edtComment_NewTransaction, "Salary");
		click(form, R.id.btnSave_NewTransaction);
		assertEquals("Successful!", message());
		// The read-back columns are amount at 0, description at 1, currency id at 2 and type id at
		// 5, here 500, Salary, VND and Income.
		List<String> row = db.getTransactionOfUser(common.getId_Account(), common.getDate_TransacSend()).get(0);
		assertEquals(Arrays.asList("500", "Salary", "2", "2"),
				Arrays.asList(row.get(0), row.get(1), row.get(2), row.get(5)));
		answer(DialogInterface.BUTTON_POSITIVE);
		next(form, BookingCash.class);
	}

	@Test
	public void newTransactionRefusesEmptyFieldsAndKeepsAmountForCurrencies() throws Exception {
		signedIn("bob");
		NewTransaction form = open(NewTransaction.class);
		// An empty amount is refused before the description is checked, even though a description
		// is given.
		type(form, R.id.edtPrice_NewTransaction, "");
		type(form, R.id.edtComment_NewTransaction, "Lunch");
		click(form, R.id.btnSave_NewTransaction);
		assertEquals("Please input amount of money!", message());
		type(form, R.id.edtPrice_NewTransaction, "75");
		type(form, R.id.edtComment_NewTransaction, "");
		click(form, R.id.btnSave_NewTransaction);
		assertEquals("Please input description for transaction!", message());
		// getTransactionOfUser gives null, not an empty list, when the account has no rows that
		// day, so neither refusal stored anything.
		assertNull(db.getTransactionOfUser(common.getId_Account(), common.getDate_TransacSend()));

		// A trip to the currency screen and back must keep the amount typed before leaving.
		click(form, R.id.btnKindMoney);
		Custom_currency currencies = next(form, Custom_currency.class);
		click(currencies, R.id.btnBack_Currency);
		assertEquals("75", text(next(currencies, NewTransaction.class), R.id.edtPrice_NewTransaction));
	}

	/**
	 * Stores one row for today at a fixed time and opens it from the day book; tapping row 0 only
	 * picks this row because the account has no other rows that day.
	 */
	private TransactionDetail openDetail(String amount, String comment, String currency, String type) {
		db.createTransaction(common.getId_Account(), amount, comment, currency, common.getDate_TransacSend(), "09:05", type);
		BookingCash book = open(BookingCash.class);
		shadowOf((ListView) book.findViewById(R.id.list_Transaction)).performItemClick(0);
		return next(book, TransactionDetail.class);
	}

	/**
	 * Reads the label of the item a detail spinner is showing.
	 */
	private static String selected(TransactionDetail detail, int spinner) {
		return ((Spinner) detail.findViewById(spinner)).getSelectedItem().toString();
	}

	@Test
	public void detailsShowTheTransactionAndSaveTheChange() throws Exception {
		signedIn("bob");
		TransactionDetail detail = openDetail("500", "Salary", "2", "2");
		assertEquals("500", text(detail, R.id.edtPrice_TransactionDetails));
		assertEquals("Salary", text(detail, R.id.edtComment_TransactionDetails));
		// Type id 2 must show Income, and currency id 2 must show VND.
		assertEquals("Income", selected(detail, R.id.spinner_1TranDetails));
		assertEquals("VND", selected(detail, R.id.spinner_2TranDetails));
		type(detail, R.id.edtPrice_TransactionDetails, "600");
		click(detail, R.id.btnSave_TransactionDetails);
		List<String> row = db.getTransactionOfUser(common.getId_Account(), common.getDate_TransacSend()).get(0);
		assertEquals(Arrays.asList("600", "Salary", "2", "2"),
				Arrays.asList(row.get(0), row.get(1), row.get(2), row.get(5)));
		assertEquals("Successful!", message());
		answer(DialogInterface.BUTTON_POSITIVE);
		next(detail, BookingCash.class);
	}

	@Test
	public void detailsKeepTheCurrencyAfterAnotherIsDeleted() throws Exception {
		signedIn("bob");
		// After EUR is added and USD (id 1) deleted, the currency list reads VND, EUR. Choosing
		// the spinner item by id minus one would land on EUR, so the VND shown and the currency id
		// 2 kept after saving prove the choice goes by id.
		db.createCurrency("EUR");
		db.deleteAItemCurrency("1");
		TransactionDetail detail = openDetail("500", "Salary", "2", "1");
		assertEquals("VND", selected(detail, R.id.spinner_2TranDetails));
		click(detail, R.id.btnSave_TransactionDetails);
		assertEquals("2", db.getTransactionOfUser(common.getId_Account(), common.getDate_TransacSend()).get(0).get(2));
	}

	@Test
	public void detailsRefuseEmptyDescriptionAndStay() throws Exception {
		signedIn("bob");
		TransactionDetail detail = openDetail("500", "Salary", "2", "2");
		// Only the description is blanked; the refusal must keep the screen open and leave the
		// stored row unchanged.
		type(detail, R.id.edtComment_TransactionDetails, "");
		click(detail, R.id.btnSave_TransactionDetails);
		assertEquals("Please input desription for transaction!", message());
		assertNull(shadowOf(detail).getNextStartedActivity());
		assertFalse(detail.isFinishing());
		assertEquals("Salary", db.getTransactionOfUser(common.getId_Account(), common.getDate_TransacSend()).get(0).get(1));
	}

	@Test
	public void detailsDeleteRemovesTheTransaction() throws Exception {
		signedIn("bob");
		TransactionDetail detail = openDetail("500", "Salary", "2", "2");
		// Delete asks first; the row is gone only after OK, and a second OK on the success dialog
		// returns to the day book.
		click(detail, R.id.btnDelete_TransactionDetails);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertNull(db.getTransactionOfUser(common.getId_Account(), common.getDate_TransacSend()));
		assertEquals("Successful!", message());
		answer(DialogInterface.BUTTON_POSITIVE);
		next(detail, BookingCash.class);
	}
}
