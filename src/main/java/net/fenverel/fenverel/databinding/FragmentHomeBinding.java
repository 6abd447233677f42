/*
 * Holds typed references to the nineteen child views of the fragment_home layout, under a
 * ConstraintLayout root. inflate builds the tree from the layout and passes its root to bind, and
 * bind may also be called on a tree inflated elsewhere. bind resolves each child by id in a fixed
 * order and aborts at the first absent one with an exception naming it. Only when all are found
 * does it build the binding, so no field is ever null. Every field is final and set once by the
 * private constructor, and nothing here changes the views afterward.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import net.fenverel.fenverel.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept apart from the nineteen looked-up children: getRoot returns it, and it is never searched
   * for by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCategories;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clProducts;

  /**
   * Typed as DotsIndicator, so the view with this id must be that class or extend it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DotsIndicator diDotsIndicator;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final ImageView ivSmallLogo;

  /**
   * The same type rule applies here for LoopingViewPager.
   */
  @NonNull
  public final LoopingViewPager lvpBanners;

  @NonNull
  public final MaterialCardView mcvNotificationBell;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final NestedScrollView svHome;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvCheckOutTheProducts;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvProduct;

  /**
   * The three fade fields are declared as plain View, so any widget class under these ids
   * satisfies bind.
   */
  @NonNull
  public final View vWhiteFadeEnd;

  @NonNull
  public final View vWhiteFadeStart;

  @NonNull
  public final View vWhiteFadeTop;

  /**
   * Reached only from bind once all nineteen lookups are non-null. The parameter order must match
   * the argument order in bind, since several parameters share a type, such as the four
   * ConstraintLayouts, and a swap would still compile.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategories, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clProducts,
      @NonNull DotsIndicator diDotsIndicator, @NonNull FloatingActionButton fabChat,
      @NonNull ImageView ivSmallLogo, @NonNull LoopingViewPager lvpBanners,
      @NonNull MaterialCardView mcvNotificationBell, @NonNull RecyclerView rvCategories,
      @NonNull RecyclerView rvProducts, @NonNull NestedScrollView svHome,
      @NonNull TextView tvCategories, @NonNull TextView tvCheckOutTheProducts,
      @NonNull TextView tvHello, @NonNull TextView tvProduct, @NonNull View vWhiteFadeEnd,
      @NonNull View vWhiteFadeStart, @NonNull View vWhiteFadeTop) {
    // Each field is assigned once here and is final, so a binding keeps pointing at the views
    // found when it was bound, even if the tree later changes.
    this.rootView = rootView;
    this.clCategories = clCategories;
    this.clContent = clContent;
    this.clHeader = clHeader;
    this.clProducts = clProducts;
    this.diDotsIndicator = diDotsIndicator;
    this.fabChat = fabChat;
    this.ivSmallLogo = ivSmallLogo;
    this.lvpBanners = lvpBanners;
    this.mcvNotificationBell = mcvNotificationBell;
    this.rvCategories = rvCategories;
    this.rvProducts = rvProducts;
    this.svHome = svHome;
    this.tvCategories = tvCategories;
    this.tvCheckOutTheProducts = tvCheckOutTheProducts;
    this.tvHello = tvHello;
    this.tvProduct = tvProduct;
    this.vWhiteFadeEnd = vWhiteFadeEnd;
    this.vWhiteFadeStart = vWhiteFadeStart;
    this.vWhiteFadeTop = vWhiteFadeTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached and without a parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false to the inflater, so parent only shapes layout params.
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break jumps past the return at the block's end, with id left at the failed lookup. The
    // block cannot end normally because its last statement returns.
    missingId: {
      id = R.id.clCategories;
      ConstraintLayout clCategories = ViewBindings.findChildViewById(rootView, id);
      if (clCategories == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clProducts;
      ConstraintLayout clProducts = ViewBindings.findChildViewById(rootView, id);
      if (clProducts == null) {
        break missingId;
      }

      id = R.id.diDotsIndicator;
      // A view found under this id but of another class throws ClassCastException on assignment,
      // not the missing-view exception below.
      DotsIndicator diDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (diDotsIndicator == null) {
        break missingId;
      }

      id = R.id.fabChat;
      FloatingActionButton fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.ivSmallLogo;
      ImageView ivSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      id = R.id.lvpBanners;
      LoopingViewPager lvpBanners = ViewBindings.findChildViewById(rootView, id);
      if (lvpBanners == null) {
        break missingId;
      }

      id = R.id.mcvNotificationBell;
      MaterialCardView mcvNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (mcvNotificationBell == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.svHome;
      NestedScrollView svHome = ViewBindings.findChildViewById(rootView, id);
      if (svHome == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tvCheckOutTheProducts;
      TextView tvCheckOutTheProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutTheProducts == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.vWhiteFadeEnd;
      // Declared as View, so this lookup can fail only because the view is absent, never because
      // of its type.
      View vWhiteFadeEnd = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteFadeEnd == null) {
        break missingId;
      }

      id = R.id.vWhiteFadeStart;
      View vWhiteFadeStart = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteFadeStart == null) {
        break missingId;
      }

      id = R.id.vWhiteFadeTop;
      View vWhiteFadeTop = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteFadeTop == null) {
        break missingId;
      }

      // The root cast requires fragment_home's root to be a ConstraintLayout; otherwise it throws
      // here, even though every child was found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clCategories, clContent, clHeader,
          clProducts, diDotsIndicator, fabChat, ivSmallLogo, lvpBanners, mcvNotificationBell,
          rvCategories, rvProducts, svHome, tvCategories, tvCheckOutTheProducts, tvHello, tvProduct,
          vWhiteFadeEnd, vWhiteFadeStart, vWhiteFadeTop);
    }
    // Only the first absent view is named: if both fabChat and tvHello are missing, fabChat is
    // checked first, and the message gives its full resource name alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
