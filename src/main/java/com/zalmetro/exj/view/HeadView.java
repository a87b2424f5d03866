/*
 * Header bar that inflates its own layout into itself and reads its title, message, icon, more
 * button and title style from XML attributes. It applies all of these once, in the constructor.
 * Clicks on the icon and on the more button are forwarded to a HeadViewListener set through
 * setHeadListener. The setters later change only the displayed views, not the values read from
 * XML.
 */
package com.zalmetro.exj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmetro.exj.R;

/**
 * desc ：自定义头部
 *
 */
public class HeadView extends LinearLayout {

  private final TextView title;
  private final TextView message;
  private final ImageView imageIcon;
  private final LinearLayout more;

  /**
   * Values copied from the XML attributes; they are final and are read only by initDef.
   */
  private final String headTitle;
  private final String headMessage;
  private final int iconResourceId;
  private final boolean isIcon;
  private final boolean isMore;

  private final float titleTextSize;
  private final int titleTextColor;

  private HeadViewListener listener;

  public HeadView(Context context) {
    this(context, null);


  }

  public HeadView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflating with this as the root puts the layout's children directly inside this
    // LinearLayout, so the lookups below search that tree.
    View inflate = LayoutInflater.from(context).inflate(R.layout.view_head, this);
    title = inflate.findViewById(R.id.head_title);
    message = inflate.findViewById(R.id.head_message);
    imageIcon = inflate.findViewById(R.id.head_icon);
    more = inflate.findViewById(R.id.head_more);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
    headTitle = typedArray.getString(R.styleable.HeadView_hvTitle);
    headMessage = typedArray.getString(R.styleable.HeadView_hvMessage);
    // The icon id is 0 when hvIcon is absent; hvIsIcon and hvIsMore default to hidden.
    iconResourceId = typedArray.getResourceId(R.styleable.HeadView_hvIcon, 0);
    isIcon = typedArray.getBoolean(R.styleable.HeadView_hvIsIcon, false);
    isMore = typedArray.getBoolean(R.styleable.HeadView_hvIsMore, false);
    // The default title size is 20sp converted to pixels with the current display metrics, for
    // example 60px when the scaled density is 3.
    titleTextSize = typedArray.getDimensionPixelSize(R.styleable.HeadView_hvTitleSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
    titleTextColor = typedArray.getColor(R.styleable.HeadView_hvTitleColor, Color.BLACK);
    // This runs before recycle, but initDef reads only the copied fields, never the TypedArray.
    initDef();
    typedArray.recycle();
  }

  private void initDef() {
    title.setText(headTitle);
    title.setTextColor(titleTextColor);
    // The pixel unit is used because titleTextSize already holds pixels; the default sp unit would
    // scale it a second time.
    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    message.setText(headMessage);
    imageIcon.setVisibility(isIcon ? View.VISIBLE : View.GONE);
    imageIcon.setImageResource(iconResourceId);
    more.setVisibility(isMore ? View.VISIBLE : View.GONE);
    imageIcon.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener is read at click time, so it can be set or replaced after construction;
        // clicks before that do nothing.
        if (listener != null) {
          listener.onIconClickListener();
        }
      }
    });
    more.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onMoreClickListener();
        }
      }
    });
  }

  public void setHeadTitle(String headTitle) {
    title.setText(headTitle);
  }

  public void setHeadMessage(String headMessage) {
    message.setText(headMessage);
  }

  public void setIconResourceId(int iconResourceId) {
    imageIcon.setImageResource(iconResourceId);
  }

  public void setMore(boolean more) {
    this.more.setVisibility(more ? View.VISIBLE : View.GONE);
  }

  public void setHeadListener(HeadViewListener listener) {
    this.listener = listener;
  }

  public interface HeadViewListener {
    public void onIconClickListener();

    public void onMoreClickListener();
  }

}
