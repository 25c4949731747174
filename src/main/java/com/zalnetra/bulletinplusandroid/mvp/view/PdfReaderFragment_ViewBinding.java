package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

/**
 * Copies the document WebView into the fragment's lateinit property (a public field on the JVM)
 * and clears it again on unbind.
 */
public class PdfReaderFragment_ViewBinding implements Unbinder {
  private PdfReaderFragment target;

  public PdfReaderFragment_ViewBinding(PdfReaderFragment target, View source) {
    this.target = target;

    // Throws when the layout lacks pdf_web_view or it is not a WebView, so a wrong layout fails at
    // bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.pdf_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PdfReaderFragment target = this.target;
    // A second unbind throws; the target is dropped so the binding holds no fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
