package com.umeng.socialize;

import java.io.File;

/**
 * Part of the Umeng share SDK stand-in (see handler.UMSSOHandler): what is shared, a text and an
 * image file, in a share style.
 */
public class ShareContent {
    public String mText;
    public File mImage;
    public int mStyle;
}
