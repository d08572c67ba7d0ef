/*
 * Wires PreViewContractActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and routes back-button clicks to onClick. unbind later clears
 * those fields and detaches the listener.
 */
package info.jalnoria.taurus.ui.activity.contract;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import info.jalnoria.taurus.R;

public class PreViewContractActivity_ViewBinding implements Unbinder {
  private PreViewContractActivity target;

  private View view2131297475;

  /**
   * Uses the activity window's decor view as the root for all lookups.
   */
  public PreViewContractActivity_ViewBinding(PreViewContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreViewContractActivity_ViewBinding(final PreViewContractActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an error naming the field if the id is missing or the view has another
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.include_head_title, "field 'mTitle'", TextView.class);
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.preview_pdf, "field 'mPdfView'", PDFView.class);
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.preview_webview, "field 'contentWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.include_head_goback, "method 'onClick'");
    // Kept so that unbind can remove the click listener.
    view2131297475 = view;
    // The debouncing listener drops clicks that follow too closely on the previous one before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreViewContractActivity target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPdfView = null;
    target.contentWebView = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
