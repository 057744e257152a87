// Stand-in for the SQL library (anywheresoftware.b4a.sql.SQL), written from the app's callers: one SQLite database
// file, opened through android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {

    /** Opens dir/file, closing any database this object still holds; a missing file is created only when allowed. */
    public void Initialize(String dir, String file, boolean createIfNecessary) {
        Close();
        java.io.File f = new java.io.File(dir, file);
        if (!createIfNecessary && !f.exists())
            throw new RuntimeException("Database file not found: " + f);
        setObject(SQLiteDatabase.openDatabase(f.getPath(), null,
                SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0)));
    }

    public Cursor ExecQuery(String sql) {
        return getObject().rawQuery(sql, null);
    }

    public String ExecQuerySingleResult(String sql) {
        return ExecQuerySingleResult2(sql, null);
    }

    /** The first column of the first row as text; null when the query gives no row. */
    public String ExecQuerySingleResult2(String sql, String[] args) {
        Cursor c = getObject().rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public void ExecNonQuery(String sql) {
        getObject().execSQL(sql);
    }

    public void ExecNonQuery2(String sql, anywheresoftware.b4a.objects.collections.List args) {
        getObject().execSQL(sql, args.getObject().toArray());
    }

    /** Closes the database; IsInitialized() is false afterwards, so the caller opens it again. */
    public void Close() {
        if (getObject() != null)
            getObject().close();
        setObject(null);
    }

    /** A query's rows, read one position at a time. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int position) {
            getObject().moveToPosition(position);
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
