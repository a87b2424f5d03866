/*
 * Connects the message row holder to its layout. The constructor finds the title, content and time
 * TextViews by id with a type check. It finds the read marker as a plain View with only a presence
 * check, matching its field type. unbind nulls all four fields and throws if it is called a second
 * time.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class MessageRcvAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MessageRcvAdapter.MessageViewHolder target;

  @UiThread
  public MessageRcvAdapter$MessageViewHolder_ViewBinding(
      MessageRcvAdapter.MessageViewHolder target, View source) {
    this.target = target;

    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_item_title, "field 'messageTitle'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", TextView.class);
    target.messageCreateTime = Utils.findRequiredViewAsType(source, R.id.message_create_time, "field 'messageCreateTime'", TextView.class);
    target.messageIsRead = Utils.findRequiredView(source, R.id.message_is_read, "field 'messageIsRead'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageRcvAdapter.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTitle = null;
    target.messageContent = null;
    target.messageCreateTime = null;
    target.messageIsRead = null;
  }
}
