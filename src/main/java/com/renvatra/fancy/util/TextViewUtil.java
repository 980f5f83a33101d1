package com.renvatra.fancy.util;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * Text styling helpers.
 */
public class TextViewUtil {

    /**
     * Paints the text with a horizontal gradient across its width; positions places each color
     * (0 to 1), as in LinearGradient.
     */
    public static void setTextColorGradient(TextView textView, int[] colors, float[] positions) {
        float width = textView.getPaint().measureText(textView.getText().toString());
        textView.getPaint().setShader(new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.CLAMP));
        textView.invalidate();
    }
}
