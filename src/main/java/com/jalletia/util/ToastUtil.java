/*
 * Exposes ToastHelper's toast methods under the ToastUtil name, without adding anything.
 */
package com.jalletia.util;

import com.jalletia.base.ToastHelper;

public class ToastUtil extends ToastHelper
{

}
