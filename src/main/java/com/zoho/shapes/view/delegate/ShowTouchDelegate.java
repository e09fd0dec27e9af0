/*
 * Forwards touches inside a given rectangle to a list of views after mapping them into the
 * unrotated local space of a rotated shape. onTouchEvent keeps whether the current gesture belongs
 * here in mDelegateTargeted between events, and getRotationOffset supplies the shift applied to a
 * copy of the event.
 */
package com.zoho.shapes.view.delegate;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import com.zoho.shapes.util.MathUtil;

import java.util.List;
import java.util.Objects;

public class ShowTouchDelegate extends TouchDelegate {

  private List<View> delegateViewList;
  private boolean mDelegateTargeted;
  private Rect viewBounds = new Rect();
  private Rect mBounds;
  private float rotation, unRotatedWidth, unRotatedHeight;

  public ShowTouchDelegate(Rect bounds, List<View> delegateViewList, float rotation, float
      unRotatedWidth, float unRotatedHeight){
    // The base class gets an empty rectangle; hit tests use mBounds, and viewBounds is read from
    // the first view only once, here.
    super(new Rect(), delegateViewList.get(0));
    this.delegateViewList = delegateViewList;
    this.rotation = rotation;
    this.unRotatedWidth = unRotatedWidth;
    this.unRotatedHeight = unRotatedHeight;
    this.mBounds = bounds;
    delegateViewList.get(0).getHitRect(viewBounds);
  }

  /**
   * The corner offset is chosen by quadrant: width 100 and height 40 give (20, 0) at rotation 30
   * and (40, 0) at rotation 90. Rotations below 0 or from 270 up take the last branch.
   */
  private PointF getRotationOffset(float touchX, float touchY){
    float w = unRotatedWidth, h = unRotatedHeight;
    float cosDegrees = (float) Math.abs(Math.cos(Math.toRadians(rotation)));
    float sinDegrees = (float) Math.abs(Math.sin(Math.toRadians(rotation)));

    PointF point = new PointF();
    PointF touchPoint = new PointF(touchX, touchY);

    if(rotation >= 0 && rotation < 90){
      point.x = h * sinDegrees;
      point.y = 0;
    }else if(rotation >= 90 && rotation < 180){
      point.x = w * cosDegrees + h * sinDegrees;
      point.y = h * cosDegrees;
    }else if(rotation >= 180 && rotation < 270){
      point.x = w * cosDegrees;
      point.y = h * cosDegrees + w * sinDegrees;
    }else{
      point.x = 0;
      point.y = w * sinDegrees;
    }

    PointF unRotatedPoint = MathUtil.getRotatedValue((int) (-rotation), point.x, point.y, viewBounds.width() / 2f, viewBounds.height() / 2f);
    PointF rotatedPoint = MathUtil.getRotatedValue((int) (-rotation), touchPoint.x, touchPoint.y, viewBounds.width() / 2f, viewBounds.height() / 2f);
    return new PointF(rotatedPoint.x - unRotatedPoint.x - touchX, rotatedPoint.y - unRotatedPoint.y - touchY);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event){
    int x = (int) event.getX();
    int y = (int) event.getY();
    int action = event.getActionMasked();

    boolean sendToDelegate = false;
    boolean hit = true;
    switch (action){
      // Only a down inside mBounds claims the gesture; any other down clears the claim.
      case MotionEvent.ACTION_DOWN:{
        hit = mBounds.contains(x, y);
        mDelegateTargeted = false;
        if(hit){
          mDelegateTargeted = true;
        }
        sendToDelegate = hit;
        break;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_MOVE :{
        sendToDelegate = mDelegateTargeted;
        break;
      }
      case MotionEvent.ACTION_CANCEL:{
        sendToDelegate = mDelegateTargeted;
        mDelegateTargeted = false;
        break;
      }
      // The new pointer is tested at its own index, and it can set the claim but never clear it.
      case MotionEvent.ACTION_POINTER_DOWN:{
        int x1 = (int) event.getX(event.getActionIndex());
        int y1 = (int) event.getY(event.getActionIndex());
        sendToDelegate = mBounds.contains(x1, y1);
        if(sendToDelegate){
            mDelegateTargeted = true;
        }
        break;
      }
      case MotionEvent.ACTION_POINTER_UP:{
        sendToDelegate = mDelegateTargeted;
        break;
      }
    }

    if(sendToDelegate){
      MotionEvent event2 = MotionEvent.obtain(event);
      Objects.toString(viewBounds);
      // The offset already subtracts touchX = getX() - left, so adding it minus left lands the
      // copy at rotatedTouch - rotatedCorner. The primary pointer is used even for a pointer down.
      PointF point = getRotationOffset(event.getX() - viewBounds.left, event.getY() - viewBounds.top);
      Objects.toString(point);
      event2.offsetLocation(point.x - viewBounds.left, point.y - viewBounds.top);
      // Views are tried in list order; the copy is recycled on both exits.
      for(View view : delegateViewList){
        if(view.dispatchTouchEvent(event2)){
          event2.recycle();
          return true;
        }
      }
      event2.recycle();
    }
    return false;
  }

}
