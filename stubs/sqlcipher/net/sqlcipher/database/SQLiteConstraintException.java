// Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher), whose native
// library cannot load on this JVM: a write that broke a constraint (UNIQUE, PRIMARY KEY, ...).
package net.sqlcipher.database;

public class SQLiteConstraintException extends SQLiteException {

    public SQLiteConstraintException(String message, Throwable cause) {
        super(message, cause);
    }
}
