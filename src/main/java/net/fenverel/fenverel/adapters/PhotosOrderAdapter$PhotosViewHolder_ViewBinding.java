/*
 * Attaches a PhotosOrderAdapter.PhotosViewHolder to the views of one inflated row and routes their
 * taps back to it. The constructor looks up each id in source, stores the result in the matching
 * holder field, and for each clickable view that this layout actually contains, remembers it in a
 * view2131… field and attaches a DebouncingOnClickListener that forwards to one of the holder's
 * click methods. unbind undoes this by clearing the holder fields and detaching every remembered
 * listener, and it may run only once per binding.
 */
package net.fenverel.fenverel.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;
import net.fenverel.fenverel.misc.PercentageImageView;
import net.fenverel.fenverel.utils.HexagonImageView;

public class PhotosOrderAdapter$PhotosViewHolder_ViewBinding implements Unbinder
{
    /**
     * Holder whose fields are filled; unbind sets it to null, and a later unbind uses that to
     * detect the binding is already cleared.
     */
    private PhotosOrderAdapter.PhotosViewHolder target;

    /**
     * Each of these fields keeps a clickable view that was found, so unbind can remove its
     * listener; it stays null when the layout has no such id.
     */
    private View view2131362235;

    private View view2131362530;

    private View view2131362234;

    private View view2131362256;

    private View view2131362248;

    private View view2131362216;

    private View view2131362217;

    @UiThread
    public PhotosOrderAdapter$PhotosViewHolder_ViewBinding(final PhotosOrderAdapter.PhotosViewHolder target, View source)
    {
        this.target = target;

        // Reused for every lookup below that needs a listener, so each found view is copied into
        // its own field before the next lookup overwrites this one.
        View view;
        // Row layouts differ, so this lookup may find nothing; the null check below means such a
        // layout gets no listener and no remembered view.
        view = source.findViewById(R.id.ivImage);
        target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
        if (view != null)
        {
            view2131362235 = view;
            // The debouncing listener drops clicks that follow too quickly, so a fast double tap
            // forwards one click to the holder.
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onImageClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.ivHexImage);
        target.ivHexImage = Utils.castView(view, R.id.ivHexImage, "field 'ivHexImage'", HexagonImageView.class);
        if (view != null)
        {
            view2131362234 = view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onImageClick(p0);
                }
            });
        }
        // Optional lookups leave the holder field null when the layout lacks the id and attach no
        // listener.
        target.cvRoot = Utils.findOptionalViewAsType(source, R.id.root, "field 'cvRoot'", CardView.class);
        view = source.findViewById(R.id.rlRoot);
        target.rlRoot = Utils.castView(view, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
        if (view != null)
        {
            view2131362530 = view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onImageClick(p0);
                }
            });
        }
        // Unlike the plain images and the root, taps on the percentage image are routed to
        // onPercClick.
        view = source.findViewById(R.id.ivPercImage);
        target.ivPercImage = Utils.castView(view, R.id.ivPercImage, "field 'ivPercImage'", PercentageImageView.class);
        if (view != null)
        {
            view2131362248 = view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onPercClick(p0);
                }
            });
        }
        target.tvPosition = Utils.findOptionalViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        target.clRoot = Utils.findOptionalViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
        view = source.findViewById(R.id.ivRemove);
        target.ivRemove = Utils.castView(view, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
        if (view != null)
        {
            view2131362256 = view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onRemoveClick(p0);
                }
            });
        }
        // Required lookup: a layout without drag_handle makes ButterKnife throw here, so every
        // layout inflated for this holder must contain that id.
        target.dragHandle = Utils.findRequiredView(source, R.id.drag_handle, "field 'dragHandle'");
        target.rlFrame = Utils.findOptionalViewAsType(source, R.id.rlFrame, "field 'rlFrame'", RelativeLayout.class);
        view = source.findViewById(R.id.ivCalendarImage1);
        target.ivCalendarImage1 = Utils.castView(view, R.id.ivCalendarImage1, "field 'ivCalendarImage1'", ImageView.class);
        if (view != null)
        {
            view2131362216 = view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onCalendarClick(p0);
                }
            });
        }
        // Both calendar images route to the same onCalendarClick handler.
        view = source.findViewById(R.id.ivCalendarImage2);
        target.ivCalendarImage2 = Utils.castView(view, R.id.ivCalendarImage2, "field 'ivCalendarImage2'", ImageView.class);
        if (view != null)
        {
            view2131362217 = view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onCalendarClick(p0);
                }
            });
        }
        target.ivCalendarBackgroundImage1 = Utils.findOptionalViewAsType(source, R.id.ivCalendarBackgroundImage1, "field 'ivCalendarBackgroundImage1'", ImageView.class);
        target.ivCalendarBackgroundImage2 = Utils.findOptionalViewAsType(source, R.id.ivCalendarBackgroundImage2, "field 'ivCalendarBackgroundImage2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PhotosOrderAdapter.PhotosViewHolder target = this.target;
        // A second unbind fails fast instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Drops the holder's references to the row's views so they are not kept alive through the
        // holder after unbinding.
        target.ivImage = null;
        target.ivHexImage = null;
        target.cvRoot = null;
        target.rlRoot = null;
        target.ivPercImage = null;
        target.tvPosition = null;
        target.clRoot = null;
        target.ivRemove = null;
        target.dragHandle = null;
        target.rlFrame = null;
        target.ivCalendarImage1 = null;
        target.ivCalendarImage2 = null;
        target.ivCalendarBackgroundImage1 = null;
        target.ivCalendarBackgroundImage2 = null;

        // Only views found in the constructor have a listener to remove; the null checks skip ids
        // absent from this layout.
        if (view2131362235 != null)
        {
            view2131362235.setOnClickListener(null);
            view2131362235 = null;
        }
        if (view2131362234 != null)
        {
            view2131362234.setOnClickListener(null);
            view2131362234 = null;
        }
        if (view2131362530 != null)
        {
            view2131362530.setOnClickListener(null);
            view2131362530 = null;
        }
        if (view2131362248 != null)
        {
            view2131362248.setOnClickListener(null);
            view2131362248 = null;
        }
        if (view2131362256 != null)
        {
            view2131362256.setOnClickListener(null);
            view2131362256 = null;
        }
        if (view2131362216 != null)
        {
            view2131362216.setOnClickListener(null);
            view2131362216 = null;
        }
        if (view2131362217 != null)
        {
            view2131362217.setOnClickListener(null);
            view2131362217 = null;
        }
    }
}
