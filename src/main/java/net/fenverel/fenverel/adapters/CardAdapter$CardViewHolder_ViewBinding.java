/*
 * Wires a card row's views into its holder: the constructor finds the brand image, the name,
 * number and date texts, the default-or-delete icon and the card root in the row, and stores them
 * on the holder. Taps on the icon go to onUnblockButtonClick and taps on the card root go to
 * onCardClick, each through a debouncing listener that collapses rapid repeat taps. unbind nulls
 * every stored view and detaches both listeners.
 */
package net.fenverel.fenverel.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public class CardAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.CardViewHolder target;

  private View ivDeleteView;

  private View cvRootView;

  public CardAdapter$CardViewHolder_ViewBinding(final CardAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivCardImage = Utils.findRequiredViewAsType(source, R.id.ivCardImage, "field 'ivCardImage'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvCardDate = Utils.findRequiredViewAsType(source, R.id.tvCardDate, "field 'tvCardDate'", TextView.class);
    // The icon is found by the ivDefaultOrDelete id but stored in the holder's ivDelete field, and
    // a missing view fails here with an error naming that field and method.
    view = Utils.findRequiredView(source, R.id.ivDefaultOrDelete, "field 'ivDelete' and method 'onUnblockButtonClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDefaultOrDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnblockButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvRoot, "field 'cvRoot' and method 'onCardClick'");
    target.cvRoot = Utils.castView(view, R.id.cvRoot, "field 'cvRoot'", MaterialCardView.class);
    cvRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardAdapter.CardViewHolder target = this.target;
    // A second unbind throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardImage = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.tvCardDate = null;
    target.ivDelete = null;
    target.cvRoot = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    cvRootView.setOnClickListener(null);
    cvRootView = null;
  }
}
