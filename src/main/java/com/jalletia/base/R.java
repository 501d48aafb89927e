package com.jalletia.base;

public final class R {
	public static final class drawable {
		public static final int color_gradient_gray = 0x7f020036;
		public static final int color_gradient_red = 0x7f020037;
		public static final int ic_launcher = 0x7f02014c;
	}
	public static final class layout {
		public static final int my_toast=0x7f03003c;
	}
	public static final class id {
		public static final int tip_msg = 0x7f0b0077;
	}
}
