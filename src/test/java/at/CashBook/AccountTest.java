/*
 * Robolectric tests for startup, account creation and sign-in. They drive the screens through the
 * App helpers and check three things: the message of the latest dialog, what CashBookProvider
 * reads back from the database, and which activity the screen started next. Splash seeding is
 * checked first, because sign-in and the other screens rely on the seeded currency and transaction
 * type lists.
 */
package at.CashBook;

import static at.CashBook.App.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;

import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * A provider over the test application, used only to read back what the screens wrote, or to
	 * check seeded lists.
	 */
	private final CashBookProvider db = new CashBookProvider(RuntimeEnvironment.getApplication());

	@Test
	public void startSeedsOnceAndOpensSignIn() throws Exception {
		// The splash work runs on its own thread, so an exception there would not fail this test;
		// the default handler is swapped to capture it into this array, which the lambda can write
		// to because the array reference itself stays final.
		final Throwable[] uncaught = new Throwable[1];
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
		Intent next = splash();
		// The earlier handler is restored before any assertion, so a failing assert cannot leave
		// the capturing handler installed.
		Thread.setDefaultUncaughtExceptionHandler(before);
		assertNull(uncaught[0]);
		assertEquals(CashBook.class.getName(), next.getComponent().getClassName());
		// A second run must not seed again: each list below still holds exactly its two entries,
		// with no duplicates.
		splash();
		assertEquals(Arrays.asList("USD", "VND"), db.getAllTypeCurrency());
		assertEquals(Arrays.asList("Spend", "Income"), db.getAllTypeTransaction());
	}

	@Test
	public void createAccountStoresUserAndReturnsToSignIn() {
		CreateNewAcc create = createAccount("bob", "pw");
		assertEquals("Create new account successfully!", message());
		// The stored password for "bob" is not the plain "pw": it must be 32 lowercase hex digits,
		// a colon, then 64 hex digits.
		assertTrue(db.getUserExist("bob").matches("[0-9a-f]{32}:[0-9a-f]{64}"));
		// The create screen only starts sign-in after OK is pressed on its success dialog.
		answer(DialogInterface.BUTTON_POSITIVE);
		next(create, CashBook.class);
	}

	@Test
	public void createAccountRefusesMissingFieldAndExistingName() {
		createAccount("bob", "pw");
		// A fresh screen with the phone field left empty, so the first click trips the all-fields
		// check rather than the name check.
		CreateNewAcc create = open(CreateNewAcc.class);
		type(create, R.id.edtUserName_CreateAcc, "ann");
		type(create, R.id.edtPassWord_CreateAcc, "pw");
		type(create, R.id.edtAccountName_CreateAcc, "Cash");
		click(create, R.id.btnCreate_fCreateAcc);
		assertEquals("Please input all information!", message());
		// Now every field is filled, but the name was taken at the top of the test, so only the
		// duplicate check can refuse it.
		type(create, R.id.edtUserName_CreateAcc, "bob");
		type(create, R.id.edtPhone_CreateAcc, "0123");
		click(create, R.id.btnCreate_fCreateAcc);
		assertEquals("Account did exist!", message());
		// getUserExist gives an empty string for a name with no row, which shows "ann" was never
		// stored.
		assertEquals("", db.getUserExist("ann"));
		click(create, R.id.btnCancel_fCreateAcc);
		next(create, CashBook.class);
	}

	@Test
	public void signInWithNameAsCreatedOpensDayBook() throws Exception {
		splash();
		createAccount("Alice", "pw");
		next(login("Alice", "pw"), BookingCash.class);
		// The row inserted here holds the plain password text, not the shape the create screen
		// writes, and sign-in must still accept it.
		SQLiteDatabase raw = RuntimeEnvironment.getApplication().openOrCreateDatabase("Database_Demo", 0, null);
		raw.execSQL("insert into users (username, password) values (?, ?)", new Object[] { "old", "pw" });
		raw.close();
		next(login("old", "pw"), BookingCash.class);
	}

	@Test
	public void signInRefusals() {
		createAccount("bob", "pw");
		// Each case fails exactly one check, so the messages also show the order of the checks:
		// empty name, then empty password, then unknown name, then wrong password.
		CashBook login = login("", "pw");
		assertEquals("Please input user name!", message());
		login = login("bob", "");
		assertEquals("Please input Password!", message());
		login = login("carl", "pw");
		assertEquals("Sign in failed. Account doesn't exist!", message());
		login = login("bob", "wrong");
		assertEquals("Sign in failed. Wrong user name or password!", message());
		// No refusal may start the day book.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void savedUserIsFilledInOnNextStart() throws Exception {
		signedIn("bob");
		// While the save box is unticked, log.txt holds "0"; it is checked again after unticking.
		assertEquals("0", log());
		CashBook login = open(CashBook.class);
		assertEquals("", text(login, R.id.edtUserName_Login));
		// Ticking the box before sign-in is what makes the next sign-in screen come up with the
		// name, password and box filled in.
		click(login, R.id.checkBox_saveUser);
		type(login, R.id.edtUserName_Login, "bob");
		type(login, R.id.edtPassName_Login, "pw");
		click(login, R.id.btnLogin_fLogin);
		CashBook again = open(CashBook.class);
		assertEquals("bob", text(again, R.id.edtUserName_Login));
		assertEquals("pw", text(again, R.id.edtPassName_Login));
		assertTrue(((CheckBox) again.findViewById(R.id.checkBox_saveUser)).isChecked());
		// Unticking and signing in again puts log.txt back to "0".
		click(again, R.id.checkBox_saveUser);
		click(again, R.id.btnLogin_fLogin);
		assertEquals("0", log());
	}

	/**
	 * Reads the whole of log.txt from the app's internal files directory as text in the platform
	 * charset.
	 */
	private static String log() throws Exception {
		return new String(Files.readAllBytes(RuntimeEnvironment.getApplication().getFileStreamPath("log.txt").toPath()));
	}
}
