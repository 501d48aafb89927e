package com.jalletia.daemon;

public final class R {
    public static final class drawable {
        public static final int color_gradient_gray = 2130837558;
        public static final int color_gradient_red = 2130837559;
        public static final int ic_launcher = 2130837836;
    }

    public static final class id {
        public static final int tip_msg = 2131427447;
    }

    public static final class layout {
        public static final int my_toast = 2130903100;
    }
}
