/*
 * Binds ChatActivity's views and click handlers from a layout root, and releases them again. The
 * constructor finds each required view by id, casts it to the field's type and stores it in the
 * activity's fields. Four of these views also get debounced click listeners that forward to
 * phrase, sendFace, send and sendImage, and those views are kept in fields so unbind can detach
 * the listeners later. unbind may run only once after construction: it clears the activity's view
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.example.ymt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is what marks the
   * bindings as already cleared.
   */
  private ChatActivity target;

  /**
   * Each view with a click listener is kept here, so unbind can remove the listener without
   * looking the view up again.
   */
  private View view7f0904ff;

  private View view7f0903bb;

  private View view7f0903b9;

  private View view7f0903b3;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is missing from the layout, and the
    // description string is put in that error message.
    target.mClParent = Utils.findRequiredView(source, R.id.mClParent, "field 'mClParent'");
    target.mChatRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_chat, "field 'mChatRecyclerView'", RecyclerView.class);
    target.mCommonWordRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_common_word, "field 'mCommonWordRecycler'", RecyclerView.class);
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.chat_phrase, "field 'mPhrase' and method 'phrase'");
    target.mPhrase = Utils.castView(view, R.id.chat_phrase, "field 'mPhrase'", TextView.class);
    view7f0904ff = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, which stops double taps from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phrase(p0);
      }
    });
    target.mEditView = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'mEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chat_face, "field 'mFace' and method 'sendFace'");
    target.mFace = Utils.castView(view, R.id.chat_face, "field 'mFace'", ImageView.class);
    view7f0903bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFace(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mSend' and method 'send'");
    target.mSend = Utils.castView(view, R.id.btn_send, "field 'mSend'", TextView.class);
    view7f0903b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_image, "field 'mImageView' and method 'sendImage'");
    target.mImageView = Utils.castView(view, R.id.chat_image, "field 'mImageView'", ImageView.class);
    view7f0903b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendImage(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields are reset, so any later call fails on the
    // null check above.
    this.target = null;

    target.mClParent = null;
    target.mChatRecyclerView = null;
    target.mCommonWordRecycler = null;
    target.mPhrase = null;
    target.mEditView = null;
    target.mFace = null;
    target.mSend = null;
    target.mImageView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
    view7f0903b9.setOnClickListener(null);
    view7f0903b9 = null;
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
  }
}
