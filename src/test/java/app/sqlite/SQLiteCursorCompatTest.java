/*
 * Fills an in-memory table with 60 rows of 1000 characters each, so an 8 KB window holds only a
 * few of them. It then moves a cursor to row 50 with forward-only off and on, and compares where
 * the refilled window starts.
 */
package app.sqlite;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import app.cursor.CursorWindowFactory;

import com.renvatra.fancy.AppTest;

import org.junit.Test;

/**
 * A forward-only cursor refills its window from the row asked for, not from a few rows before it.
 */
public class SQLiteCursorCompatTest extends AppTest {

    /**
     * Each call runs a fresh query with its own small window, so the two modes never share a
     * filled window. The start is read before the cursor closes.
     */
    private static int windowStartAfterMovingTo(SQLiteDatabase db, int position, boolean forwardOnly) {
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery("SELECT body FROM rows ORDER BY id", null);
        cursor.setWindow(CursorWindowFactory.createCursorWindow("rows", 8 * 1024));
        SQLiteCursorCompat.setForwardOnly(cursor, forwardOnly);
        cursor.moveToPosition(position);
        int start = cursor.getWindow().getStartPosition();
        cursor.close();
        return start;
    }

    @Test
    public void forwardOnlyFillsFromTheRequestedRow() {
        // A null path gives a database held only in memory.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE rows (id INTEGER PRIMARY KEY, body TEXT)");
        String body = new String(new char[1000]).replace('\0', 'x');
        for (int i = 0; i < 60; i++) {
            db.execSQL("INSERT INTO rows (body) VALUES (?)", new Object[]{body});
        }
        // Forward-only refills from row 50 itself, while the default fill starts two rows earlier,
        // at 48.
        assertEquals(50, windowStartAfterMovingTo(db, 50, true));
        assertEquals(48, windowStartAfterMovingTo(db, 50, false));
        db.close();
    }
}
