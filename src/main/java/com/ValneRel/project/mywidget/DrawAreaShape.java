/*
 * Models an editable polygon of PointF vertices and renders it on a Canvas. Callers set the vertex
 * list through setDefaultVertex or setVertex. They query it with findVertexAt and containsPoint
 * for touch handling, and check edge crossings with isSelfIntersecting, whose result they pass to
 * setIllegal. drawArea fills the polygon in a colour chosen by the isIllegal flag, and
 * drawDataVertices outlines a circle at each vertex. Both read vertices directly, so the list must
 * be set before drawing.
 */
package com.ValneRel.project.mywidget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrawAreaShape implements Serializable {
    /**
     * Set by callers from isSelfIntersecting, and reset to false whenever the vertex list is
     * replaced.
     */
    public boolean isIllegal;
    private  final int illegalColor = 0xEEFF5540;
    private  final int normalColor = 0x8800AA00;
    public static final int vertexRadius = 20;
    /**
     * Null until setDefaultVertex or setVertex runs; the owning view edits its PointF objects in
     * place during drags.
     */
    public List<PointF> vertices;
    public Paint mRedPaint;
    public Paint mGreenPaint;


    public DrawAreaShape() {
        this.isIllegal=false;
        mRedPaint = new Paint();
        mGreenPaint = new Paint();
        mGreenPaint.setAntiAlias(true);
        mGreenPaint.setColor(normalColor);
        mGreenPaint.setStyle(Paint.Style.STROKE);
        mGreenPaint.setStrokeWidth(5);
        mRedPaint.setAntiAlias(true);
        // drawArea overwrites the fill paint's colour on every call, so this initial value only
        // matters before the first draw.
        mRedPaint.setColor(normalColor);
        mRedPaint.setStyle(Paint.Style.FILL);
    }

    // Ray-casting test: whether the point lies inside the polygon.
    public boolean containsPoint(List<PointF> vertices, PointF point) {
        int i, j;
        boolean res = false;

        // j trails i by one, starting at the last vertex, so each pass examines edge j→i,
        // including the closing edge. The division below only runs when the edge straddles
        // point.y, so its y-difference is never zero. An empty list returns false.
        for (i = 0, j = vertices.size() - 1; i < vertices.size(); j = i++) {
            if ((vertices.get(i).y > point.y) != (vertices.get(j).y > point.y) &&
                    (point.x < (vertices.get(j).x - vertices.get(i).x) * (point.y - vertices.get(i).y) / (vertices.get(j).y - vertices.get(i).y) + vertices.get(i).x)) {
                res = !res;
            }
        }
        return res;
    }


    // Whether segment AB intersects segment CD.
    public boolean segmentsIntersect(PointF A, PointF B, PointF C, PointF D) {
        double m1, m2, mul;
        // Two vertical segments are reported as not intersecting, even when they overlap at the
        // same x.
        if (Math.abs(A.x - B.x) < 0.000001 && Math.abs(C.x - D.x) < 0.000001) {
            return false;
        }
        if (Math.abs(A.x - B.x) < 0.000001) {
            if (isBetween(A.x, C.x, D.x)) {
                // Evaluates CD's line at AB's x and checks that the resulting y falls within AB's
                // vertical extent.
                mul = (D.y - C.y) / (D.x - C.x) * ((double) A.x - C.x) + C.y;
                if (isBetween(mul, A.y, B.y)) {
                    return true;
                }
            }
            return false;
        }
        if (Math.abs(C.x - D.x) < 0.000001) {
            if (isBetween(C.x, A.x, B.x)) {
                mul = (B.y - A.y) / (B.x - A.x) * ((double) C.x - B.x) + B.y;
                if (isBetween(mul, C.y, D.y)) {
                    return true;
                }
            }
            return false;
        }
        m1 = (B.y - A.y) / (B.x - A.x);
        m2 = (D.y - C.y) / (D.x - C.x);
        // Equal slopes, whether parallel or collinear, count as no intersection.
        if (Math.abs(m1 - m2) < 0.000001) {
            return false;
        }
        // Solves m1(x−A.x)+A.y = m2(x−C.x)+C.y for x. Example: A(0,0), B(2,2), C(0,2), D(2,0) give
        // m1=1 and m2=−1, so x=(2−0−0)/2=1, which lies inside both x ranges, so the result is
        // true.
        double x = (C.y - A.y - (m2 * C.x - m1 * A.x)) / (m1 - m2);
        return isBetween(x, A.x, B.x) && isBetween(x, C.x, D.x);
    }

    /**
     * True when x lies between a and b in either order, with a small tolerance so that endpoints
     * count as inside.
     */
    public boolean isBetween(double x, double a, double b) {
        return ((x - a) < 1e-8 && (x - b) > -1e-8)
                || ((x - b) < 1e-6 && (x - a) > -1e-8);
    }

    public boolean isSelfIntersecting(List<PointF> poly) {
        if (poly.size() <= 3) {
            return false;
        }
        // Compares each edge i→i+1 with every later edge that shares no vertex with it. For four
        // vertices this is only edge 0→1 against edge 2→3.
        for (int i = 0; i < poly.size() - 3; i++) {
            for (int j = i + 2; j < poly.size() - 1; j++) {
                if (segmentsIntersect(poly.get(i), poly.get(i + 1), poly.get(j), poly.get(j + 1))) {
                    return true;
                }
            }
        }
        // Closing edge (last -> first) against the non-adjacent edges.
        for (int i = 1; i < poly.size() - 2; i++) {
            // Starting at 1 and stopping before size−2 skips edges 0→1 and (size−2)→(size−1),
            // which share a vertex with the closing edge.
            if (segmentsIntersect(poly.get(poly.size() - 1), poly.get(0), poly.get(i), poly.get(i + 1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires vertices to be set. The path is left open, but the fill style closes it implicitly
     * when it is filled.
     */
    public void drawArea(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < vertices.size(); i++) {
            if (i == 0) {
                path.moveTo(vertices.get(i).x, vertices.get(i).y);
            } else {
                path.lineTo(vertices.get(i).x, vertices.get(i).y);
            }
        }
        mRedPaint.setColor(isIllegal? illegalColor:normalColor);
        canvas.drawPath(path, mRedPaint);
    }

    public void drawDataVertices(Canvas canvas) {
        for (int i = 0; i < vertices.size(); i++) {
            canvas.drawCircle(vertices.get(i).x, vertices.get(i).y, DrawAreaShape.vertexRadius, mGreenPaint);
        }
    }

    /**
     * Returns the live PointF from the list, not a copy, so the caller can move the vertex by
     * changing its x and y. Each vertex has an 80-pixel square hit area; where squares overlap,
     * the vertex earlier in the list wins.
     */
    public PointF findVertexAt(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        if (vertices != null) {
            for (PointF vertex : vertices) {
                float radius = 40.0F;
                if (touchX >= vertex.x - radius && touchX <= vertex.x + radius &&
                        touchY >= vertex.y - radius && touchY <= vertex.y + radius) {
                    return vertex;
                }
            }
        }
        return null;

    }

    /**
     * Builds a rectangle a quarter of the view's width and height, centred because 3/8 plus 1/8 is
     * 1/2. Example: w=800 and h=1200 give corners (300,450) to (500,750), listed top-left,
     * bottom-left, bottom-right, top-right. If w and h are both zero, all four points coincide.
     */
    public void setDefaultVertex(int w,int h){
        this.isIllegal=false;
        vertices=null;
        vertices = new ArrayList<>();
        int rectWidth = w / 4;
        int rectHeight = h / 4;
        float centerX = w * 3.0f / 8;
        float centerY = h * 3.0f / 8;

        PointF vertex1 = new PointF(centerX, centerY);
        PointF vertex2 = new PointF(centerX, centerY + rectHeight);
        PointF vertex3 = new PointF(centerX + rectWidth, centerY + rectHeight);
        PointF vertex4 = new PointF(centerX + rectWidth, centerY);
        vertices.add(vertex1);
        vertices.add(vertex2);
        vertices.add(vertex3);
        vertices.add(vertex4);
    }

    public void setIllegal(boolean illegal) {
        isIllegal = illegal;
    }

    /**
     * Copies every point into a fresh list, so later edits to the shape never change the caller's
     * list; the view relies on this to keep its undo snapshots intact.
     */
    public void setVertex(List<PointF> vertices2){
        this.isIllegal=false;
        vertices=null;
        vertices=new ArrayList<>();
        for (int i = 0; i < vertices2.size(); i++) {
            PointF pointF=new PointF();
            pointF.set(vertices2.get(i).x ,vertices2.get(i).y);
            this.vertices.add(pointF);
        }
    }
}
