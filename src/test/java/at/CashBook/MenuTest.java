/*
 * Robolectric tests for the contact screen texts and for the three bottom menu buttons, which are
 * checked on every screen that carries them.
 */
package at.CashBook;

import static at.CashBook.App.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import at.Common.Common;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void contactShowsCopyrightAndAddress() {
		Contact contact = open(Contact.class);
		// The three views must show these fixed texts exactly.
		assertEquals("\u00a9", text(contact, R.id.a1));
		assertEquals("12th Floor, Example Business Park,", text(contact, R.id.a2));
		assertEquals("1 Example Street, Example City", text(contact, R.id.a3));
	}

	@Test
	public void bottomMenuOpensDayBookReportAndContactFromEachScreen() throws Exception {
		signedIn("bob");
		Common common = new Common();
		// A transaction is stored and tapped before the loop, so that TransactionDetail, opened
		// below without an intent, has a row to show.
		new CashBookProvider(RuntimeEnvironment.getApplication()).createTransaction(common.getId_Account(), "5",
				"Tea", "1", common.getDate_TransacSend(), "09:05", "1");
		BookingCash book = open(BookingCash.class);
		shadowOf((ListView) book.findViewById(R.id.list_Transaction)).performItemClick(0);
		for (Class<? extends Activity> screen : Arrays.asList(BookingCash.class, NewTransaction.class,
				Custom_currency.class, TransactionDetail.class, Report.class, Contact.class)) {
			// Each button is pressed on a newly opened instance, so that every press is checked
			// against the intent of that press alone.
			Activity from = open(screen);
			click(from, R.id.btnToday_mn);
			next(from, BookingCash.class);
			from = open(screen);
			click(from, R.id.btnReport_mn);
			next(from, Report.class);
			from = open(screen);
			click(from, R.id.btnContact_mn);
			next(from, Contact.class);
		}
	}
}
