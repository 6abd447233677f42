/*
 * Wires an album row's views into its holder: the constructor finds the image and name views in
 * the row, stores them on the holder and sends image taps to the holder's onImageClick, while
 * unbind releases those references and the tap listener.
 */
package net.fenverel.fenverel.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class AlbumsAdapter$AlbumsViewHolder_ViewBinding implements Unbinder {
  private AlbumsAdapter.AlbumsViewHolder target;

  private View ivImageView;

  public AlbumsAdapter$AlbumsViewHolder_ViewBinding(final AlbumsAdapter.AlbumsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Lookup fails if the row lacks the view, and the quoted text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onImageClick'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tvAlbumName, "field 'tvAlbumName'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumsAdapter.AlbumsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call fail at the check above.
    this.target = null;

    target.ivImage = null;
    target.tvAlbumName = null;

    ivImageView.setOnClickListener(null);
    ivImageView = null;
  }
}
