/*
 * Inflates or wraps the album-screen layout and resolves 38 of its child views once, exposing each
 * as a typed, non-null public field so callers avoid repeated findViewById calls. The two inflate
 * overloads build the view tree and hand its root to bind. bind looks up every required child in a
 * fixed order and, only when all are found, passes them to the private constructor. If any lookup
 * fails, no instance is built and bind throws instead, naming the first missing id. The object
 * holds only references and keeps no other state.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;
import net.fenverel.fenverel.views.CropImageView;

/**
 * Binding for a {@link ViewBinding} representing the layout
 * {@code layout/fragment_album.xml}.
 */
@SuppressWarnings("unused")
public final class FragmentAlbumBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot. bind casts it to
     * CoordinatorLayout, so a layout whose top element is another class fails there.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public view field is final and holds a view that bind has already confirmed is present,
     * so callers may use it without null checks for the binding's whole lifetime.
     */
    @NonNull
    public final AppBarLayout ablHeader;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnCloseVideo;

    @NonNull
    public final MaterialButton btnConfirm;

    /**
     * Four of these ConstraintLayout containers carry the canvas name, and three of them differ
     * only by a size-style suffix. Each is resolved by its own id, so one of them can be missing
     * without the others being affected until bind reaches it.
     */
    @NonNull
    public final ConstraintLayout clCanvas;

    @NonNull
    public final ConstraintLayout clCanvasCard20x30;

    @NonNull
    public final ConstraintLayout clCanvasCard30x30;

    @NonNull
    public final ConstraintLayout clCanvasCard30x40;

    @NonNull
    public final ConstraintLayout clFrame;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clSwapInfo;

    @NonNull
    public final CollapsingToolbarLayout ctlHeader;

    @NonNull
    public final TextInputEditText etCanvasText;

    @NonNull
    public final FloatingActionButton fabNext;

    @NonNull
    public final FloatingActionButton fabPlus;

    @NonNull
    public final ImageView ivCanvasImage1;

    /**
     * ivCanvasImage2, ivCanvasImage3 and ivCanvasImage4 are typed as the app's CropImageView,
     * while ivCanvasImage1, ivCanvasImage2030 and ivCanvasImage3040 are plain ImageView. The
     * layout must declare a matching class for each, because the typed assignment in bind throws
     * ClassCastException on a mismatch.
     */
    @NonNull
    public final CropImageView ivCanvasImage2;

    @NonNull
    public final ImageView ivCanvasImage2030;

    @NonNull
    public final CropImageView ivCanvasImage3;

    @NonNull
    public final ImageView ivCanvasImage3040;

    @NonNull
    public final CropImageView ivCanvasImage4;

    @NonNull
    public final ImageView ivCloseSwap;

    @NonNull
    public final MaterialCardView mcvAlbumPhoto;

    @NonNull
    public final MaterialCardView mcvCanvas1;

    @NonNull
    public final MaterialCardView mcvCanvas2;

    @NonNull
    public final MaterialCardView mcvCanvas3;

    @NonNull
    public final MaterialCardView mcvCanvas4;

    @NonNull
    public final MaterialCardView mcvCanvasCard;

    @NonNull
    public final MaterialCardView mcvInfo;

    @NonNull
    public final MaterialCardView mcvTextCard;

    /**
     * Media3 PlayerView. This class only stores the reference, and attaching or releasing a player
     * is left to the caller.
     */
    @NonNull
    public final PlayerView pvExoPlayer;

    /**
     * Both RecyclerViews come back with whatever the XML sets. No adapter or layout manager is
     * assigned here.
     */
    @NonNull
    public final RecyclerView rvAlbumPhotos;

    @NonNull
    public final RecyclerView rvFramePhotos;

    @NonNull
    public final TextInputLayout tilCanvasText;

    @NonNull
    public final TextView tvCanvasText;

    @NonNull
    public final TextView tvCanvasText2030;

    @NonNull
    public final TextView tvCanvasText3040;

    @NonNull
    public final TextView tvHeader;

    /**
     * Private, so bind is the sole way to obtain an instance, and every argument reaching it has
     * passed bind's null checks.
     */
    private FragmentAlbumBinding(@NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
        @NonNull MaterialButton btnCloseVideo, @NonNull MaterialButton btnConfirm,
        @NonNull ConstraintLayout clCanvas, @NonNull ConstraintLayout clCanvasCard20x30,
        @NonNull ConstraintLayout clCanvasCard30x30, @NonNull ConstraintLayout clCanvasCard30x40,
        @NonNull ConstraintLayout clFrame, @NonNull ConstraintLayout clHeader,
        @NonNull ConstraintLayout clSwapInfo, @NonNull CollapsingToolbarLayout ctlHeader,
        @NonNull TextInputEditText etCanvasText, @NonNull FloatingActionButton fabNext,
        @NonNull FloatingActionButton fabPlus, @NonNull ImageView ivCanvasImage1,
        @NonNull CropImageView ivCanvasImage2, @NonNull ImageView ivCanvasImage2030,
        @NonNull CropImageView ivCanvasImage3, @NonNull ImageView ivCanvasImage3040,
        @NonNull CropImageView ivCanvasImage4, @NonNull ImageView ivCloseSwap,
        @NonNull MaterialCardView mcvAlbumPhoto, @NonNull MaterialCardView mcvCanvas1,
        @NonNull MaterialCardView mcvCanvas2, @NonNull MaterialCardView mcvCanvas3,
        @NonNull MaterialCardView mcvCanvas4, @NonNull MaterialCardView mcvCanvasCard,
        @NonNull MaterialCardView mcvInfo, @NonNull MaterialCardView mcvTextCard,
        @NonNull PlayerView pvExoPlayer, @NonNull RecyclerView rvAlbumPhotos,
        @NonNull RecyclerView rvFramePhotos, @NonNull TextInputLayout tilCanvasText,
        @NonNull TextView tvCanvasText, @NonNull TextView tvCanvasText2030,
        @NonNull TextView tvCanvasText3040, @NonNull TextView tvHeader) {
    // Plain reference assignments, with no view state read or changed during construction.
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnBack = btnBack;
    this.btnCloseVideo = btnCloseVideo;
    this.btnConfirm = btnConfirm;
    this.clCanvas = clCanvas;
    this.clCanvasCard20x30 = clCanvasCard20x30;
    this.clCanvasCard30x30 = clCanvasCard30x30;
    this.clCanvasCard30x40 = clCanvasCard30x40;
    this.clFrame = clFrame;
    this.clHeader = clHeader;
    this.clSwapInfo = clSwapInfo;
    this.ctlHeader = ctlHeader;
    this.etCanvasText = etCanvasText;
    this.fabNext = fabNext;
    this.fabPlus = fabPlus;
    this.ivCanvasImage1 = ivCanvasImage1;
    this.ivCanvasImage2 = ivCanvasImage2;
    this.ivCanvasImage2030 = ivCanvasImage2030;
    this.ivCanvasImage3 = ivCanvasImage3;
    this.ivCanvasImage3040 = ivCanvasImage3040;
    this.ivCanvasImage4 = ivCanvasImage4;
    this.ivCloseSwap = ivCloseSwap;
    this.mcvAlbumPhoto = mcvAlbumPhoto;
    this.mcvCanvas1 = mcvCanvas1;
    this.mcvCanvas2 = mcvCanvas2;
    this.mcvCanvas3 = mcvCanvas3;
    this.mcvCanvas4 = mcvCanvas4;
    this.mcvCanvasCard = mcvCanvasCard;
    this.mcvInfo = mcvInfo;
    this.mcvTextCard = mcvTextCard;
    this.pvExoPlayer = pvExoPlayer;
    this.rvAlbumPhotos = rvAlbumPhotos;
    this.rvFramePhotos = rvFramePhotos;
    this.tilCanvasText = tilCanvasText;
    this.tvCanvasText = tvCanvasText;
    this.tvCanvasText2030 = tvCanvasText2030;
    this.tvCanvasText3040 = tvCanvasText3040;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. LayoutInflater.inflate with attach true
    // returns the parent rather than the new root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the looked-up views are the ones now in the parent's
    // hierarchy.
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a check breaks out of the block, id still holds the
    // resource id of the view that was not found and the error path can name it.
    int id;
    // Labeled block used as a single exit for failure. Every null check breaks here, and the
    // success path leaves through the return at its end, so the code after the block runs only on
    // a missing view.
    missingId: {
      id = R.id.ablHeader;
      // findChildViewById infers its result type from the variable. It returns null when nothing
      // under rootView carries the id, and a view of another class fails with ClassCastException
      // on assignment rather than null.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      // Lookup order decides which failure is reported. If btnBack and tvHeader were both absent,
      // the loop stops at btnBack and tvHeader is never checked.
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCloseVideo;
      MaterialButton btnCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseVideo == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clCanvas;
      ConstraintLayout clCanvas = ViewBindings.findChildViewById(rootView, id);
      if (clCanvas == null) {
        break missingId;
      }

      id = R.id.clCanvasCard20x30;
      ConstraintLayout clCanvasCard20x30 = ViewBindings.findChildViewById(rootView, id);
      if (clCanvasCard20x30 == null) {
        break missingId;
      }

      id = R.id.clCanvasCard30x30;
      ConstraintLayout clCanvasCard30x30 = ViewBindings.findChildViewById(rootView, id);
      if (clCanvasCard30x30 == null) {
        break missingId;
      }

      id = R.id.clCanvasCard30x40;
      ConstraintLayout clCanvasCard30x40 = ViewBindings.findChildViewById(rootView, id);
      if (clCanvasCard30x40 == null) {
        break missingId;
      }

      id = R.id.clFrame;
      ConstraintLayout clFrame = ViewBindings.findChildViewById(rootView, id);
      if (clFrame == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clSwapInfo;
      ConstraintLayout clSwapInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSwapInfo == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.etCanvasText;
      TextInputEditText etCanvasText = ViewBindings.findChildViewById(rootView, id);
      if (etCanvasText == null) {
        break missingId;
      }

      id = R.id.fabNext;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.fabPlus;
      FloatingActionButton fabPlus = ViewBindings.findChildViewById(rootView, id);
      if (fabPlus == null) {
        break missingId;
      }

      id = R.id.ivCanvasImage1;
      ImageView ivCanvasImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCanvasImage1 == null) {
        break missingId;
      }

      id = R.id.ivCanvasImage2;
      // A view that exists with this id but is declared as a plain ImageView in the layout fails
      // here with ClassCastException, not with the missing-view error.
      CropImageView ivCanvasImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCanvasImage2 == null) {
        break missingId;
      }

      id = R.id.ivCanvasImage2030;
      ImageView ivCanvasImage2030 = ViewBindings.findChildViewById(rootView, id);
      if (ivCanvasImage2030 == null) {
        break missingId;
      }

      id = R.id.ivCanvasImage3;
      CropImageView ivCanvasImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCanvasImage3 == null) {
        break missingId;
      }

      id = R.id.ivCanvasImage3040;
      ImageView ivCanvasImage3040 = ViewBindings.findChildViewById(rootView, id);
      if (ivCanvasImage3040 == null) {
        break missingId;
      }

      id = R.id.ivCanvasImage4;
      CropImageView ivCanvasImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCanvasImage4 == null) {
        break missingId;
      }

      id = R.id.ivCloseSwap;
      ImageView ivCloseSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSwap == null) {
        break missingId;
      }

      id = R.id.mcvAlbumPhoto;
      MaterialCardView mcvAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mcvAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.mcvCanvas1;
      MaterialCardView mcvCanvas1 = ViewBindings.findChildViewById(rootView, id);
      if (mcvCanvas1 == null) {
        break missingId;
      }

      id = R.id.mcvCanvas2;
      MaterialCardView mcvCanvas2 = ViewBindings.findChildViewById(rootView, id);
      if (mcvCanvas2 == null) {
        break missingId;
      }

      id = R.id.mcvCanvas3;
      MaterialCardView mcvCanvas3 = ViewBindings.findChildViewById(rootView, id);
      if (mcvCanvas3 == null) {
        break missingId;
      }

      id = R.id.mcvCanvas4;
      MaterialCardView mcvCanvas4 = ViewBindings.findChildViewById(rootView, id);
      if (mcvCanvas4 == null) {
        break missingId;
      }

      id = R.id.mcvCanvasCard;
      MaterialCardView mcvCanvasCard = ViewBindings.findChildViewById(rootView, id);
      if (mcvCanvasCard == null) {
        break missingId;
      }

      id = R.id.mcvInfo;
      MaterialCardView mcvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mcvInfo == null) {
        break missingId;
      }

      id = R.id.mcvTextCard;
      MaterialCardView mcvTextCard = ViewBindings.findChildViewById(rootView, id);
      if (mcvTextCard == null) {
        break missingId;
      }

      id = R.id.pvExoPlayer;
      // PlayerView is looked up like any other view. A layout variant without it makes the whole
      // bind fail, not just video playback.
      PlayerView pvExoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pvExoPlayer == null) {
        break missingId;
      }

      id = R.id.rvAlbumPhotos;
      RecyclerView rvAlbumPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbumPhotos == null) {
        break missingId;
      }

      id = R.id.rvFramePhotos;
      RecyclerView rvFramePhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvFramePhotos == null) {
        break missingId;
      }

      id = R.id.tilCanvasText;
      TextInputLayout tilCanvasText = ViewBindings.findChildViewById(rootView, id);
      if (tilCanvasText == null) {
        break missingId;
      }

      id = R.id.tvCanvasText;
      TextView tvCanvasText = ViewBindings.findChildViewById(rootView, id);
      if (tvCanvasText == null) {
        break missingId;
      }

      id = R.id.tvCanvasText2030;
      TextView tvCanvasText2030 = ViewBindings.findChildViewById(rootView, id);
      if (tvCanvasText2030 == null) {
        break missingId;
      }

      id = R.id.tvCanvasText3040;
      TextView tvCanvasText3040 = ViewBindings.findChildViewById(rootView, id);
      if (tvCanvasText3040 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The root cast happens last, so a wrongly typed
      // root is detected only after every child lookup has passed.
      return new FragmentAlbumBinding((CoordinatorLayout) rootView, ablHeader, btnBack,
          btnCloseVideo, btnConfirm, clCanvas, clCanvasCard20x30, clCanvasCard30x30,
          clCanvasCard30x40, clFrame, clHeader, clSwapInfo, ctlHeader, etCanvasText, fabNext,
          fabPlus, ivCanvasImage1, ivCanvasImage2, ivCanvasImage2030, ivCanvasImage3,
          ivCanvasImage3040, ivCanvasImage4, ivCloseSwap, mcvAlbumPhoto, mcvCanvas1, mcvCanvas2,
          mcvCanvas3, mcvCanvas4, mcvCanvasCard, mcvInfo, mcvTextCard, pvExoPlayer, rvAlbumPhotos,
          rvFramePhotos, tilCanvasText, tvCanvasText, tvCanvasText2030, tvCanvasText3040, tvHeader);
    }
    // getResourceName gives the full "package:type/entry" form. A missing back button, for
    // example, is reported as "Missing required view with ID: net.fenverel.fenverel:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract of bind, and both
    // inflate overloads pass the exception on to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
