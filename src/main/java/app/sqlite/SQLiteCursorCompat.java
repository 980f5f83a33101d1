package app.sqlite;

import android.database.sqlite.SQLiteCursor;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Compat class for interacting with {@link SQLiteCursor}.
 */
public final class SQLiteCursorCompat {

    private SQLiteCursorCompat() {
    }

    /**
     * Calls {@link SQLiteCursor#setFillWindowForwardOnly(boolean)} on API 28 and above;
     * does nothing on older platforms.
     *
     * @see SQLiteCursor#setFillWindowForwardOnly(boolean)
     */
    public static void setForwardOnly(@NonNull SQLiteCursor cursor, boolean forwardOnly) {
        // Below API 28 the flag is silently dropped and the cursor keeps its default fill
        // behavior.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cursor.setFillWindowForwardOnly(forwardOnly);
        }
    }

}
