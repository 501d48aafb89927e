/*
 * Keeps a path, name and title fixed at construction and passes them unchanged to
 * AppUtil.launchFirstMatch on every click.
 */
package com.jalletia.util;

import android.view.View;

class ParamsClickListener implements View.OnClickListener {
	ParamsClickListener(String path, String name, String title) {
		this.path = path;
		this.name = name;
		this.title = title;
	}

	private final String title;
	private final String name;
	private final String path;

	@Override
	public void onClick(View v) {
		AppUtil.launchFirstMatch(path, name, title);
	}
}
