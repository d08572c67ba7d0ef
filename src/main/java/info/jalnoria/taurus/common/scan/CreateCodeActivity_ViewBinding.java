/*
 * Wires a CreateCodeActivity to its layout by looking up the key input, the create button and two
 * image views by id and storing them on the activity's fields. It also attaches debounced click
 * listeners to both buttons, each forwarding to the activity's clickListener. unbind reverses this
 * by nulling those fields and removing the listeners, and it works only once.
 */
package info.jalnoria.taurus.common.scan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class CreateCodeActivity_ViewBinding implements Unbinder {
  private CreateCodeActivity target;

  private View btnCreateCodeView;

  private View btnCreateCodeAndImgView;

  public CreateCodeActivity_ViewBinding(CreateCodeActivity target) {
    // Searches from the window's decor view, so the activity's views must already be inflated,
    // since each lookup below is a required one.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCodeActivity_ViewBinding(final CreateCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etCodeKey = Utils.findRequiredViewAsType(source, R.id.et_code_key, "field 'etCodeKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_create_code, "field 'btnCreateCode' and method 'clickListener'");
    target.btnCreateCode = Utils.castView(view, R.id.btn_create_code, "field 'btnCreateCode'", Button.class);
    // Kept so unbind can detach the listener; the second button's view is kept the same way even
    // though it has no activity field.
    btnCreateCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickListener(v);
      }
    });
    target.iv2Code = Utils.findRequiredViewAsType(source, R.id.iv_2_code, "field 'iv2Code'", ImageView.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_create_code_and_img, "method 'clickListener'");
    btnCreateCodeAndImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCodeActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCodeKey = null;
    target.btnCreateCode = null;
    target.iv2Code = null;
    target.ivBarCode = null;

    btnCreateCodeView.setOnClickListener(null);
    btnCreateCodeView = null;
    btnCreateCodeAndImgView.setOnClickListener(null);
    btnCreateCodeAndImgView = null;
  }
}
