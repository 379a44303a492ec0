/*
 * Robolectric tests for the currency screen: adding, renaming through a dialog, and deleting with
 * a confirmation. Each test runs the splash first, so the list starts as USD then VND. Results are
 * checked both in the dialog messages and in CashBookProvider's list.
 */
package at.CashBook;

import static at.CashBook.App.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CurrencyTest {
	private final CashBookProvider db = new CashBookProvider(RuntimeEnvironment.getApplication());

	/**
	 * The splash seeds USD and VND before the screen opens, so every test starts from those two
	 * entries.
	 */
	private Custom_currency open() throws InterruptedException {
		splash();
		return App.open(Custom_currency.class);
	}

	/**
	 * Selects a row the way a tap does; rename and delete then act on that row.
	 */
	private static void tap(Custom_currency screen, int row) {
		shadowOf((ListView) screen.findViewById(R.id.list_Currency)).performItemClick(row);
	}

	@Test
	public void addStoresNameUpperCased() throws Exception {
		Custom_currency screen = open();
		// Lowercase input is stored uppercased, and the on-screen list grows to three rows.
		type(screen, R.id.tvtItemText_Currency, "eur");
		click(screen, R.id.AddBtn);
		assertEquals("Successful!", message());
		assertEquals(Arrays.asList("USD", "VND", "EUR"), db.getAllTypeCurrency());
		assertEquals(3, ((ListView) screen.findViewById(R.id.list_Currency)).getAdapter().getCount());
	}

	@Test
	public void addRefusesDuplicateAndBlank() throws Exception {
		Custom_currency screen = open();
		// Padding and case are ignored when checking for duplicates, so " usd " matches the seeded
		// USD.
		type(screen, R.id.tvtItemText_Currency, " usd ");
		click(screen, R.id.AddBtn);
		assertEquals("This type of currency already exists!", message());
		// Input made only of spaces counts as empty.
		type(screen, R.id.tvtItemText_Currency, "  ");
		click(screen, R.id.AddBtn);
		assertEquals("Please input type of currency!", message());
		assertEquals(Arrays.asList("USD", "VND"), db.getAllTypeCurrency());
	}

	private static void rename(Custom_currency screen, String name) {
		click(screen, R.id.UpdateBtn);
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
		answer(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void updateRenamesTappedRowUnlessBlankOrDuplicate() throws Exception {
		Custom_currency screen = open();
		tap(screen, 1);
		// Tapping a row copies its name into the input field.
		assertEquals("VND", text(screen, R.id.tvtItemText_Currency));
		rename(screen, "  ");
		assertEquals("Please input type of currency!", message());
		rename(screen, "usd");
		assertEquals("This type of currency already exists!", message());
		// Blank and duplicate names change nothing; " eur " is trimmed and uppercased and replaces
		// VND in place.
		rename(screen, " eur ");
		assertEquals(Arrays.asList("USD", "EUR"), db.getAllTypeCurrency());
	}

	@Test
	public void deleteRemovesOnlyAfterOk() throws Exception {
		Custom_currency screen = open();
		tap(screen, 0);
		click(screen, R.id.ClearBtn);
		// Cancel must keep the list unchanged; only OK removes the tapped row, USD here.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("USD", "VND"), db.getAllTypeCurrency());
		click(screen, R.id.ClearBtn);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("VND"), db.getAllTypeCurrency());
		assertEquals("Successful!", message());
	}
}
