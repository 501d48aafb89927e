/*
 * Pans and pinch-zooms an ImageView by driving its image matrix from touch events. The current
 * image matrix is snapshot on the first touch and again when a second finger lands. Each move then
 * rebuilds matrix from that snapshot plus one translation or one scale, so changes never pile up
 * within a gesture. Every event switches the view to MATRIX scale type, applies matrix and is
 * consumed.
 */
package com.jalletia.util;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public abstract class PinchZoomTouchListener implements View.OnTouchListener {

	// the saved point of drag down
	private PointF startPoint = new PointF();

	// the matrix to show the image
	private Matrix matrix = new Matrix();

	// the matrix to save
	private Matrix savedMatrix = new Matrix();

	// the mode
	private static final int MODE_DRAG = 1;
	private static final int MODE_ZOOM = 2;
	private int mode = 0;

	// the saved distance
	private float oldDist = 0f;

	// the point between the pointers
	private PointF midPoint;

	@Override
	public boolean onTouch(View v, MotionEvent arg1) {
		
		ImageView imageView = (ImageView) v;
		switch (arg1.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mode = MODE_DRAG;
			savedMatrix.set(imageView.getImageMatrix());
			startPoint.set(arg1.getX(), arg1.getY());
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = getSpacing(arg1);
			// Fingers 10 pixels apart or closer do not start a zoom, which also keeps oldDist well
			// above zero for the division below.
			if (oldDist > 10f) {
				mode = MODE_ZOOM;
				midPoint = getMidPoint(arg1);
				savedMatrix.set(imageView.getImageMatrix());
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == MODE_DRAG) {
				float dx = arg1.getX() - startPoint.x;
				float dy = arg1.getY() - startPoint.y;

				matrix.set(savedMatrix);
				matrix.postTranslate(dx, dy);
			} else if (mode == MODE_ZOOM) {
				float newDist = getSpacing(arg1);
				if (newDist > 10f) {
					// Example: fingers 100 px apart when zoom began and 150 px now give a scale of
					// 1.5 around the saved midpoint.
					float scale = newDist / oldDist;

					matrix.set(savedMatrix);
					matrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}
			}
			break;
		}
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setImageMatrix(matrix);
		return true;
	}

	private static float getSpacing(MotionEvent event) {
		float x = event.getX(1) - event.getX(0);
		float y = event.getY(1) - event.getY(0);
		return FloatMath.sqrt(x * x + y * y);
	}

	private static PointF getMidPoint(MotionEvent event) {
		float x = event.getX(1) + event.getX(0);
		float y = event.getY(1) + event.getY(0);
		return new PointF(x / 2f, y / 2f);
	}
}
