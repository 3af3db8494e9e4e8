/*
 * Wires SubscriptionActivity's bound fields and the back button's click handler, and undoes that
 * wiring on unbind. The one-argument constructor looks views up from the window's decor view,
 * while the two-argument one searches any given root view. Unbind works once; a second call throws
 * IllegalStateException.
 */
package com.dalrolor.advertisement.subscription;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  /**
   * Holds the back button so unbind can remove its click listener after the target fields are
   * nulled.
   */
  private View view7f0a0187;

  @UiThread
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_back; the description names the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
    view7f0a0187 = view;
    // Debouncing ignores a second click before the first is handled, so a quick double tap does
    // not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_offers = Utils.findRequiredViewAsType(source, R.id.rv_offers, "field 'rv_offers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rv_offers = null;

    view7f0a0187.setOnClickListener(null);
    view7f0a0187 = null;
  }
}
