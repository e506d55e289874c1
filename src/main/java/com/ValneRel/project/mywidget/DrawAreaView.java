/*
 * Provides a touch-driven editor for one polygon held in a DrawAreaShape, with snapshot-based
 * undo. On each press, onTouchEvent decides whether to drag an existing vertex, translate the
 * whole polygon or add a vertex. It mutates the shape's PointF objects in place and requests a
 * redraw, and onDraw then delegates painting to the shape. At the end of a drag a deep copy of the
 * vertex list is appended to records; undo drops the newest copy and restores the one before it.
 * resetVertices and setVertex wipe the history and seed it with the new starting polygon.
 */
package com.ValneRel.project.mywidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawAreaView extends View {
    private int widthHint;
    private int heightHint;
    private DrawAreaShape shape;
    /**
     * Undo history of vertex snapshots, oldest first; after each completed gesture the last entry
     * matches the current polygon.
     */
    private List<List<PointF>> records=new ArrayList<>();
    public Context context;
    /**
     * Points into shape.vertices, so assigning its x and y moves that vertex directly.
     */
    public PointF selectedVertex;
    public boolean isVertexDragging = false;
    public boolean isShapeDragging = false;
    /**
     * Anchor for shape dragging. It is reset after each accepted move, so each delta is measured
     * from the previous position rather than from the initial press.
     */
    public float touchDownX=0;
    public float touchDownY=0;

    private void saveRecord() {
        logRecords();
        // Copies each point because the live PointFs keep changing during later drags; storing the
        // list itself would make every snapshot alias the current shape.
        List<PointF> pointFList=new ArrayList<>();
        for (int i = 0; i < shape.vertices.size(); i++) {
            PointF pointF=new PointF();
            pointF.set(shape.vertices.get(i).x ,shape.vertices.get(i).y);
            pointFList.add(pointF);
            String message = "addRecord  PointF "+pointF.toString();
        }
        records.add(pointFList);
        logRecords();
    }


    public DrawAreaView(Context context) {
        // Unlike the other constructors this skips init, so shape stays null; touches then fall
        // through to View and onDraw draws only the placeholder.
        super(context);
    }

    public DrawAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrawAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int dpToPx(int dp) {
        // Rounds half away from zero: with density 1.5, 3 dp becomes 4.5 + 0.5 = 5 px, and −3 dp
        // becomes −5 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f * (dp >= 0 ? 1 : -1));
    }

    public void  resetVertices() {
        records.clear();
        records=null;
        records=new ArrayList<>();
        if (shape!=null){
            // Uses the current view size, so calling this before layout, when width and height are
            // 0, collapses all default vertices onto (0,0).
            shape.setDefaultVertex(getWidth(),getHeight());
            saveRecord();
            invalidate();
        }
    }


    public void initShape(){
        shape = new DrawAreaShape();
    }

    public void init(Context context) {
        this.context = context;
        initShape();
    }

    public void undo() {
        logRecords();
        if (shape!=null) {
            // Keeping at least one snapshot means the starting polygon is never undone; with a
            // single record this does nothing.
            if (records.size() > 1) {
                records.remove(records.size() - 1);
                shape.vertices.clear();
                // setVertex copies the snapshot, so later edits leave the history untouched. It
                // also clears isIllegal, which is why the next line recomputes it.
                shape.setVertex(records.get(records.size() - 1));
                shape.setIllegal(shape.isSelfIntersecting(shape.vertices));
                invalidate();
            }
        }
        logRecords();
    }

    public void logRecords() {
        String header = "============================records size=" + records.size();
        for (List<PointF> pointFList : records) {
            for (PointF pointF : pointFList) {
                String line = "PointF " + pointF.toString();
            }
        }
    }

    public List<PointF> getVertices(){
        if(shape!=null){
            // Returns the shape's live list, so changes made by the caller alter the drawn polygon
            // without recording a snapshot.
            return shape.vertices;
        }else{
            return null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (shape != null && shape.vertices != null) {
            shape.drawArea(canvas);
            shape.drawDataVertices(canvas);
        }else{
            // When there is no shape or no vertices, a placeholder circle is drawn at the fixed
            // point (50,50).
            Paint vertexPaint=new Paint();
            vertexPaint.setAntiAlias(true);
            vertexPaint.setColor(0x00FF0000);
            vertexPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(50,50,DrawAreaShape.vertexRadius,vertexPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (shape == null) {
            return super.onTouchEvent(event);
        }
        if (shape.vertices==null){
            return super.onTouchEvent(event);
        }
        // Masking drops the pointer-index bits so that the comparisons match the base action
        // codes.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
            selectedVertex = shape.findVertexAt(event);
            isVertexDragging = selectedVertex != null;
            if (!isVertexDragging) {
                PointF newVertex = new PointF(touchDownX, touchDownY);
                isShapeDragging = shape.containsPoint(shape.vertices, new PointF(touchDownX, touchDownY));
                if (!isShapeDragging) {
                    // Touch outside the shape adds a new vertex, up to 8.
                    if (shape.vertices.size() < 8) {
                        shape.vertices.add(newVertex);
                        // The new point is appended after the last vertex and becomes the selected
                        // vertex, so the same gesture keeps dragging it and the release records
                        // it.
                        selectedVertex = newVertex;
                        isVertexDragging = true;
                        shape.setIllegal(shape.isSelfIntersecting(shape.vertices));
                        invalidate();
                    }
                }
            } else {
                isShapeDragging=false;
            }
        } else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
            // Stops parent views from taking over the gesture while something is being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (isVertexDragging && selectedVertex != null) {
                // Moves beyond the view bounds are ignored, which leaves the vertex at its last
                // in-bounds position.
                if (event.getX()>=0&&event.getX()<=getWidth()&&event.getY()>=0&&event.getY()<=getHeight()) {
                    // The illegal flag is computed from the positions as they were before this
                    // move is applied.
                    shape.setIllegal(shape.isSelfIntersecting(shape.vertices));
                    selectedVertex.x = event.getX();
                    selectedVertex.y = event.getY();
                    invalidate();
                }
            } else if (isShapeDragging) {
                float deltaX = event.getX() - touchDownX;
                float deltaY = event.getY() - touchDownY;
                boolean canMove = true;
                // All-or-nothing bounds check: with a vertex at x=5 and deltaX=−10 the whole move
                // is rejected, and the anchor is not advanced, so the next move is measured from
                // the same point.
                for (PointF vertex : shape.vertices) {
                    if (vertex.x + deltaX < 0 || vertex.x + deltaX > getWidth() ||
                            vertex.y + deltaY < 0 || vertex.y + deltaY > getHeight()) {
                        canMove = false;
                        break;
                    }
                }
                if (canMove) {
                    for (PointF vertex : shape.vertices) {
                        vertex.x += deltaX;
                        vertex.y += deltaY;
                    }
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    logRecords();
                    invalidate();
                }
                return true;
            }
        } else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
            // A snapshot is saved after any vertex or shape drag, including a press on a vertex
            // with no movement.
            if (isShapeDragging||isVertexDragging) {
                String message = "ACTION_UP getX=" + event.getX();
                saveRecord();
            }
            selectedVertex = null;
            isVertexDragging = false;
            isShapeDragging = false;
        }else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL){
            // A cancelled gesture keeps any changes already made to the vertices but saves no
            // snapshot, so the last history entry may no longer match the polygon.
            getParent().requestDisallowInterceptTouchEvent(false);
            selectedVertex = null;
            isVertexDragging = false;
            isShapeDragging = false;
        }
        // Returning true for every event, including the press, keeps this view receiving the rest
        // of the gesture.
        return true;
    }


    /**
     * Replaces the polygon with a copy of the given points and restarts the history with it as the
     * only snapshot. If shape is null, only the history is cleared.
     */
    public void setVertex(List<PointF> vertices) {
        records.clear();
        records=null;
        records=new ArrayList<>();
        if (shape!=null){
            shape.setVertex(vertices);
            saveRecord();
            invalidate();
        }
    }

}
