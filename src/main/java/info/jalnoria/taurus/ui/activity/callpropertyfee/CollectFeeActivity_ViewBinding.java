/*
 * Connects CollectFeeActivity to its layout: it looks views up by id and assigns them to the
 * activity's fields. It also gives four views click listeners that all call the activity's
 * onClick. Each clickable view is kept in a field so unbind can remove its listener later.
 */
package info.jalnoria.taurus.ui.activity.callpropertyfee;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class CollectFeeActivity_ViewBinding implements Unbinder {
  private CollectFeeActivity target;

  private View includeHeadRightImgView;
  private View buttonSaveView;
  private View includeHeadGobackView;
  private View includeHeadRightView;

  /**
   * With no explicit root, views are searched in the activity window's decor view.
   */
  public CollectFeeActivity_ViewBinding(CollectFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectFeeActivity_ViewBinding(final CollectFeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mTvtips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvtips'", TextView.class);
    target.mRecyclerViewFeeList = Utils.findRequiredViewAsType(source, R.id.recyclerView_fee_list, "field 'mRecyclerViewFeeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_head_right_img, "field 'includeHeadRightImg' and method 'onClick'");
    target.includeHeadRightImg = Utils.castView(view, R.id.include_head_right_img, "field 'includeHeadRightImg'", ImageView.class);
    includeHeadRightImgView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on save sends
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onClick'");
    target.buttonSave = Utils.castView(view, R.id.button_save, "field 'buttonSave'", Button.class);
    buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and right-text header views have no field in the activity; only their listeners are
    // kept.
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    includeHeadGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_right, "method 'onClick'");
    includeHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CollectFeeActivity target = this.target;
    // Unbinding a second time throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields bound here are cleared; emptyViewMsg is assigned by the activity itself and
    // is untouched.
    target.mTitle = null;
    target.mTvtips = null;
    target.mRecyclerViewFeeList = null;
    target.includeHeadRightImg = null;
    target.buttonSave = null;

    // Listeners are removed so the views no longer hold references that call back into the
    // activity.
    includeHeadRightImgView.setOnClickListener(null);
    includeHeadRightImgView = null;
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
    includeHeadGobackView.setOnClickListener(null);
    includeHeadGobackView = null;
    includeHeadRightView.setOnClickListener(null);
    includeHeadRightView = null;
  }
}
