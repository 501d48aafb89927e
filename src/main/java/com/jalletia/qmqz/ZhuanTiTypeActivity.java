/*
 * Runs only the base onCreate and sets no content view of its own.
 */
package com.jalletia.qmqz;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;

public class ZhuanTiTypeActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
