/*
 * Converts between data values and screen pixels for a chart host by chaining three matrices:
 * baseMatrix scales data to the content size, then the host's touch matrix applies, then
 * contentMatrix places the result inside the offsets. Forward mapping applies them in that order,
 * and invertMapPoints undoes them in reverse. setScaleAndTranslate and setFlipped must set up the
 * two owned matrices before any mapping. The single-point helpers share pointBuffer, so their
 * calls must not overlap.
 */
package com.bratavio.core;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewMatrixHelper{
    protected ActivityBase host;

	protected Matrix baseMatrix=new Matrix();
	protected Matrix contentMatrix=new Matrix();
	protected Matrix inverseMatrix=new Matrix();

	protected float[] pointX=new float[1];
	protected float[] pointY=new float[1];
	protected float[] singlePoint=new float[1];
	protected float[] singlePointY=new float[1];
	float[] pointBuffer=new float[2];

	private Matrix tempMatrix=new Matrix();
	private Matrix scratchMatrix=new Matrix();


	public ViewMatrixHelper(ActivityBase host){
		this.host = host;
	}

	/**
	 * currentX and currentY act as the ranges divided into the content size, and beginX and beginY
	 * as the minimums. For example, width 400, beginX 5 and currentX 10 give a scale of 40, so x 5
	 * maps to 0 and x 15 maps to 400. Y is scaled negatively.
	 */
	public void setScaleAndTranslate(float beginX,float currentX ,float currentY,float beginY){
		float screenWidth = (float)host.contentWidth();
		// An infinite scale (zero range) falls back to 0
		float fp=0.0f;
		float scaleX = screenWidth / currentX;
		if (Float.isInfinite(scaleX)) scaleX = fp;
		float screenHeight = (float)host.contentHeight();
		float scaleY = screenHeight / currentY;
		if (Float.isInfinite(scaleY)) scaleY = fp;
		baseMatrix.reset();
		baseMatrix.postTranslate(-beginX, -beginY);
		baseMatrix.postScale(scaleX, -scaleY);
	}

	public void scaleAndMapRectHorizontal(RectF rectF,float scaleX){
		// Only the horizontal edges are multiplied by scaleX before the full mapping; top and
		// bottom are mapped unchanged.
		rectF.left *= scaleX;
		rectF.right *= scaleX;
		baseMatrix.mapRect(rectF);
		host.getTouchMatrix().mapRect(rectF);
		contentMatrix.mapRect(rectF);
	}

	public void scaleAndMapRectVertical(RectF rectF,float scaleY){
		rectF.top *= scaleY;
		rectF.bottom *= scaleY;
		baseMatrix.mapRect(rectF);
		host.getTouchMatrix().mapRect(rectF);
		contentMatrix.mapRect(rectF);
	}

	public void setFlipped(boolean flip){
		contentMatrix.reset();
		// Unflipped, the origin moves to the left offset and the bottom of the content area.
		// Together with the negative Y scale of baseMatrix, this makes larger values move upward.
		if (!flip) {
			contentMatrix.postTranslate(
				host.offsetLeft(),
				host.chartHeight() - host.offsetBottom());
		} else {
			// Flipped, the translation by -offsetTop followed by the Y mirror cancels the negative
			// base scale. A value at beginY then lands at offsetTop, and larger values move
			// downward.
			contentMatrix.setTranslate(
				host.offsetLeft(),
				-this.host.offsetTop() );
			contentMatrix.postScale(1.0f, -1.0f);
		}
	}

	public void mapRect2(RectF rectF){
		baseMatrix.mapRect(rectF);
		host.getTouchMatrix().mapRect(rectF);
		contentMatrix.mapRect(rectF);
	}

	public void mapPoints2(float[] fArr){
		baseMatrix.mapPoints(fArr);
		host.getTouchMatrix().mapPoints(fArr);
		contentMatrix.mapPoints(fArr);
	}

	public void mapPointInto(float x,float y,DataPoint dataPoint){
		// Maps screen pixels back to data values through the inverse chain and writes them into
		// the given point.
		float[] array=pointBuffer;
		array[0] = x;
		array[1] = y;
		invertMapPoints(array);
		dataPoint.x = pointBuffer[0];
		dataPoint.y = pointBuffer[1];
	}

	public DataPoint mapToDataPoint(float x,float y){
		float[] array = pointBuffer;
		array[0] = x;
		array[1] = y;
		// Applies the forward chain, so the returned point holds the pixel coordinates of the
		// given data values.
		mapPoints2(array);
		return DataPoint.createDataPoint(array[0], array[1]);
	}

	public DataPoint createDataPoint(float x,float y){
		DataPoint h1=DataPoint.createDataPoint(0,0);
		mapPointInto(x,y,h1);
		return h1;
	}

	// Applies the inverse of each matrix in reverse order
	public void invertMapPoints(float[]fArr){
		Matrix matrix = this.inverseMatrix;
		// One inverseMatrix is reused for all three steps. It is reset first, and each invert
		// writes over it before the points are mapped.
		matrix.reset();
		contentMatrix.invert(matrix);
		matrix.mapPoints(fArr);
		host.getTouchMatrix().invert(matrix);
		matrix.mapPoints(fArr);
		baseMatrix.invert(matrix);
		matrix.mapPoints(fArr);
	}
}
