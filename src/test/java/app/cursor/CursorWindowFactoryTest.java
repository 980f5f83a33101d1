package app.cursor;

import static org.junit.Assert.assertEquals;

import android.database.CursorWindow;

import com.renvatra.fancy.AppTest;

import org.junit.Test;

/**
 * A cursor window made with a name and a size holds only as many rows as that size allows.
 */
public class CursorWindowFactoryTest extends AppTest {

    @Test
    public void windowHasTheGivenNameAndSize() {
        CursorWindow window = CursorWindowFactory.createCursorWindow("works", 8 * 1024);
        assertEquals("works", window.getName());
        window.setNumColumns(1);
        String row = new String(new char[1000]).replace('\0', 'x');
        int rows = 0;
        while (window.allocRow() && window.putString(row, rows, 0)) {
            rows++;
        }
        assertEquals(8, rows);
        window.close();
    }
}
