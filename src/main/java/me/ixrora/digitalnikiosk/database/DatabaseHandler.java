/*
 * Stores the kiosk's user profile, payment cards, transactions, an encryption marker and parking
 * plates in a passphrase-encrypted SQLCipher database. It also mirrors card and transaction
 * changes into the AndroidApp singleton's in-memory copies. Each data method opens the database
 * with the passphrase held by AndroidApp, runs one insert, update, delete or query, and closes it
 * again; setEncryption is the method here that hands that passphrase to AndroidApp. Read methods
 * fetch cursor columns by position, so they depend on the column order in the CREATE TABLE
 * strings, and most insert and update failures are caught and logged rather than thrown.
 */
package me.ixrora.digitalnikiosk.database;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.CreditCard;
import me.ixrora.digitalnikiosk.data.Plates;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.User;
import me.ixrora.digitalnikiosk.database.TableDefinition.TableCreditCard;
import me.ixrora.digitalnikiosk.database.TableDefinition.TableEncryption;
import me.ixrora.digitalnikiosk.database.TableDefinition.TableParkingPlates;
import me.ixrora.digitalnikiosk.database.TableDefinition.TableParkingTickets;
import me.ixrora.digitalnikiosk.database.TableDefinition.TableTransaction;
import me.ixrora.digitalnikiosk.database.TableDefinition.TableUser;
import me.ixrora.digitalnikiosk.utils.Setup;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteConstraintException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Schema version passed to SQLiteOpenHelper; raising it makes onUpgrade drop every table and
     * recreate them empty, discarding all stored rows.
     */
    private static final int DATABASE_VERSION = 1;


    /**
     * Strings with create table queries
     */
    private String CREATE_CREDIT_CARD_TABLE = "CREATE TABLE " + TableCreditCard.DB_CREDIT_CARD_TABLE + "("
            + TableCreditCard.CREDIT_CARD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + TableCreditCard.CREDIT_CARD_ALIAS + " TEXT UNIQUE,"
            + TableCreditCard.CREDIT_CARD_OWNER + " TEXT,"
            + TableCreditCard.CREDIT_CARD_NUMBER + " TEXT UNIQUE,"
            + TableCreditCard.CREDIT_CARD_EXPIRE_DATE + " TEXT,"
            + TableCreditCard.CREDIT_CARD_CVV + " TEXT"
            + ")";


    /**
     * Transaction rows are keyed by a caller-supplied text id, so addTransaction with an id
     * already present fails the primary key. getAllTransactions reads indices 0 to 13 in exactly
     * this column order, which is why the credit card alias is index 6 even though addTransaction
     * puts it before status.
     */
    private String CREATE_TRANSACTION_TABLE = "CREATE TABLE " + TableTransaction.DB_TRANSACTION_TABLE + "("
            + TableTransaction.TRANSACTION_ID + " TEXT PRIMARY KEY,"
            + TableTransaction.TRANSACTION_VALUE + " TEXT,"
            + TableTransaction.TRANSACTION_DATE + " TEXT,"
            + TableTransaction.TRANSACTION_RECIPIENT + " TEXT,"
            + TableTransaction.TRANSACTION_STATUS + " TEXT,"
            + TableTransaction.TRANSACTION_MODULE + " TEXT,"
            + TableTransaction.TRANSACTION_CREDIT_CARD_ALIAS + " TEXT,"
            + TableTransaction.TRANSACTION_OPERATOR_TAG + " TEXT,"
            + TableTransaction.TRANSACTION_DESCRIPTION + " TEXT,"
            + TableTransaction.TRANSACTION_TICKET_ID + " TEXT,"
            + TableTransaction.TRANSACTION_CODE + " TEXT,"
            + TableTransaction.TRANSACTION_EXTRA_1 + " TEXT,"
            + TableTransaction.TRANSACTION_EXTRA_2 + " TEXT,"
            + TableTransaction.TRANSACTION_EXTRA_3 + " TEXT"
            + ")";


    /**
     * Holds the single marker row that setEncryption writes with id "1"; a second setEncryption
     * call violates this primary key, so its insert fails before the passphrase is handed to
     * AndroidApp.
     */
    private String CREATE_ENCRYPTION_TABLE = "CREATE TABLE " + TableEncryption.DB_ENCRYPTION_TABLE + "("
            + TableEncryption.ENCRYPTION_ID + " TEXT PRIMARY KEY,"
            + TableEncryption.ENCRYPTION_VALUE + " BOOLEAN"
            + ")";


    /**
     * User rows are keyed by the text id from User.getId(); getUser reads indices 0 to 5 in this
     * order and updateUser matches rows on this id.
     */
    private String CREATE_USER_TABLE = "CREATE TABLE " + TableUser.DB_USER_TABLE + "("
            + TableUser.USER_ID + " TEXT PRIMARY KEY,"
            + TableUser.USER_NAME + " TEXT,"
            + TableUser.USER_PHONE_NUMBER + " TEXT,"
            + TableUser.USER_EMAIL + " TEXT,"
            + TableUser.USER_ADDRESS + " TEXT,"
            + TableUser.USER_ZIP_CODE + " TEXT"
            + ")";

    /**
     * KEY_ID is an INTEGER PRIMARY KEY and so aliases SQLite's rowid; the NUMBER type on KEY_PRICE
     * gets numeric affinity under SQLite's type rules.
     */
    private String CREATE_PARKING_TICKETS_TABLE = "CREATE TABLE " + TableParkingTickets.DB_PARKING_TICKETS + "("
            + TableParkingTickets.KEY_ID + " INTEGER PRIMARY KEY,"
            + TableParkingTickets.KEY_CITY + " TEXT,"
            + TableParkingTickets.KEY_PLATES + " TEXT,"
            + TableParkingTickets.KEY_ZONE + " TEXT,"
            + TableParkingTickets.KEY_PRICE + " NUMBER,"
            + TableParkingTickets.KEY_RESOURCE_ID + " INTEGER,"
            + TableParkingTickets.KEY_DATE + " TEXT"
            + ")";

    /**
     * The id is an INTEGER PRIMARY KEY, so inserting an id that already exists fails, while the
     * plate text has no UNIQUE constraint and the same plate string can appear in several rows.
     */
    private String CREATE_PARKING_PLATES_TABLE = "CREATE TABLE " + TableParkingPlates.DB_PARKING_PLATES + "("
            + TableParkingPlates.KEY_ID + " INTEGER PRIMARY KEY,"
            + TableParkingPlates.KEY_PLATES + " TEXT"
            + ")";


    /**
     * Used only to show Toast messages when a card insert or update violates a UNIQUE constraint.
     */
    private Context mContext;

    /**
     * DatabaseHandler constructor
     * @param context Context
     */
    public DatabaseHandler(Context context) {
        // A null CursorFactory is passed and the file name comes from Setup.getDbName(); the
        // database itself is not opened until a getWritableDatabase call supplies the passphrase.
        super(context, Setup.getDbName(), null, DATABASE_VERSION);
        this.mContext = context;
        Log.d("DatabaseHandler", "DatabaseHandler: Database handler created");
    }

    /**
     * Creates the database tables
     * @param db SQLiteDatabase
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs when the helper creates a new database and again from onUpgrade after the drops;
        // the statements have no IF NOT EXISTS, so they expect none of these tables to exist yet.
        db.execSQL(CREATE_CREDIT_CARD_TABLE);
        db.execSQL(CREATE_TRANSACTION_TABLE);
        db.execSQL(CREATE_ENCRYPTION_TABLE);
        db.execSQL(CREATE_USER_TABLE);
        db.execSQL(CREATE_PARKING_PLATES_TABLE);
        db.execSQL(CREATE_PARKING_TICKETS_TABLE);
        Log.d("DatabaseHandler", "DatabaseHandler: Tables created");
    }


    /**
     * onUpgrade
     * @param db SQLiteDatabase
     * @param oldVersion int
     * @param newVersion int
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets each drop succeed even when that table is absent, and all six are removed
        // before onCreate rebuilds them, so any version change loses cards, transactions, user
        // data and plates.
        db.execSQL("DROP TABLE IF EXISTS " + TableCreditCard.DB_CREDIT_CARD_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TableTransaction.DB_TRANSACTION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TableEncryption.DB_ENCRYPTION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TableUser.DB_USER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TableParkingTickets.DB_PARKING_TICKETS);
        db.execSQL("DROP TABLE IF EXISTS " + TableParkingPlates.DB_PARKING_PLATES);
        onCreate(db);
    }

    /**
     * setEncryption
     * @param passphrase String
     */
    public void setEncryption(String passphrase) {
        // Opening with the given passphrase keys a new database or unlocks an existing one; an
        // exception from this open is outside the try and reaches the caller. The passphrase is
        // stored in AndroidApp only after the marker insert succeeds, so a failed insert leaves
        // the stored passphrase as it was.
        SQLiteDatabase db = this.getWritableDatabase(passphrase);
        try {
            ContentValues values = new ContentValues();
            values.put(TableEncryption.ENCRYPTION_ID, "1");
            values.put(TableEncryption.ENCRYPTION_VALUE, true);

            db.insertOrThrow(TableEncryption.DB_ENCRYPTION_TABLE, null, values);

            AndroidApp.getInstance().setPassphrase(passphrase);
            Log.d("DatabaseHandler", "DatabaseHandler: ENCRYPTION created");
        } catch (SQLiteException e) {
            Log.d("DB--------", e.toString());
        }

        db.close(); // Closing database connection
    }

    /**
     * getEncryption
     */
    public boolean getEncryption() {
        // Opening with the stored passphrase and running the query both happen outside the try, so
        // their exceptions reach the caller; when they succeed the method returns true without
        // reading any row, so an empty encryption table still gives true.
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        String selectQuery = "SELECT  * FROM " + TableEncryption.DB_ENCRYPTION_TABLE;
        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            // Only an exception while closing the cursor or the database leads to the false
            // result.
            cursor.close();
            db.close();
            return true;
        } catch (Exception e) {
            Log.d("DB--------", e.toString());
            return false;
        }
    }

    /**
     * addUserData
     * @param user User
     */
    public void addUserData(User user) {
        // Inserts one row; a User whose id already exists violates the primary key, and that
        // SQLiteException is logged, not raised, so the caller gets no sign of failure. The close
        // below runs on both paths.
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        try {
            ContentValues values = new ContentValues();
            values.put(TableUser.USER_ID, user.getId());
            values.put(TableUser.USER_NAME, user.getName());
            values.put(TableUser.USER_PHONE_NUMBER, user.getPhone());
            values.put(TableUser.USER_EMAIL, user.getEmail());
            values.put(TableUser.USER_ADDRESS, user.getAddress());
            values.put(TableUser.USER_ZIP_CODE, user.getZip());

            db.insertOrThrow(TableUser.DB_USER_TABLE, null, values);

            Log.d("DatabaseHandler", "DatabaseHandler: USER_DATA added");
        } catch (SQLiteException e) {
            Log.d("DB--------", e.toString());
        }

        db.close(); // Closing database connection
    }

    /**
     * getUser
     */
    public User getUser() {
        // Always returns a User object: with an empty table it is a freshly constructed User with
        // none of the setters called. Positions 0 to 5 follow CREATE_USER_TABLE.
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        String selectQuery = "SELECT  * FROM " + TableUser.DB_USER_TABLE;
        Cursor cursor = db.rawQuery(selectQuery, null);

        User user = new User();

        // looping through all rows, the last row wins
        if (cursor.moveToFirst()) {
            do {
                try {
                    user.setId(cursor.getString(0));
                    user.setName(cursor.getString(1));
                    user.setPhone(cursor.getString(2));
                    user.setEmail(cursor.getString(3));
                    user.setAddress(cursor.getString(4));
                    user.setZip(cursor.getString(5));
                } catch (IllegalStateException e) {
                    Log.d("DB--------", e.toString());
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection

        return user;

    }

    /**
     * updateUser
     * @param user User
     */
    public void updateUser(User user) {
        // Overwrites every column of the row whose id matches user.getId(); when no row matches,
        // update changes nothing and reports nothing, so the first save of a user has to go
        // through addUserData.
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        try {
            ContentValues values = new ContentValues();
            values.put(TableUser.USER_ID, user.getId());
            values.put(TableUser.USER_NAME, user.getName());
            values.put(TableUser.USER_PHONE_NUMBER, user.getPhone());
            values.put(TableUser.USER_EMAIL, user.getEmail());
            values.put(TableUser.USER_ADDRESS, user.getAddress());
            values.put(TableUser.USER_ZIP_CODE, user.getZip());

            db.update(TableUser.DB_USER_TABLE, values,
                    TableUser.USER_ID + " = ?",
                    new String[]{String.valueOf(user.getId())});

            Log.d("DatabaseHandler", "DatabaseHandler: USER updated");
        } catch (SQLiteException e) {
            Log.d("DB--------", e.toString());
        }

        db.close(); // Closing database connection
    }


    /**
     * addCreditCard
     * @param creditCard CreditCard
     */
    public boolean addCreditCard(CreditCard creditCard) {
        // The id column is left out so AUTOINCREMENT assigns it; insertOrThrow returns the new
        // rowid as a long, which is narrowed to int and set on the card before the card joins
        // AndroidApp's list. For example, if the highest id ever used is 4 and card 4 was deleted,
        // the new card gets 5, not 4.
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        try {
            ContentValues values = new ContentValues();
            values.put(TableCreditCard.CREDIT_CARD_ALIAS, creditCard.getAlias());
            values.put(TableCreditCard.CREDIT_CARD_OWNER, creditCard.getOwner());
            values.put(TableCreditCard.CREDIT_CARD_EXPIRE_DATE, creditCard.getExpireDate());
            values.put(TableCreditCard.CREDIT_CARD_NUMBER, creditCard.getNumber());
            values.put(TableCreditCard.CREDIT_CARD_CVV, creditCard.getCvv());

            creditCard.setId((int) db.insertOrThrow(TableCreditCard.DB_CREDIT_CARD_TABLE, null, values));

            AndroidApp.getInstance().addCreditCard(creditCard);
            Log.d("DatabaseHandler", "DatabaseHandler: CreditCard created");
        } catch (SQLiteException e) {
            // A SQLiteConstraintException is raised when the alias or number matches an existing
            // card, since both are UNIQUE, and the user sees a Toast; other errors are only
            // logged. The database is closed here because the return skips the close below, and
            // false tells the caller the card was not stored.
            if(e instanceof SQLiteConstraintException) {
                Toast.makeText(this.mContext,R.string.card_not_unique, Toast.LENGTH_SHORT).show();
            } else {
                Log.d("DB--------", e.toString());
            }
            db.close(); // Closing database connection
            return false;
        }
        db.close(); // Closing database connection
        return true;
    }


    /**
     * updateCreditCard
     * @param creditCard CreditCard
     */
    public boolean updateCreditCard(CreditCard creditCard) {
        // Matches on the card's id, so the object must carry the id assigned by addCreditCard or
        // read by getAllCreditCards; every other column is overwritten. On success AndroidApp's
        // list is replaced wholesale by re-reading the table through getAllCreditCards rather than
        // patched in place.
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        try {
            ContentValues values = new ContentValues();
            values.put(TableCreditCard.CREDIT_CARD_ALIAS, creditCard.getAlias());
            values.put(TableCreditCard.CREDIT_CARD_OWNER, creditCard.getOwner());
            values.put(TableCreditCard.CREDIT_CARD_EXPIRE_DATE, creditCard.getExpireDate());
            values.put(TableCreditCard.CREDIT_CARD_NUMBER, creditCard.getNumber());
            values.put(TableCreditCard.CREDIT_CARD_CVV, creditCard.getCvv());

            db.update(TableCreditCard.DB_CREDIT_CARD_TABLE, values,
                    TableCreditCard.CREDIT_CARD_ID + " = ?",
                    new String[]{String.valueOf(creditCard.getId())});

            AndroidApp.getInstance().setCreditCards(getAllCreditCards());
            Log.d("DatabaseHandler", "DatabaseHandler: CreditCard updated");
        } catch (SQLiteException e) {
            // Same handling as addCreditCard: an alias or number that collides with another card
            // gives a Toast and false, and AndroidApp's list is left as it was because the refresh
            // was not reached.
            if(e instanceof SQLiteConstraintException) {
                Toast.makeText(this.mContext,R.string.card_not_unique, Toast.LENGTH_SHORT).show();
            } else {
                Log.d("DB--------", e.toString());
            }
            db.close(); // Closing database connection
            return false;
        }

        db.close(); // Closing database connection
        return true;
    }

    /**
     * deleteCreditCard
     */
    public void deleteCreditCard(String creditCardNumber) {
        // Deletes by card number rather than id; since number is UNIQUE, a non-null number matches
        // at most one row. Nothing is caught here, and AndroidApp's copy is updated only after the
        // delete and close return normally.
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        db.delete(TableCreditCard.DB_CREDIT_CARD_TABLE, TableCreditCard.CREDIT_CARD_NUMBER + " = ?",
                new String[]{creditCardNumber});
        db.close();
        AndroidApp.getInstance().removeCreditCard(creditCardNumber);
    }

    /**
     * getAllCreditCards
     */
    public ArrayList<CreditCard> getAllCreditCards() {
        // Returns an empty list for an empty table. Each row becomes a new CreditCard by position
        // in CREATE_CREDIT_CARD_TABLE, where number is index 3 and the expiry date index 4; the
        // order of the puts in addCreditCard has no effect on these positions.
        ArrayList<CreditCard> cards = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        String selectQuery = "SELECT  * FROM " + TableCreditCard.DB_CREDIT_CARD_TABLE;
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                try {
                    CreditCard creditCard = new CreditCard();
                    creditCard.setId(cursor.getInt(0));
                    creditCard.setAlias(cursor.getString(1));
                    creditCard.setOwner(cursor.getString(2));
                    creditCard.setNumber(cursor.getString(3));
                    creditCard.setExpireDate(cursor.getString(4));
                    creditCard.setCvv(cursor.getString(5));

                    cards.add(creditCard);
                } catch (IllegalStateException e) {
                    Log.d("DB--------", e.toString());
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return cards;
    }

    /**
     * addTransaction
     * @param transaction Transaction
     */
    public void addTransaction(Transaction transaction) {
        // Inserts with the caller's id; AndroidApp gains the transaction only after insertOrThrow
        // succeeds, so with a duplicate id neither the table nor the in-memory list changes and
        // the error is only logged.
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        try {
            ContentValues values = new ContentValues();
            values.put(TableTransaction.TRANSACTION_ID, transaction.getId());
            values.put(TableTransaction.TRANSACTION_VALUE, transaction.getValue());
            values.put(TableTransaction.TRANSACTION_DATE, transaction.getDate());
            values.put(TableTransaction.TRANSACTION_RECIPIENT, transaction.getRecipient());
            values.put(TableTransaction.TRANSACTION_CREDIT_CARD_ALIAS, transaction.getCreditCard());
            values.put(TableTransaction.TRANSACTION_OPERATOR_TAG, transaction.getOperatorTag());
            values.put(TableTransaction.TRANSACTION_STATUS, transaction.getStatus());
            values.put(TableTransaction.TRANSACTION_MODULE, transaction.getModule());
            values.put(TableTransaction.TRANSACTION_DESCRIPTION, transaction.getDescription());
            values.put(TableTransaction.TRANSACTION_TICKET_ID, transaction.getTicketId());
            values.put(TableTransaction.TRANSACTION_CODE, transaction.getCode());

            values.put(TableTransaction.TRANSACTION_EXTRA_1, transaction.getExtra1());
            values.put(TableTransaction.TRANSACTION_EXTRA_2, transaction.getExtra2());
            values.put(TableTransaction.TRANSACTION_EXTRA_3, transaction.getExtra3());


            db.insertOrThrow(TableTransaction.DB_TRANSACTION_TABLE, null, values);

            AndroidApp.getInstance().addTransaction(transaction);
            Log.d("DatabaseHandler", "DatabaseHandler: Transaction created");
        } catch (SQLiteException e) {
            Log.d("DB--------", e.toString());
        }

        db.close(); // Closing database connection
    }

    /**
     * Changes only the date and status of the matching transaction, leaving value, recipient and
     * the other fields as stored, then passes the same three values to AndroidApp. A missing id
     * updates zero rows without an exception, and AndroidApp is still called.
     */
    public void reverseTransaction(String transactionId, String date, String status) {
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        try {
            ContentValues values = new ContentValues();
            values.put(TableTransaction.TRANSACTION_DATE, date);
            values.put(TableTransaction.TRANSACTION_STATUS, status);


            db.update(TableTransaction.DB_TRANSACTION_TABLE, values, TableTransaction.TRANSACTION_ID + " = ?", new String[] {String.valueOf(transactionId)});

            AndroidApp.getInstance().updateTransaction(transactionId, date, status);
            Log.d("DatabaseHandler", "DatabaseHandler: Transaction updated");
        } catch (SQLiteException e) {
            Log.d("DB--------", e.toString());
        }

        db.close(); // Closing database connection
    }

    /**
     * Removes the row and then the in-memory entry; there is no exception handling, so a database
     * error propagates before AndroidApp is touched.
     */
    public void deleteTransaction(String transactionId) {
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        db.delete(TableTransaction.DB_TRANSACTION_TABLE, TableTransaction.TRANSACTION_ID + " = ?",
                new String[]{String.valueOf(transactionId)});
        db.close();
        AndroidApp.getInstance().deleteTransaction(transactionId);
    }

    /**
     * getAllTransactions
     * @return ArrayList
     */
    public ArrayList<Transaction> getAllTransactions() {
        // DESC on a TEXT column compares strings, so newest-first order holds only when the stored
        // date text sorts the same way as time, as with zero-padded year-first formats. Indices 0
        // to 13 follow CREATE_TRANSACTION_TABLE.
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        ArrayList<Transaction> transactions = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TableTransaction.DB_TRANSACTION_TABLE + " ORDER BY " + TableTransaction.TRANSACTION_DATE + " DESC";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                try {
                    Transaction transaction = new Transaction();
                    transaction.setId(cursor.getString(0));
                    transaction.setValue(cursor.getString(1));
                    transaction.setDate(cursor.getString(2));
                    transaction.setRecipient(cursor.getString(3));
                    transaction.setStatus(cursor.getString(4));
                    transaction.setModule(cursor.getString(5));
                    transaction.setCreditCard(cursor.getString(6));
                    transaction.setOperatorTag(cursor.getString(7));
                    transaction.setDescription(cursor.getString(8));
                    transaction.setTicketId(cursor.getString(9));
                    transaction.setCode(cursor.getString(10));

                    transaction.setExtra1(cursor.getString(11));
                    transaction.setExtra2(cursor.getString(12));
                    transaction.setExtra3(cursor.getString(13));


                    transactions.add(transaction);
                } catch (IllegalStateException e) {
                    Log.d("DB--------", e.toString());
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return transactions;
    }

    /**
     * Add new parking plates
     * @param plates Plates
     */
    public void addPlates(Plates plates) {
        // Uses insert rather than insertOrThrow: on a conflict such as an existing id it returns
        // -1, which is ignored, and nothing is thrown to the caller.
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());

        ContentValues values = new ContentValues();
        values.put(TableParkingPlates.KEY_ID, plates.getId());
        values.put(TableParkingPlates.KEY_PLATES, plates.getPlates());

        // Inserting Row
        db.insert(TableParkingPlates.DB_PARKING_PLATES, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Get all parking plates
     * @return ArrayList
     */
    public ArrayList<Plates> getAllPlates() {
        // Unlike the card and transaction readers, row reads here are not wrapped in a try, so an
        // exception while reading any row leaves the method instead of skipping that row.
        ArrayList<Plates> listPlates = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TableParkingPlates.DB_PARKING_PLATES;

        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Plates plates = new Plates();
                plates.setId(cursor.getInt(0));
                plates.setPlates(cursor.getString(1));

                listPlates.add(plates);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close(); // Closing database connection

        return listPlates;
    }

    /**
     * Delete plate number
     * @param plates String
     */
    public void deletePlatesByNumber(String plates) {
        // Matches the plate text exactly and removes every row carrying it, since plate strings
        // are not unique; String.valueOf turns a null argument into the text "null", which matches
        // only rows storing that literal text.
        SQLiteDatabase db = this.getWritableDatabase(AndroidApp.getInstance().getPassphrase());
        db.delete(TableParkingPlates.DB_PARKING_PLATES, TableParkingPlates.KEY_PLATES + " = ?",
                new String[]{String.valueOf(plates)});
        db.close();
    }


}
