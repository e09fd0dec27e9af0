package com.zoho.shapes.view.delegate;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * It is a composite Delegate, which has child delegates. This has rectangle(i.e) hit boundary/area
 * and Collection of delegate classes.
 */
public class CompositeTouchDelegate extends TouchDelegate {

  private LinkedHashMap<String, ShowTouchDelegate> showTouchDelegatesLHM = new LinkedHashMap<>();

  public CompositeTouchDelegate(Rect bounds, List<View> delegateViewList, float rotation, float
      unRotatedWidth, float unRotatedHeight){
      super(bounds, delegateViewList.get(0));

      ShowTouchDelegate mainTouchDelegate = new ShowTouchDelegate(bounds, delegateViewList, rotation, unRotatedWidth, unRotatedHeight);
      showTouchDelegatesLHM.put("EditableArea", mainTouchDelegate);
  }

  public CompositeTouchDelegate(Rect bounds, List<View> delegateViewList){
    this(bounds, delegateViewList, 0f, bounds.width(), bounds.height());
  }

  public void addDelegate(String touchDelegateType, ShowTouchDelegate delegate){
      showTouchDelegatesLHM.put(touchDelegateType, delegate);
  }

  /**
   * Passes the event to the child delegates in reverse order of insertion, so the delegate added
   * last is asked first. The first delegate that handles the event stops the search.
   */
  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event){
      ArrayList<String> type = new ArrayList<String>(showTouchDelegatesLHM.keySet());
      for(int  i = type.size() - 1; i >= 0; i--){
          String key = type.get(i);
          ShowTouchDelegate delegate = showTouchDelegatesLHM.get(key);
          boolean res = delegate.onTouchEvent(event);
          if(res){
              return true;
          }
      }

      return false;
  }

  public void removeDelegate(String type){
      showTouchDelegatesLHM.remove(type);
  }
}
