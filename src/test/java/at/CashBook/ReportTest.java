/*
 * Robolectric tests for the report screen's totals per currency, over a day, a week or a month.
 * Rows go straight into the database for a signed-in account. A date is picked on the day book
 * before the report opens from its menu, and that picked date sets the period the report covers.
 */
package at.CashBook;

import static at.CashBook.App.*;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import at.Common.Common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
	private final CashBookProvider db = new CashBookProvider(RuntimeEnvironment.getApplication());
	private final Common common = new Common();

	/**
	 * Runs before each test, so every test has a seeded database and a signed-in account to attach
	 * rows to.
	 */
	@Before
	public void signIn() throws Exception {
		signedIn("bob");
	}

	/**
	 * Only the date, amount, currency id and type id matter to the report, so the description and
	 * time are fixed.
	 */
	private void add(String date, String amount, String currency, String type) {
		db.createTransaction(common.getId_Account(), amount, "x", currency, date, "09:05", type);
	}

	/** Picks the date (yyyy-MM-dd) on the day book and opens the report from there. */
	private static Report report(String date) {
		// The picker month is zero-based, so one is taken off the month part of the date.
		String[] d = date.split("-");
		BookingCash book = open(BookingCash.class);
		click(book, R.id.btnDate_BookingCash);
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(Integer.parseInt(d[0]),
				Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
		answer(DialogInterface.BUTTON_POSITIVE);
		click(book, R.id.btnReport_mn);
		return next(book, Report.class);
	}

	/** Currency, income, spend and balance of each row shown. */
	private static List<String> rows(Report report) {
		ListView list = (ListView) report.findViewById(R.id.list_report);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			String text = "";
			for (int id : new int[] { R.id.tvtTypeCurr_Report, R.id.tvtTotalIncome2_Report,
					R.id.tvtTotalSpend2_Report, R.id.tvtTotalTransaction2_Report }) {
				text += (text.isEmpty() ? "" : " / ") + ((TextView) row.findViewById(id)).getText();
			}
			rows.add(text);
		}
		return rows;
	}

	@Test
	public void dayTotalsPerCurrencyOfTheChosenDate() {
		// EUR has no rows and must not be listed, and the row on the next day must be left out of
		// the day totals.
		db.createCurrency("EUR");
		add("2026-05-02", "500", "1", "2");
		add("2026-05-02", "200", "1", "1");
		add("2026-05-02", "1000", "2", "2");
		add("2026-05-03", "70", "1", "2");
		Report report = report("2026-05-02");
		// The report label reads month / day / year, unlike the day book's day / month / year.
		assertEquals("05 / 02 / 2026", text(report, R.id.TextSetDate_Rp));
		assertEquals(Arrays.asList("USD / 500 / 200 / 300", "VND / 1000 / 0 / 1000"), rows(report));
		// Switching to week and back to day must give the day totals again.
		click(report, R.id.btnRP_Week);
		click(report, R.id.btnRP_day);
		assertEquals(Arrays.asList("USD / 500 / 200 / 300", "VND / 1000 / 0 / 1000"), rows(report));
	}

	@Test
	public void weekCountsMondayToSundayOfTheChosenDate() {
		// A mid-week date covers Monday to Sunday only: the rows on the Sunday before (1) and the
		// Monday after (1000) drop out, leaving income 10, spend 100 and balance -90.
		add("2026-12-13", "1", "1", "2");
		add("2026-12-14", "10", "1", "2");
		add("2026-12-20", "100", "1", "1");
		add("2026-12-21", "1000", "1", "2");
		Report report = report("2026-12-17");
		click(report, R.id.btnRP_Week);
		assertEquals(Arrays.asList("USD / 10 / 100 / -90"), rows(report));
	}

	@Test
	public void weekBounds() {
		// Each case holds the picked date, the label, then the start and end in yyyy-MM-dd.
		// Together they cover a Sunday, weeks crossing a month end and a year end, and a week
		// holding a leap-year February 29.
		String[][] cases = {
				{ "2026-12-17", "12/14/2026 - 12/20/2026", "2026-12-14", "2026-12-20" },
				{ "2026-12-20", "12/14/2026 - 12/20/2026", "2026-12-14", "2026-12-20" },
				{ "2026-05-02", "04/27/2026 - 05/03/2026", "2026-04-27", "2026-05-03" },
				{ "2026-05-31", "05/25/2026 - 05/31/2026", "2026-05-25", "2026-05-31" },
				{ "2026-12-01", "11/30/2026 - 12/06/2026", "2026-11-30", "2026-12-06" },
				{ "2027-01-01", "12/28/2026 - 01/03/2027", "2026-12-28", "2027-01-03" },
				{ "2028-03-01", "02/28/2028 - 03/05/2028", "2028-02-28", "2028-03-05" } };
		for (String[] c : cases) {
			Report report = report(c[0]);
			click(report, R.id.btnRP_Week);
			// The picked date is used as the failure message, so a failing assert names its case.
			assertEquals(c[0], c[1], text(report, R.id.TextSetDate_Rp));
			assertEquals(c[0], Arrays.asList(c[2], c[3]), Arrays.asList(report.startDateWeek, report.endDateWeek));
		}
	}

	@Test
	public void monthCountsThisMonthOnly() {
		String today = common.getDate_TransacSend();
		String[] d = today.split("-");
		// Day 1 of the current month minus one day gives the last day of the previous month, which
		// %tF formats as yyyy-MM-dd.
		Calendar lastMonth = Calendar.getInstance();
		lastMonth.set(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, 1);
		lastMonth.add(Calendar.DAY_OF_MONTH, -1);
		add(String.format("%tF", lastMonth), "1", "1", "2");
		// The first of the month counts and the day before it does not; if today is the first,
		// both rows fall on that same date and the totals are still 20 and 300.
		add(d[0] + "-" + d[1] + "-01", "20", "1", "2");
		add(today, "300", "1", "1");
		Report report = report(today);
		click(report, R.id.btnRP_Month);
		assertEquals(Arrays.asList("USD / 20 / 300 / -280"), rows(report));
	}
}
