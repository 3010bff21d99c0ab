/*
 * Converts between chart values and screen pixels by chaining three Android Matrix transforms: a
 * value matrix built from the data range, the viewport handler's touch matrix, and an offset
 * matrix that places the content area. prepareMatrixValue and resetOffset fill the value and
 * offset matrices. The mapping methods then run points or rectangles through the chain forward, or
 * backward in reverse order in invertPoints, reusing the shared scratch buffers on every call. The
 * transform methods cast the Object fields to Matrix, float[] and ViewPortHandler, so they need an
 * instance from the first constructor.
 */
package app.ui.binding;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chart.PointD;
import chart.ViewPortHandler;

import in.aabhasjindal.otptextview.OtpTextView;

public class ChartTransformer
{
    public Object valueToPixelMatrix;

    public Object offsetMatrix;

    public Object xBuffer;

    public Object yBuffer;

    public Object zBuffer;

    public Object inverse;

    public Object invertMatrix;

    public Object viewPortHandler;

    public Object pointBuffer;

    public ChartTransformer(ViewPortHandler viewPortHandler)
    {
        valueToPixelMatrix = new Matrix();
        offsetMatrix = new Matrix();
        xBuffer = new float[1];
        yBuffer = new float[1];
        zBuffer = new float[1];
        invertMatrix = new Matrix();
        pointBuffer = new float[2];
        new Matrix();
        inverse = new Matrix();
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * Writes the point into the shared pointBuffer and runs it forward through mapPoints2, then
     * returns the mapped coordinates. The buffer is overwritten on every call.
     */
    public final PointD pixelToValue(float x, float y)
    {
        float[] pt = (float[]) pointBuffer;
        pt[0] = x;
        pt[1] = y;

        mapPoints2(pt);

        return PointD.getInstance((pt[0]), pt[1]);
    }

    public final PointD pixelToValueNew(float x, float y)
    {
        PointD result = PointD.getInstance(0.0, 0.0);
        pixelToValueInto(x, y, result);
        return result;
    }

    /**
     * Maps the point through invertPoints and copies the result into the caller's PointD, so the
     * shared buffer is free again for the next call.
     */
    public final void pixelToValueInto(float x, float y, PointD result)
    {
        float[] pt = (float[]) pointBuffer;
        pt[0] = x;
        pt[1] = y;

        invertPoints(pt);

        result.x = (pt[0]);
        result.y = (pt[1]);
    }

    /**
     * Undoes mapPoints2 by applying the inverses in reverse order: offset first, then touch, then
     * value. Each inverse is written into the single reused invertMatrix just before it is
     * applied.
     */
    public final void invertPoints(float[] pts)
    {
        Matrix invert = (Matrix) invertMatrix;
        invert.reset();
        ((Matrix) offsetMatrix).invert(invert);
        invert.mapPoints(pts);

        ((ViewPortHandler) viewPortHandler).touchMatrix.invert(invert);
        invert.mapPoints(pts);

        ((Matrix) valueToPixelMatrix).invert(invert);
        invert.mapPoints(pts);

    }

    public final void mapPoints2(float[] pts)
    {
        ((Matrix) valueToPixelMatrix).mapPoints(pts);

        ((ViewPortHandler) viewPortHandler).touchMatrix.mapPoints(pts);

        ((Matrix) offsetMatrix).mapPoints(pts);
    }

    public void resetOffset()
    {
        ((Matrix) offsetMatrix).reset();

        // Moves the origin to the content area's left edge and bottom. For example, left 40,
        // chartHeight 800 and offsetBottom 30 give a translation of (40, 770).
        ViewPortHandler handler = (ViewPortHandler) viewPortHandler;
        ((Matrix) offsetMatrix).postTranslate(handler.contentRect.left, handler.chartHeight
                - handler.offsetBottom());
    }

    /**
     * Prepares the matrix that transforms values to pixels. Calculates the
     * scale factors from the charts size and offsets.
     */
    public final void prepareMatrixValue(float xChartMin, float deltaX, float deltaY,
                                   float yChartMin)
    {

        // Gives pixels per value unit. For example, contentWidth 600 over deltaX 10 gives 60, and
        // a content height of 400 over deltaY 200 gives 2. The value matrix then shifts by the
        // minima and scales y by the negative factor, so (xMin+1, yMin+100) becomes (60, -200),
        // and larger values are drawn higher.
        float scaleX = (((ViewPortHandler) viewPortHandler).contentWidth() / deltaX);
        float scaleY = (((ViewPortHandler) viewPortHandler).contentRect.height() / deltaY);

        // A zero delta with a non-zero size gives infinity, which is replaced by 0. A result of
        // 0/0 is NaN, which is not infinite and passes through unchanged.
        if (Float.isInfinite(scaleX))
        {
            scaleX = 0;
        }
        if (Float.isInfinite(scaleY))
        {
            scaleY = 0;
        }

        ((Matrix) valueToPixelMatrix).reset();
        ((Matrix) valueToPixelMatrix).postTranslate(-xChartMin, -yChartMin);
        ((Matrix) valueToPixelMatrix).postScale(scaleX, -scaleY);
    }

    /**
     * Uses the same order as mapPoints2. mapRect replaces r with the bounding box of its mapped
     * corners.
     */
    public final void rectValueToPixel(RectF r)
    {
        ((Matrix) valueToPixelMatrix).mapRect(r);
        ((ViewPortHandler) viewPortHandler).touchMatrix.mapRect(r);
        ((Matrix) offsetMatrix).mapRect(r);
    }

    /**
     * Stores nine views in the chart fields by position. An instance built this way holds no
     * Matrix, buffer or ViewPortHandler, so the transform methods cannot run on it.
     */
    public ChartTransformer(RelativeLayout valueToPixelMatrix, LinearLayout offsetMatrix, Button xBuffer, TextView yBuffer, TextView zBuffer, OtpTextView inverse, TextView invertMatrix, LinearLayout viewPortHandler, TextView pointBuffer) {
        this.valueToPixelMatrix = valueToPixelMatrix;
        this.offsetMatrix = offsetMatrix;
        this.xBuffer = xBuffer;
        this.yBuffer = yBuffer;
        this.zBuffer = zBuffer;
        this.inverse = inverse;
        this.invertMatrix = invertMatrix;
        this.viewPortHandler = viewPortHandler;
        this.pointBuffer = pointBuffer;
    }

}
