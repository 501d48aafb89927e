/*
 * Keeps one Toast per process with a custom layout and reuses it, so repeated messages replace the
 * shown text instead of queueing new toasts. The first call inflates my_toast and caches its
 * tip_msg TextView; later calls only change the text and call show() again.
 */
package com.jalletia.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper
{
    /**
     * Both fields are set together on the first show and never reset, not even by cancel(), so the
     * Context and duration of that first call stay in the Toast.
     */
    private static Toast toast = null;
    private static TextView messageView = null;

    public static void show(Context context, String message, int duration)
    {
        if (toast != null)
        {
            // Reuse path: only the text changes, and the duration argument has no effect here.
            messageView.setText(message);
        }
        else
        {
            toast = Toast.makeText(context, message, duration);
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.my_toast, null);
            messageView = (TextView) v.findViewById(R.id.tip_msg);
            toast.setView(v);
            messageView.setText(message);
        }
        toast.show();
    }

    public static void cancel()
    {
        if (toast != null)
            toast.cancel();
    }

    public static void showResource(Context context, int resourceId,
            int duration)
    {
        show(context, context.getResources().getString(resourceId), duration);
    }

    public static void showShort(Context context, String message)
    {
        show(context, message, 1000);
    }

    public static void show(Context context, String message)
    {
        showShort(context, message);
    }

    public static void showShortResource(Context context, int resourceId)
    {
        showResource(context, resourceId, 1000);
    }
}
