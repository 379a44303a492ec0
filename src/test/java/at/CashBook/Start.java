package at.CashBook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host here (README: "Start the app"): Robolectric stands in for the device. It starts
 * the manifest's launcher activity as Android does, lets the splash end, opens the screen it asks
 * for and prints that screen's views.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		Intent next;
		while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
			Thread.sleep(100);
		}
		Activity screen = open(next);
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	private static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
			System.out.println("  " + view.getClass().getSimpleName() + " " + name + ": "
					+ (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
