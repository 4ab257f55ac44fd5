// Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher), whose native
// library cannot load on this JVM: the cursor of SQLiteDatabase.rawQuery, an android.database
// cursor underneath. No encryption.
package net.sqlcipher;

import android.database.CursorWrapper;

public class Cursor extends CursorWrapper {

    public Cursor(android.database.Cursor cursor) {
        super(cursor);
    }
}
