/*
 * Holds the table and column name constants that DatabaseHandler concatenates into its CREATE
 * TABLE, DROP TABLE, query and ContentValues calls, with one nested holder per table. The nested
 * classes are abstract and contain only static constants, so they act as namespaces. They
 * implement BaseColumns, which adds the _ID and _COUNT names, while the schemas themselves declare
 * their own "id" key columns.
 */
package me.ixrora.digitalnikiosk.database;

import android.provider.BaseColumns;

public class TableDefinition {

    /**
     * These names must match the columns in CREATE_CREDIT_CARD_TABLE; renaming one reaches only
     * newly created databases, since onCreate runs only then, unless DATABASE_VERSION rises and
     * onUpgrade rebuilds the tables.
     */
    public static abstract class TableCreditCard implements BaseColumns {
        /**
         * Credit Card table and columns
         **/
        public static final String DB_CREDIT_CARD_TABLE = "creditCard";
        public static final String CREDIT_CARD_ID = "id";
        public static final String CREDIT_CARD_ALIAS = "alias";
        public static final String CREDIT_CARD_OWNER = "owner";
        public static final String CREDIT_CARD_NUMBER = "number";
        public static final String CREDIT_CARD_EXPIRE_DATE = "expireDate";
        public static final String CREDIT_CARD_CVV = "cvv";
    }


    /**
     * The table name is placed unquoted into concatenated SQL, so it cannot be a reserved word
     * such as TRANSACTION; transaction_item meets that rule.
     */
    public static abstract class TableTransaction implements BaseColumns {
        /**
         * Transaction_item table and columns
         **/
        public static final String DB_TRANSACTION_TABLE = "transaction_item";
        public static final String TRANSACTION_ID = "id";
        public static final String TRANSACTION_VALUE = "value";
        public static final String TRANSACTION_DATE = "date";
        public static final String TRANSACTION_RECIPIENT = "recipient";
        public static final String TRANSACTION_STATUS = "status";
        public static final String TRANSACTION_MODULE = "module";
        public static final String TRANSACTION_CREDIT_CARD_ALIAS = "credit_card_alias";
        public static final String TRANSACTION_OPERATOR_TAG = "operator_tag";
        public static final String TRANSACTION_DESCRIPTION = "description";
        public static final String TRANSACTION_TICKET_ID = "ticket_id";
        public static final String TRANSACTION_CODE = "code";
        public static final String TRANSACTION_EXTRA_1 = "extra_1";
        public static final String TRANSACTION_EXTRA_2 = "extra_2";
        public static final String TRANSACTION_EXTRA_3 = "extra_3";

    }

    /**
     * ENCRYPTION_VALUE is declared BOOLEAN in the schema, a type name that SQLite gives numeric
     * affinity.
     */
    public static abstract class TableEncryption implements BaseColumns {
        /**
         * Encryption_item table and columns
         **/
        public static final String DB_ENCRYPTION_TABLE = "encryption_item";
        public static final String ENCRYPTION_ID = "id";
        public static final String ENCRYPTION_VALUE = "value";
    }

    /**
     * The table name user is placed unquoted into the SQL strings, which SQLite accepts because
     * user is not one of its keywords.
     */
    public static abstract class TableUser implements BaseColumns {
        /**
         * User table and columns
         **/
        public static final String DB_USER_TABLE = "user";
        public static final String USER_ID = "id";
        public static final String USER_NAME = "name";
        public static final String USER_PHONE_NUMBER = "phone";
        public static final String USER_EMAIL = "email";
        public static final String USER_ADDRESS = "address";
        public static final String USER_ZIP_CODE = "zip_code";
    }

    /**
     * The order of these constants does not matter: column positions come from
     * CREATE_PARKING_TICKETS_TABLE, where resource_id comes before date.
     */
    public static abstract class TableParkingTickets implements BaseColumns {
        /**
         * Parking tickets table and columns
         **/
        public static final String DB_PARKING_TICKETS = "tickets";
        public static final String KEY_ID = "id";
        public static final String KEY_CITY = "city";
        public static final String KEY_PLATES = "plates";
        public static final String KEY_ZONE = "zone";
        public static final String KEY_PRICE = "price";
        public static final String KEY_DATE = "date";
        public static final String KEY_RESOURCE_ID = "resource_id";
    }

    /**
     * The table and its text column are both named plates, which SQLite allows because table and
     * column names are resolved separately.
     */
    public static abstract class TableParkingPlates implements BaseColumns {
        /**
         * Parking plates table and columns
         **/
        public static final String DB_PARKING_PLATES = "plates";
        public static final String KEY_ID = "id";
        public static final String KEY_PLATES = "plates";
    }
}
