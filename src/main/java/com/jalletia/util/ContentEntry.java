/*
 * Plain holder for a key, a label and either a single value or a list of values, built through two
 * static factories.
 */
package com.jalletia.util;

import java.util.ArrayList;

public class ContentEntry {
	public static ContentEntry create(String key, String label, String value) {
		ContentEntry localContentEntry = new ContentEntry();
		localContentEntry.key = key;
		localContentEntry.value = value;
		localContentEntry.label = label;
		return localContentEntry;
	}

	/**
	 * This factory sets only values and leaves value null; the other factory does the reverse.
	 */
	public static ContentEntry create(String key, String label, ArrayList<String> values) {
		ContentEntry localContentEntry = new ContentEntry();
		localContentEntry.key = key;
		localContentEntry.values = values;
		localContentEntry.label = label;
		return localContentEntry;
	}

	String key;
	String value;
	ArrayList<String> values;
	String label;
}
