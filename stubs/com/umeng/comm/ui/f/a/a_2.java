// Stand-in for the community SDK (com.umeng.comm): hears the avatar bitmap chosen for the user settings page.
package com.umeng.comm.ui.f.a;

import android.graphics.Bitmap;

public interface a_2 {
    void a(Bitmap bitmap);
}
