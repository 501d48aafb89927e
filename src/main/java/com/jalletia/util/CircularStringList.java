/*
 * Serializable list of strings with a cursor index that steps forward or back and wraps at both
 * ends.
 */
package com.jalletia.util;

import java.io.Serializable;
import java.util.ArrayList;

public class CircularStringList implements Serializable {
    private static final long SERIAL_VERSION = 1L;
    public int index;
    public ArrayList<String> items = new ArrayList();

    public String advance(boolean forward) {
        if (forward)
            next();
        else
            previous();
        return current();
    }

    public String current() {
        return items.get(index);
    }

    public void next() {
        // If the list is empty, the modulo divides by zero and throws ArithmeticException.
        index = (1 + index) % items.size();
    }

    public void previous() {
        // Adding the size keeps the operand non-negative: with 3 items, index 0 steps back to
        // (-1+0+3)%3 = 2.
        index = (-1 + index + items.size()) % items.size();
    }
}
