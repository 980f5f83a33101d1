package app.cursor;

import android.database.CursorWindow;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Create {@link CursorWindow} based on platform capabilities.
 */
public final class CursorWindowFactory {

    private CursorWindowFactory() {
    }

    /**
     * Create {@link CursorWindow} from available constructors based on platform
     * capabilities and using provided name.
     */
    public @NonNull
    static CursorWindow createCursorWindow(@Nullable String name, long windowSizeBytes) {
        // Only API 28 and above has a constructor that takes a size. On API 15 to 27
        // windowSizeBytes is ignored and the platform default size applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new CursorWindow(name, windowSizeBytes);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return new CursorWindow(name);
        } else {
            // Before API 15 there is no named constructor, so the name is dropped as well.
            return new CursorWindow(false);
        }
    }

}
