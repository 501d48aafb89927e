// Stand-in for the community SDK (com.umeng.comm): screen size and the image picker's request code.
package com.umeng.comm.core.constants;

import android.content.res.Resources;

public class Constants {
    public static int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int SCREEN_HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;
    public static int PICK_IMAGE_REQ_CODE = 0x6301;
}
