package at.CashBook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: drives the app's screens as a user would. */
final class App {
	private App() {
	}

	static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Opens the screen that the given one started, checking that it is of the given type. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the latest dialog. */
	static void answer(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the splash screen and waits for its thread to end; returns what it started. */
	static Intent splash() throws InterruptedException {
		SplashScreen splash = open(SplashScreen.class);
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			if (Arrays.toString(t.getValue()).contains(SplashScreen.class.getName())) {
				t.getKey().join(5000);
			}
		}
		return shadowOf(splash).getNextStartedActivity();
	}

	static CreateNewAcc createAccount(String user, String pass) {
		CreateNewAcc create = open(CreateNewAcc.class);
		type(create, R.id.edtUserName_CreateAcc, user);
		type(create, R.id.edtPassWord_CreateAcc, pass);
		type(create, R.id.edtAccountName_CreateAcc, "Cash");
		type(create, R.id.edtPhone_CreateAcc, "0123");
		click(create, R.id.btnCreate_fCreateAcc);
		return create;
	}

	static CashBook login(String user, String pass) {
		CashBook login = open(CashBook.class);
		type(login, R.id.edtUserName_Login, user);
		type(login, R.id.edtPassName_Login, pass);
		click(login, R.id.btnLogin_fLogin);
		return login;
	}

	/** Seeds the tables, creates an account and signs in: returns the day book. */
	static BookingCash signedIn(String user) throws InterruptedException {
		splash();
		createAccount(user, "pw");
		return next(login(user, "pw"), BookingCash.class);
	}
}
