/*
 * Starts the given activity class from the given context with an explicit intent that has no
 * extras or flags.
 */
package com.renvatra.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentUtil {

    public static void startActivity(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }


}
