/*
 * Frame layout that slides its child at index 1 left by 70dp on a leftward fling and back on a
 * rightward one. A GestureDetector, fed from onTouchEvent and onInterceptTouchEvent, reports the
 * flings. moveLeft starts the out animation and uses a Timer to post a message two seconds later.
 * That message's handler slides the child back unless a right fling came first. dispatchTouchEvent
 * decides at each move step whether the parent may take the gesture.
 */
package com.zalmetro.exj.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zalmetro.exj.utils.DimensionUtil;

import java.util.Timer;
import java.util.TimerTask;

public class MyFrameLayout extends FrameLayout implements GestureDetector.OnGestureListener {

  private ObjectAnimator  inLeft;
  private ObjectAnimator  outLeft;
  private int             mWidth;
  private GestureDetector mGestureDetector;
  /**
   * True while the child is shifted left; moveRight animates only when it is set.
   */
  private boolean         isLeft = false;
  private final Context mContext;

  public MyFrameLayout(Context context) {
    super(context);
    mContext = context;
    init();
  }

  public MyFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    init();
  }

  public MyFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mContext = context;
    init();
  }

  public void init() {
    isHere = true;
    mGestureDetector = new GestureDetector(mContext, this);
    mWidth = DimensionUtil.dp2px(mContext, 70);
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    // The direction comes from the start and end x positions: a fling from x 300 to 120 counts as
    // leftward. Any non-zero horizontal velocity qualifies.
    if (e1.getX() - e2.getX() > 0 && Math.abs(velocityX) > 0) { //向左滑

      isHere = false;

      moveLeft(); //在这里实现向左滑动之后的业务逻辑

      return true;
    } else if (e2.getX() - e1.getX() > 0 && Math.abs(velocityX) > 0) { //向右滑

      isHere = true;

      //在这里实现向右滑动之后的业务逻辑
      moveRight();
      return true;
    }
    return false;
  }

  private boolean isHere;
  /**
   * Created on the thread that constructs the view, so the Timer's message is handled and the
   * animation started on that thread, not on the Timer thread.
   */
  Handler     handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 0) {
        if (!isHere) {
          moveRight();
        }
      }
    }
  };

  @Override
  protected void onFinishInflate() {
    // The animators are built here because the children exist only after inflation; both target
    // the child at index 1 and run for 500ms.
    outLeft = ObjectAnimator.ofFloat(getChildAt(1), "translationX", -mWidth);

    //从左侧进入

    inLeft = ObjectAnimator.ofFloat(getChildAt(1), "translationX", 0);

    inLeft.setDuration(500);

    outLeft.setDuration(500);
    super.onFinishInflate();
  }

  /**
   * 向左滑出，2秒后若未右滑则自动复位
   */
  public void moveLeft() {
    outLeft.start();
    isLeft = true;
    Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
      }
    }, 2000);

  }

  public void moveRight() {
    if (isLeft) {
      inLeft.start();
      isLeft = false;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    mGestureDetector.onTouchEvent(event); //NOT forgot add this
    return true;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {

    // Takes events from the children only when the detector reports one as handled. With this
    // listener, that means a fling that onFling acted on.
    return mGestureDetector.onTouchEvent(event);
  }

  @Override
  public boolean onDown(MotionEvent e) {
    return false;
  }

  @Override
  public void onShowPress(MotionEvent e) {

  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

  @Override
  public void onLongPress(MotionEvent e) {
  }

  int lastX = 0;
  int lastY = 0;

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    int x = (int) ev.getRawX();
    int y = (int) ev.getRawY();
    switch (ev.getAction()){
      case MotionEvent.ACTION_DOWN:{
        lastX = x;
        lastY = y;
        // On a down event, the parent is stopped from intercepting so that a horizontal fling can
        // reach this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        break;
      }
      case MotionEvent.ACTION_MOVE:{
        int deltaX = Math.abs(x - lastX);
        int deltaY = Math.abs(y - lastY);
        // Each step is compared with the previous move, not with the down point. A step of dx 3
        // and dy 10 lets the parent take over; equal or larger horizontal steps keep it blocked.
        if (deltaX < deltaY){
          getParent().requestDisallowInterceptTouchEvent(false);
        } else {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        lastX = x;
        lastY = y;
        break;
      }
      default:
        break;
    }
    return super.dispatchTouchEvent(ev);
  }
}
