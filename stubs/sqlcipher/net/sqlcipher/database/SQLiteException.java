// Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher), whose native
// library cannot load on this JVM: a failed SQLite operation. No encryption.
package net.sqlcipher.database;

import android.database.SQLException;

public class SQLiteException extends SQLException {

    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
