/*
 * Stores users, cash transactions, transaction types and currencies in one SQLite database and
 * answers the app's screens with plain strings, lists and cursors. open() builds a single
 * DatabaseHelper on first use and sets mDB to its writable database, and close() closes that
 * helper. Most public methods open, read or write, and close again on their own. createUser,
 * deleteUser and getAllUsers instead expect the caller to have called open() first. The private
 * query helpers return a cursor already on its first row, or null when nothing matches. Passwords
 * are kept as a random salt plus a PBKDF2 hash, and checkPassword also accepts rows that hold the
 * password as typed.
 */
package at.CashBook;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import at.Common.Common;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Activities create this class directly with new and a Context and then call its methods; the
 * ContentProvider overrides near the end return fixed values and take no part in that flow.
 */
public class CashBookProvider extends ContentProvider {
	// field users
	public static final String KEY_ID = "_id";
	public static final String KEY_USERNAME = "username";
	public static final String KEY_PASSWORD = "password";
	public static final String KEY_NAMEACCOUNT = "nameaccount";
	public static final String KEY_PHONE = "phone";
	// field transaction
	public static final String KEY_IDTR = "_idTr";
	public static final String KEY_ACCOUNT_ID = "account_id";
	public static final String KEY_AMOUNT = "amount";
	public static final String KEY_COMMENT = "comment";
	public static final String KEY_CURRENCY_ID = "currency_id";
	public static final String KEY_DATE = "dateTr";
	public static final String KEY_TIME = "time";
	public static final String KEY_TRANSACTION_TYPE_ID = "transaction_type_id";
	// field transaction type
	public static final String KEY_IDTRT = "_idTrT";
	public static final String KEY_NAME_TRANSACTION_TYPE = "name_transaction_type";
	// field currency
	public static final String KEY_IDC = "_idC";
	public static final String KEY_NAME_CURRENCY = "name_currency";
	// Declare of tables
	private static final String TABLE_USERS = "users";
	private static final String TABLE_TRANSACTION = "CashBookTransaction";
	private static final String TABLE_TRANSACTION_TYPE = "transactionType";
	private static final String TABLE_CURRENCY = "currency";
	// DatabaseHelpers
	private DatabaseHelper mDbHelper;
	/**
	 * Set by open() and used by every query and write; it stays null until open() has run once,
	 * which is why createUser, deleteUser and getAllUsers need open() to have been called before
	 * them.
	 */
	private SQLiteDatabase mDB;
	// Creates
	private static final String CTABLE_USERS = "create table users (_id integer primary key autoincrement, "
			+ "username text,password text,nameaccount text,"
			+ "phone text);";
	/**
	 * Apart from the key and dateTr, every column is text, so amounts and the ids that point at
	 * the other tables are stored and returned as strings.
	 */
	private static final String CTABLE_TRANSACTION = "create table CashBookTransaction (_idTr integer primary key autoincrement,"
			+ "account_id text,amount text,comment text,currency_id text,dateTr datetime,time text,transaction_type_id text);";
	private static final String CTABLE_TRANSACTION_TYPE = "create table transactionType (_idTrT integer primary key autoincrement, "
			+ "name_transaction_type text);";
	private static final String CTABLE_CURRENCY = "create table currency (_idC integer primary key autoincrement, "
			+ "name_currency text);";
	// others
	private static final int DATABASE_VERSION = 2;
	private static final String DATABASE_NAME = "Database_Demo";
	/**
	 * Context given to the constructor and handed on to DatabaseHelper when open() first builds
	 * it.
	 */
	private final Context mContext;

	/**
	 * SQLiteOpenHelper calls onCreate when no database file named DATABASE_NAME exists yet, and
	 * onUpgrade when the file's stored version is lower than DATABASE_VERSION.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CTABLE_USERS);
			db.execSQL(CTABLE_TRANSACTION);
			db.execSQL(CTABLE_TRANSACTION_TYPE);
			db.execSQL(CTABLE_CURRENCY);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_USERS);
			onCreate(db);
		}
	}

	/**
	 * Only stores the context; no database file is touched until open() is called.
	 */
	public CashBookProvider(Context ctx) {
		this.mContext = ctx;
	}

	public CashBookProvider open() {
		// one helper for the provider's life: a nested open() reuses it, close() closes it
		if (mDbHelper == null)
			mDbHelper = new DatabaseHelper(mContext, DATABASE_NAME, null,
					DATABASE_VERSION);
		// getWritableDatabase creates or upgrades the file on first use, so the first open() may
		// run onCreate or onUpgrade.
		mDB = mDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closes the helper and with it the database that mDB refers to; mDB keeps its reference, so
	 * the next read or write must go through open() again.
	 */
	public void close() {
		mDbHelper.close();
	}
	/**
	 * Receives the account id in getUserLogin; each provider object makes its own instance.
	 */
	Common common = new Common();
	/**
	 * Inserts one user row and returns its new _id, or -1 if the insert fails; it uses mDB
	 * directly, so open() must have been called. The password is not stored as given: a fresh
	 * 128-bit random number is formatted as 32 zero-padded lower-case hex digits (a value of 255
	 * would become 30 zeros followed by ff) and used as the salt for hashPassword.
	 */
	public long createUser(String username, String password, String nameAccount,
			String phone) {

		ContentValues inititalValues = new ContentValues();
		inititalValues.put(KEY_USERNAME, username);
		inititalValues.put(KEY_PASSWORD, hashPassword(password,
				String.format("%032x", new BigInteger(128, new SecureRandom()))));
		inititalValues.put(KEY_NAMEACCOUNT, nameAccount);
		inititalValues.put(KEY_PHONE, phone);
		return mDB.insert(TABLE_USERS, null, inititalValues);
	}

	// a password is stored as its random salt and PBKDF2 hash, in hex: "salt:hash"
	private static String hashPassword(String password, String salt) {
		try {
			// PBKDF2 with HMAC-SHA1 over 100000 iterations yields 256 bits, that is 32 bytes; the
			// salt goes in as the bytes of its hex text, not as the number it spells.
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
					new PBEKeySpec(password.toCharArray(), salt.getBytes(), 100000, 256)).getEncoded();
			// BigInteger(1, hash) reads the bytes as a positive number, and %064x pads it back to
			// 64 hex digits, so a hash whose first byte is 0 still gives full length; the whole
			// value is 32 + 1 + 64 = 97 characters.
			return salt + ":" + String.format("%064x", new BigInteger(1, hash));
		} catch (GeneralSecurityException e) {
			// Wraps the checked exception so callers need no try block, for example when the
			// algorithm is not available on the device.
			throw new RuntimeException(e);
		}
	}

	// rows stored before passwords were hashed hold the password itself
	public static boolean checkPassword(String password, String stored) {
		// A value in hashed form is exactly 32 hex digits, a colon and 64 hex digits; any other
		// value is compared as plain text.
		if (!stored.matches("[0-9a-f]{32}:[0-9a-f]{64}"))
			return stored.equals(password);
		// The first 32 characters are the salt, so rehashing the input with them reproduces the
		// whole stored string only when the password matches.
		return hashPassword(password, stored.substring(0, 32)).equals(stored);
	}

	/**
	 * Returns true when at least one row with this _id was removed; open() must come first. rowId
	 * is a long, so it goes into the clause as a plain number.
	 */
	public boolean deleteUser(long rowId) {
		return mDB.delete(TABLE_USERS, KEY_ID + "=" + rowId, null) > 0;
	}

	/**
	 * Returns every user with the password value as createUser wrote it; the caller owns the
	 * cursor and must have called open() first.
	 */
	public Cursor getAllUsers() {
		return mDB.query(TABLE_USERS, new String[] { KEY_ID, KEY_USERNAME,KEY_PASSWORD,
				KEY_NAMEACCOUNT, KEY_PHONE }, null, null, null, null, null);
	}

	/**
	 * Collects the currency names in the order the query returns them. On an empty table the
	 * cursor is already after the last row, so the loop is skipped and an empty list comes back.
	 * The provider is closed before returning.
	 */
	public ArrayList<String> getAllTypeCurrency() {

		open();
		Cursor cGetCurrency = mDB.query(TABLE_CURRENCY, new String[] {
				KEY_IDC, KEY_NAME_CURRENCY }, null, null, null, null, null);
		ArrayList<String> arr = new ArrayList<String>();
		cGetCurrency.moveToFirst();
		while (!cGetCurrency.isAfterLast()) {
			int index = cGetCurrency.getColumnIndex(KEY_NAME_CURRENCY);
			String mText = cGetCurrency.getString(index);
			arr.add(mText);
			cGetCurrency.moveToNext();
		}
		cGetCurrency.close();
		this.close();
		return arr;
	}
	
	/**
	 * Runs the same query as getAllTypeCurrency but collects the _idC values as strings, so a
	 * caller can pair position i of both lists with one row.
	 */
	public ArrayList<String> getAllIdTypeCurrency() {

		open();
		Cursor cGetCurrency = mDB.query(TABLE_CURRENCY, new String[] {
				KEY_IDC, KEY_NAME_CURRENCY }, null, null, null, null, null);
		ArrayList<String> arr = new ArrayList<String>();
		cGetCurrency.moveToFirst();
		while (!cGetCurrency.isAfterLast()) {
			int index = cGetCurrency.getColumnIndex(KEY_IDC);
			String mText = cGetCurrency.getString(index);
			arr.add(mText);
			cGetCurrency.moveToNext();
		}
		cGetCurrency.close();
		this.close();
		return arr;
	}

	/**
	 * Looks up a currency by exact name after lower-casing the input, so 'EUR' is searched as
	 * 'eur' and does not find a stored 'EUR'. Returns the name from the first matching row, which
	 * the helper has already moved to, or "" when none matches.
	 */
	public String getFilterCurrency(String name_currency) {
		String temp = name_currency.toLowerCase();
		String[] columnsPass = new String[] { KEY_NAME_CURRENCY };
		Cursor cursor = getFilterCurrencyQuery(KEY_NAME_CURRENCY + " = ?",
				new String[] { temp }, columnsPass);
		if (cursor == null || cursor.getCount() == 0) {
			return "";
		} else {
			return cursor.getString(0);
		}
	}
	/**
	 * The id is bound as an argument; the result is true when any row was removed.
	 */
	public boolean deleteAItemCurrency(String id) {
		open();
		boolean temp = mDB.delete(TABLE_CURRENCY, KEY_IDC + "=?", new String[] { id }) > 0;
		this.close();
		return temp;
	}
	
	/**
	 * Renames the currency with the given _idC; the result is true when at least one row changed
	 * and false when the id matched nothing.
	 */
	public boolean UpdateItemCurrency(String id_Currency,String name_currency) {
		open();
		ContentValues args = new ContentValues();
        args.put(KEY_NAME_CURRENCY,name_currency);		
        int temp = mDB.update(TABLE_CURRENCY, args, KEY_IDC + "=?", new String[] { id_Currency });
        this.close();
		return temp>0;
	}
	
	
	/**
	 * Same pattern as getAllTypeCurrency, for transaction types: names in query order, and an
	 * empty list for an empty table.
	 */
	public ArrayList<String> getAllTypeTransaction() {

		open();
		Cursor cGetStyleTransaction = mDB.query(TABLE_TRANSACTION_TYPE,
				new String[] { KEY_IDTRT, KEY_NAME_TRANSACTION_TYPE }, null,
				null, null, null, null);
		ArrayList<String> arr = new ArrayList<String>();
		cGetStyleTransaction.moveToFirst();
		while (!cGetStyleTransaction.isAfterLast()) {
			int index = cGetStyleTransaction
					.getColumnIndex(KEY_NAME_TRANSACTION_TYPE);
			String mText = cGetStyleTransaction.getString(index);
			arr.add(mText);
			cGetStyleTransaction.moveToNext();
		}
		cGetStyleTransaction.close();
		this.close();
		return arr;
	}
	/**
	 * Collects the _idTrT values from the same query, as strings, in the same form
	 * getAllIdTypeCurrency uses.
	 */
	public ArrayList<String> getAllIdTypeTransaction() {

		open();
		Cursor cGetStyleTransaction = mDB.query(TABLE_TRANSACTION_TYPE,
				new String[] { KEY_IDTRT, KEY_NAME_TRANSACTION_TYPE }, null,
				null, null, null, null);
		ArrayList<String> arr = new ArrayList<String>();
		cGetStyleTransaction.moveToFirst();
		while (!cGetStyleTransaction.isAfterLast()) {
			int index = cGetStyleTransaction
					.getColumnIndex(KEY_IDTRT);
			String mText = cGetStyleTransaction.getString(index);
			arr.add(mText);
			cGetStyleTransaction.moveToNext();
		}
		cGetStyleTransaction.close();
		this.close();
		return arr;
	}
	// returns the user's stored password (see checkPassword) and remembers the account id
	public String getUserLogin(String inputUser) {
		// Column order matters: index 0 is the password and index 1 the _id, and both are read
		// below by position.
		String[] columnsPass = new String[] { KEY_PASSWORD,KEY_ID };
		Cursor cursor = getPassQuery(KEY_USERNAME + " = ?", new String[] { inputUser },
				columnsPass);
		// getPassQuery returns null when no user has that name, so an unknown user yields ""
		// instead of a stored password.
		if (cursor == null) {
			return "";
		} else {
			String id_acc = cursor.getString(1);
			common.setId_Account(id_acc);
			return cursor.getString(0);
		}
	}
	
	/**
	 * Returns the stored password value of the first user with this name, or "" when there is
	 * none; CreateNewAcc treats any non-empty result as an existing account.
	 */
	public String getUserExist(String user) {
		String[] columnsPass = new String[] { KEY_PASSWORD,KEY_ID };
		String filter = KEY_USERNAME + " = ?";
		Cursor cursor = getQueryCondition(TABLE_USERS, filter, new String[] { user },
				columnsPass);
		if (cursor == null) {
			return "";
		} else {
			return cursor.getString(0);
		}
	}

	/**
	 * Returns one list per transaction of this account on this exact dateTr, each holding amount,
	 * comment, currency_id, time, _idTr and transaction_type_id in that order. Both inputs are
	 * lower-cased before binding. When no row matches, the query helper yields null and so does
	 * this method, rather than an empty list.
	 */
	public ArrayList<ArrayList<String>> getTransactionOfUser(String id,
			String date) {
		open();
		String temp = id.toLowerCase();
		String temp1 = date.toLowerCase();
		String[] columnsPass = new String[] { KEY_AMOUNT, KEY_COMMENT,
				KEY_CURRENCY_ID, KEY_TIME, KEY_IDTR, KEY_TRANSACTION_TYPE_ID };
		String filter = KEY_ACCOUNT_ID + " = ?" + " and " + KEY_DATE
				+ " = ?";
		Cursor cursor = getTransactionOfUserQuery(filter,
				new String[] { temp, temp1 }, columnsPass);
		ArrayList<ArrayList<String>> arr = new ArrayList<ArrayList<String>>();

		// to make sure if cursor is not null
		if (cursor != null) {
			cursor.moveToFirst();
			// Looping through all rows
			while (!cursor.isAfterLast()) {
				ArrayList<String> temp_arr = new ArrayList<String>();

				int index1 = cursor.getColumnIndex(KEY_AMOUNT);
				int index2 = cursor.getColumnIndex(KEY_COMMENT);
				int index3 = cursor.getColumnIndex(KEY_CURRENCY_ID);
				int index4 = cursor.getColumnIndex(KEY_TIME);
				int index5 = cursor.getColumnIndex(KEY_IDTR);
				int index6 = cursor.getColumnIndex(KEY_TRANSACTION_TYPE_ID);

				String mText1 = cursor.getString(index1);
				String mText2 = cursor.getString(index2);
				String mText3 = cursor.getString(index3);
				String mText4 = cursor.getString(index4);
				String mText5 = cursor.getString(index5);
				String mText6 = cursor.getString(index6);

				temp_arr.add(mText1);
				temp_arr.add(mText2);
				temp_arr.add(mText3);
				temp_arr.add(mText4);
				temp_arr.add(mText5);
				temp_arr.add(mText6);

				arr.add(temp_arr);
				cursor.moveToNext();
			}
			cursor.close();
			this.close();
		} else {
			return null;
		}
		return arr;
	}
	
	/**
	 * Builds the input for a daily report: rows of [amount, transaction_type_id] for one account,
	 * date and currency, or null when nothing matches.
	 */
	public ArrayList<ArrayList<String>> getReportDayOfUser(String account_id,
			String date,String currency) {
		open();
		String account_ID = account_id.toLowerCase();

		String dateTr = date.toLowerCase();
		String[] columnsPass = new String[] { KEY_AMOUNT, KEY_TRANSACTION_TYPE_ID };
		String filter = KEY_ACCOUNT_ID + " = ?" + " and " + KEY_DATE
				+ " = ? and "+KEY_CURRENCY_ID+" = ? ";
		Cursor cursor = getTransactionOfUserQuery(filter,
				new String[] { account_ID, dateTr, currency }, columnsPass);
		ArrayList<ArrayList<String>> arr = new ArrayList<ArrayList<String>>();

		// to make sure if cursor is not null
		if (cursor != null) {
			cursor.moveToFirst();
			// Looping through all rows
			while (!cursor.isAfterLast()) {
				ArrayList<String> temp_arr = new ArrayList<String>();

				int index1 = cursor.getColumnIndex(KEY_AMOUNT);
				int index2 = cursor.getColumnIndex(KEY_TRANSACTION_TYPE_ID);
				

				String mText1 = cursor.getString(index1);
				String mText2 = cursor.getString(index2);

				temp_arr.add(mText1);
				temp_arr.add(mText2);
					
				arr.add(temp_arr);
				cursor.moveToNext();
			}
			cursor.close();
			this.close();
		} else {
			return null;
		}
		return arr;
	}
	
	/**
	 * Returns rows of [amount, transaction_type_id] whose dateTr lies between date1 and date2,
	 * both ends included, for one currency and account, or null when nothing matches.
	 */
	public ArrayList<ArrayList<String>> getReportWeekOfUser(String date1,
			String date2,String currency,String account_id) {
		open();
		String account_ID = account_id.toLowerCase();  
		
		String[] columnsPass = new String[] { KEY_AMOUNT, KEY_TRANSACTION_TYPE_ID };
		String filter = KEY_DATE+" between ? and ? and " +
						KEY_CURRENCY_ID + "  = ? and "+KEY_ACCOUNT_ID+" = ? ";
		Cursor cursor = getTransactionOfUserQuery(filter,
				new String[] { date1, date2, currency, account_ID }, columnsPass);
		ArrayList<ArrayList<String>> arr = new ArrayList<ArrayList<String>>();

		// to make sure if cursor is not null
		if (cursor != null) {
			cursor.moveToFirst();
			// Looping through all rows
			while (!cursor.isAfterLast()) {
				ArrayList<String> temp_arr = new ArrayList<String>();

				// Reads by position, which follows columnsPass: 0 is amount and 1 is
				// transaction_type_id.
				String mText1 = cursor.getString(0);
				String mText2 = cursor.getString(1);

				temp_arr.add(mText1);
				temp_arr.add(mText2);
					
				arr.add(temp_arr);
				cursor.moveToNext();
			}
			cursor.close();
			this.close();
		} else {
			this.close();
			return null;
		}
		return arr;
	}

	/**
	 * Works like the week report, with the range built from month: the bounds are month + "-01"
	 * and month + "-31", so a month text m covers the dateTr values m-01 through m-31 inclusive.
	 */
	public ArrayList<ArrayList<String>> getReportMonthOfUser(String month,
			String currency,String account_id) {
		open();
		String account_ID = account_id.toLowerCase();
		
		String[] columnsPass = new String[] { KEY_AMOUNT, KEY_TRANSACTION_TYPE_ID };
		String filter = KEY_DATE+" between ? and ? and " +
						KEY_CURRENCY_ID + "  = ? and "+KEY_ACCOUNT_ID+" = ? ";
		Cursor cursor = getTransactionOfUserQuery(filter,
				new String[] { month + "-01", month + "-31",
						currency, account_ID }, columnsPass);
		ArrayList<ArrayList<String>> arr = new ArrayList<ArrayList<String>>();

		// to make sure if cursor is not null
		if (cursor != null) {
			cursor.moveToFirst();
			// Looping through all rows
			while (!cursor.isAfterLast()) {
				ArrayList<String> temp_arr = new ArrayList<String>();

				String mText1 = cursor.getString(0);
				String mText2 = cursor.getString(1);

				temp_arr.add(mText1);
				temp_arr.add(mText2);
					
				arr.add(temp_arr);
				cursor.moveToNext();
			}
			cursor.close();
			this.close();
		} else {
			this.close();
			return null;
		}
		return arr;
	}

	/**
	 * Deletes one transaction by _idTr and returns true when a row was removed.
	 */
	public boolean deleteAItemTransaction(String id) {
		open();
		boolean temp = mDB.delete(TABLE_TRANSACTION, KEY_IDTR + "=?", new String[] { id }) > 0;
		this.close();
		return temp;
	}
	
	/**
	 * Overwrites every column of the transaction with this _idTr; the result is true when a row
	 * was updated.
	 */
	public boolean UpdateItemTranSaction(String id_transaction,
			String account_id, String amount, String comment,
			String currency_id, String date, String time,String transaction_type_id) {
		open();
		ContentValues args = new ContentValues();
        args.put(KEY_ACCOUNT_ID,account_id);	
        args.put(KEY_AMOUNT,amount);
        args.put(KEY_COMMENT,comment);
        args.put(KEY_CURRENCY_ID,currency_id);
        args.put(KEY_DATE,date);	
        args.put(KEY_TIME,time);
        args.put(KEY_TRANSACTION_TYPE_ID,transaction_type_id);           
        int temp = mDB.update(TABLE_TRANSACTION,args, KEY_IDTR + "=?", new String[] { id_transaction });
        this.close();
		return temp>0;
	}
	
	
	

	/**
	 * Inserts the currency name as given and returns the new _idC, or -1 when the insert fails;
	 * names are not checked for duplicates here.
	 */
	public long createCurrency(String nameCurrency) {
		open();
		ContentValues inititalValues = new ContentValues();
		inititalValues.put(KEY_NAME_CURRENCY, nameCurrency);

		long insetRow = mDB.insert(TABLE_CURRENCY, null, inititalValues);
		this.close();
		return insetRow;
	}

	/**
	 * Inserts a transaction type name as given and returns the new _idTrT, or -1 when the insert
	 * fails.
	 */
	public long createTransactionType(String nameTransactionType) {
		open();
		ContentValues inititalValues = new ContentValues();
		inititalValues.put(KEY_NAME_TRANSACTION_TYPE, nameTransactionType);

		long insetRow = mDB.insert(TABLE_TRANSACTION_TYPE, null,
				inititalValues);
		this.close();
		return insetRow;
	}

	/**
	 * Inserts one transaction with all values as passed and returns its _idTr, or -1 on failure.
	 */
	public long createTransaction(String account_id, String amount,
			String comment, String currency_id, String date, String time, String transaction_type_id) {

		open();
		ContentValues inititalValues = new ContentValues();
		inititalValues.put(KEY_ACCOUNT_ID, account_id);
		inititalValues.put(KEY_AMOUNT, amount);
		inititalValues.put(KEY_COMMENT, comment);
		inititalValues.put(KEY_CURRENCY_ID, currency_id);
		inititalValues.put(KEY_DATE, date);
		inititalValues.put(KEY_TIME, time);
		inititalValues.put(KEY_TRANSACTION_TYPE_ID, transaction_type_id);

		long insetRow = mDB.insert(TABLE_TRANSACTION, null, inititalValues);
		this.close();
		return insetRow;
	}
	
	/**
	 * Returns a cursor on the transaction whose _idTr equals stt, already on its first row, with
	 * columns in columnsPass order, or null when no row has that id. stt is an int, so the filter
	 * text is a plain number.
	 */
	public Cursor getTransactionDetails(int stt) {
		
			open();
			String[] columnsPass = new String[] { KEY_ACCOUNT_ID, KEY_AMOUNT,
					KEY_COMMENT, KEY_CURRENCY_ID, KEY_DATE, KEY_TIME, KEY_TRANSACTION_TYPE_ID };
			String filter =KEY_IDTR +"="+ stt;
			Cursor cursor = getQueryCondition(TABLE_TRANSACTION,filter, null,
					columnsPass);
			if (cursor == null) {
				this.close();
				return null;
			} else {
				this.close();
				return cursor;
			}
	}
	
	
	

	// Content Provider methods (not used)
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

	// Private Helper methods
	private Cursor getPassQuery(String selection, String[] selectionArgs,
			String[] columns) {
		// Queries the users table with the given where text and bound arguments; the cursor comes
		// back moved to its first row, or null when it is empty.
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(TABLE_USERS);
		open();
		if (selection != "")
			qb.appendWhere(selection);
		Cursor c = qb.query(mDB, columns, null, selectionArgs, null, null, null);

		if (c == null) {
			return null;
		} else if (!c.moveToFirst()) {
			c.close();
			this.close();
			return null;
		}
		this.close();
		return c;
	}

	private Cursor getTransactionOfUserQuery(String selection,
			String[] selectionArgs, String[] columns) {
		// Same shape for the transaction table, except an empty result is caught by its count
		// before moveToFirst, which closes the cursor and the provider and returns null.
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(TABLE_TRANSACTION);
		open();
		if (selection != "")
			qb.appendWhere(selection);
		Cursor c = qb.query(mDB, columns, null, selectionArgs, null, null, null);
		if (c == null || c.getCount() == 0) {
			if (c != null)
				c.close();
			this.close();
			return null;
		} else if (!c.moveToFirst()) {
			c.close();
			this.close();
			return null;
		}
		this.close();
		return c;
	}
	
	/**
	 * General form of these helpers for any table name; used for the user existence check and for
	 * transaction details.
	 */
	private Cursor getQueryCondition(String Table, String selection,
			String[] selectionArgs, String[] columns) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(Table);
		open();
		if (selection != "")
			qb.appendWhere(selection);
		Cursor c = qb.query(mDB, columns, null, selectionArgs, null, null, null);
		if (c == null) {
			this.close();
			return null;
		} else if (!c.moveToFirst()) {
			c.close();
			this.close();
			return null;
		}
		this.close();
		return c;
	}

	/**
	 * Currency-table version of the same helper, used by getFilterCurrency.
	 */
	private Cursor getFilterCurrencyQuery(String selection, String[] selectionArgs,
			String[] columns) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(TABLE_CURRENCY);
		open();
		if (selection != "")
			qb.appendWhere(selection);
		Cursor c = qb.query(mDB, columns, null, selectionArgs, null, null, null);
		if (c == null) {
			this.close();
			return null;
		} else if (!c.moveToFirst()) {
			c.close();
			this.close();
			return null;
		}
		this.close();
		return c;
	}
}
