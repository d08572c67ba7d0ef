/*
 * Connects NoticesTabFragment to two LinearLayouts, a ViewPager and a read-all label looked up by
 * id in source. Taps on the label go to the fragment's onClick along with the tapped view. unbind
 * clears the four fields and the label's listener, then refuses any later call.
 */
package info.jalnoria.taurus.ui.fragment.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.jalnoria.taurus.R;

public class NoticesTabFragment_ViewBinding implements Unbinder {
  private NoticesTabFragment target;

  private View view7f090d3b;

  public NoticesTabFragment_ViewBinding(final NoticesTabFragment target, View source) {
    this.target = target;

    View view;
    target.llAnnocement = Utils.findRequiredViewAsType(source, R.id.ll_annocement, "field 'llAnnocement'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_noticetab, "field 'viewPager'", ViewPager.class);
    // One untyped lookup serves both the cast into tvReadAll and the listener below, so the view
    // is fetched only once.
    view = Utils.findRequiredView(source, R.id.tv_readAll, "field 'tvReadAll' and method 'onClick'");
    target.tvReadAll = Utils.castView(view, R.id.tv_readAll, "field 'tvReadAll'", TextView.class);
    view7f090d3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoticesTabFragment target = this.target;
    // A null target means unbind already ran, and the exception reports that misuse.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAnnocement = null;
    target.llMessage = null;
    target.viewPager = null;
    target.tvReadAll = null;

    view7f090d3b.setOnClickListener(null);
    view7f090d3b = null;
  }
}
