/*
 * Wires a compact card row's views into its holder: the constructor finds the brand image, the
 * last-four text and the selection mark, stores them on the holder, and sends taps on the row root
 * to onCardClick. The root is not kept on the holder; it is kept only here, so that unbind can
 * detach its listener.
 */
package net.fenverel.fenverel.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class CardMiniAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private CardMiniAdapter.CardViewHolder target;

  private View rlRootView;

  public CardMiniAdapter$CardViewHolder_ViewBinding(final CardMiniAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivCardImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivCardImage'", ImageView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCardNumber'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    // The quoted text names only the method because no holder field takes this view, and lookup
    // fails if the row lacks it.
    view = Utils.findRequiredView(source, R.id.rlRoot, "method 'onCardClick'");
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardMiniAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardImage = null;
    target.tvCardNumber = null;
    target.ivSelect = null;

    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
