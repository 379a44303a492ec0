/*
 * Collects a username, password, account name and phone for a new user and saves them through
 * CashBookProvider. The Create button trims all four fields and rejects the form if any is empty
 * or if getUserExist already finds the name. Otherwise it opens the provider, inserts the user and
 * closes it again. The Back and Cancel buttons share one listener that returns to the login
 * screen.
 */
package at.CashBook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class CreateNewAcc extends Activity {
	CashBookProvider mDB;
	Button btnBack, btnCreate, btnCancel;
	EditText edtUser, edtPass, edtAccName, edtPhone;
	String User, Pass, AccName, Phone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_new_acc);

		mDB = new CashBookProvider(this);

		btnBack = (Button) findViewById(R.id.btnBack_CreateAcc);
		btnCreate = (Button) findViewById(R.id.btnCreate_fCreateAcc);
		btnCancel = (Button) findViewById(R.id.btnCancel_fCreateAcc);

		edtUser = (EditText) findViewById(R.id.edtUserName_CreateAcc);
		edtPass = (EditText) findViewById(R.id.edtPassWord_CreateAcc);
		edtAccName = (EditText) findViewById(R.id.edtAccountName_CreateAcc);
		edtPhone = (EditText) findViewById(R.id.edtPhone_CreateAcc);

		View.OnClickListener click1 = new View.OnClickListener() {
			public void onClick(View v) {
				User = edtUser.getText().toString().trim();
				Pass = edtPass.getText().toString().trim();
				AccName = edtAccName.getText().toString().trim();
				Phone = edtPhone.getText().toString().trim();
				// Runs before the empty-field check; a non-empty result means a user row with this
				// name already exists.
				String temp_username = mDB.getUserExist(User);
				if ((User.compareTo("") == 0) || (Pass.compareTo("") == 0)
						|| (AccName.compareTo("") == 0)
						|| (Phone.compareTo("") == 0)) {
					showMessageFalse("Please input all information!");
				} else {
					if (temp_username.compareTo("") != 0) {
						showMessageFalse("Account did exist!");
					} else {
						// createUser writes through mDB directly, so open() has to come first.
						mDB.open();
						mDB.createUser(User,Pass,AccName,Phone);
						showMessageOK("Create new account successfully!");
						// builder.show() returns at once, so the provider is closed before the
						// user presses Ok.
						mDB.close();
					}
				}
			}
		};
		btnCreate.setOnClickListener(click1);

		View.OnClickListener click2 = new View.OnClickListener() {
			public void onClick(View v) {
				changeScreen_Login();
			}
		};
		btnBack.setOnClickListener(click2);
		btnCancel.setOnClickListener(click2);

	}

	public void changeScreen_Login() {
		Intent intent = new Intent().setClass(this, CashBook.class);
		this.startActivity(intent);
		this.finish();
	}

	/**
	 * The dialog cannot be cancelled, so it stays until Ok is pressed, which then leaves for the
	 * login screen.
	 */
	private void showMessageOK(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message).setTitle("").setCancelable(false)
				.setIcon(R.drawable.check_ok)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						changeScreen_Login();
					}
				});
		builder.show();
	}

	/**
	 * Ok only dismisses the dialog, which keeps the entered values on screen so the user can
	 * correct them.
	 */
	private void showMessageFalse(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message).setTitle("").setCancelable(false)
				.setIcon(R.drawable.check_false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		builder.show();
	}
}
