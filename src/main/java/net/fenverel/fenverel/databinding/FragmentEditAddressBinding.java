/*
 * Gives typed, non-null access to the views of the fragment_edit_address layout. The inflate
 * overloads inflate that layout without attaching it, optionally add it to a parent, and pass its
 * root to bind. bind looks up every required child by id in alphabetical field order, throws on
 * the first one it cannot find, and otherwise passes all views to the private constructor. After
 * that the instance only holds these references; nothing is looked up again and no other state is
 * kept. Callers work with the hierarchy through getRoot and the public fields.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;

/**
 * View binding for the edit address fragment layout.
 * Use {@link #inflate}/{@link #bind} to obtain an instance.
 */
public final class FragmentEditAddressBinding implements ViewBinding {
    /**
     * The FragmentEditAddressBinding root view accessor.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every view field is final, set only by the private constructor, and never null for an
     * instance that bind returns, since bind constructs one only after each lookup has succeeded.
     */
    public final AppBarLayout ablHeader;

    /**
     * btnBack is the second lookup, checked right after ablHeader, so a layout missing both
     * reports only ablHeader.
     */
    public final MaterialButton btnBack;

    /**
     * Found independently of cpiSave; this class sets no state on either view, so visibility or
     * enabled changes are left to callers.
     */
    public final MaterialButton btnSave;

    public final ConstraintLayout clAddAddress;

    public final ConstraintLayout clHeader;

    public final CircularProgressIndicator cpiSave;

    /**
     * Held as a CollapsingToolbarLayout; like the other header views it is only stored here, and
     * this class attaches no scroll behavior or listener to it.
     */
    public final CollapsingToolbarLayout ctlHeader;

    /**
     * Each TextInputEditText here and its TextInputLayout (tilAddress and so on) are found by
     * their own ids from the root, so both must exist in the layout, and one is never derived from
     * the other.
     */
    public final TextInputEditText etAddress;

    public final TextInputEditText etApartment;

    public final TextInputEditText etCity;

    public final TextInputEditText etFloor;

    public final TextInputEditText etPostalCode;

    /**
     * The three LinearLayout fields are held only as containers, but bind still requires each to
     * be present, so removing one from the layout makes bind throw.
     */
    public final LinearLayout llAddressType;

    public final LinearLayout llCityAndPostalCode;

    public final LinearLayout llFloorAndApartment;

    /**
     * mcvHome, mcvOther and mcvWork are cast to MaterialCardView, while tvHome, tvOther and tvWork
     * are separate lookups, so a card and its text can be missing independently and either absence
     * fails bind.
     */
    public final MaterialCardView mcvHome;

    public final MaterialCardView mcvOther;

    public final MaterialCardView mcvWork;

    /**
     * Cast to android.widget.ScrollView, so if the layout uses another container class under this
     * id, bind throws ClassCastException at this lookup.
     */
    public final ScrollView svAddAddress;

    /**
     * The TextInputLayout fields are looked up after all edit texts, card views and the
     * ScrollView, since lookups run in field-name order.
     */
    public final TextInputLayout tilAddress;

    public final TextInputLayout tilApartment;

    public final TextInputLayout tilCity;

    public final TextInputLayout tilFloor;

    public final TextInputLayout tilPostalCode;

    /**
     * Found independently of llAddressType; this class does not check that the text sits inside
     * that container, only that it exists somewhere under the root.
     */
    public final TextView tvAddressType;

    public final TextView tvHeader;

    public final TextView tvHome;

    public final TextView tvOther;

    /**
     * tvWork is the last lookup in bind, so it is reported as missing only when every other view
     * was found.
     */
    public final TextView tvWork;

    /**
     * Returns the same CoordinatorLayout passed to bind; no copy is made and no lookup is
     * repeated.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so only bind creates instances. It assigns its arguments without null checks and
     * relies on bind having found each one; the parameters come in the same order as the field
     * declarations.
     */
    private FragmentEditAddressBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack, @NonNull MaterialButton btnSave, @NonNull ConstraintLayout clAddAddress, @NonNull ConstraintLayout clHeader, @NonNull CircularProgressIndicator cpiSave, @NonNull CollapsingToolbarLayout ctlHeader, @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etApartment, @NonNull TextInputEditText etCity, @NonNull TextInputEditText etFloor, @NonNull TextInputEditText etPostalCode, @NonNull LinearLayout llAddressType, @NonNull LinearLayout llCityAndPostalCode, @NonNull LinearLayout llFloorAndApartment, @NonNull MaterialCardView mcvHome, @NonNull MaterialCardView mcvOther, @NonNull MaterialCardView mcvWork, @NonNull ScrollView svAddAddress, @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilApartment, @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilFloor, @NonNull TextInputLayout tilPostalCode, @NonNull TextView tvAddressType, @NonNull TextView tvHeader, @NonNull TextView tvHome, @NonNull TextView tvOther, @NonNull TextView tvWork) {
        this.rootView = rootView;
        this.ablHeader = ablHeader;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.clAddAddress = clAddAddress;
        this.clHeader = clHeader;
        this.cpiSave = cpiSave;
        this.ctlHeader = ctlHeader;
        this.etAddress = etAddress;
        this.etApartment = etApartment;
        this.etCity = etCity;
        this.etFloor = etFloor;
        this.etPostalCode = etPostalCode;
        this.llAddressType = llAddressType;
        this.llCityAndPostalCode = llCityAndPostalCode;
        this.llFloorAndApartment = llFloorAndApartment;
        this.mcvHome = mcvHome;
        this.mcvOther = mcvOther;
        this.mcvWork = mcvWork;
        this.svAddAddress = svAddAddress;
        this.tilAddress = tilAddress;
        this.tilApartment = tilApartment;
        this.tilCity = tilCity;
        this.tilFloor = tilFloor;
        this.tilPostalCode = tilPostalCode;
        this.tvAddressType = tvAddressType;
        this.tvHeader = tvHeader;
        this.tvHome = tvHome;
        this.tvOther = tvOther;
        this.tvWork = tvWork;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root comes back unattached,
     * and the inflater has no container to create layout params for it.
     */
    @NonNull
    public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * With attachToParent true, parent must be non-null or parent.addView throws
     * NullPointerException; with false, parent may be null and only informs the inflater's layout
     * params.
     */
    @NonNull
    public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because a true value would make inflate return the parent
        // rather than the layout root that bind needs; attaching happens on the following lines
        // instead.
        View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // addView has already run when bind is called, so if bind throws, the inflated root stays
        // in parent.
        return bind(root);
    }

    /**
     * Walks the required views in alphabetical field order, from ablHeader to tvWork, with each
     * lookup nested inside the previous null check. The first null skips the rest and reaches the
     * throw, so only that first gap is reported. If etCity and mcvWork are both missing, the
     * lookups stop at etCity, id still holds R.id.etCity, and mcvWork is never searched. A root
     * that is not a CoordinatorLayout fails only at the final cast, with ClassCastException, after
     * all lookups have succeeded.
     */
    @NonNull
    public static FragmentEditAddressBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported
        int id = R.id.ablHeader;
        // findChildViewById searches beneath rootView for the id and returns null when none
        // matches, which ends the chain here.
        AppBarLayout ablHeader = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.ablHeader);
        if (ablHeader != null) {
            // Setting id before the lookup is what lets the throw name this view; if it were set
            // after, a null here would leave id at ablHeader and report the wrong view.
            id = R.id.btnBack;
            MaterialButton btnBack = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnBack);
            if (btnBack != null) {
                id = R.id.btnSave;
                MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnSave);
                if (btnSave != null) {
                    id = R.id.clAddAddress;
                    ConstraintLayout clAddAddress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clAddAddress);
                    if (clAddAddress != null) {
                        id = R.id.clHeader;
                        ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clHeader);
                        if (clHeader != null) {
                            id = R.id.cpiSave;
                            CircularProgressIndicator cpiSave = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.cpiSave);
                            if (cpiSave != null) {
                                id = R.id.ctlHeader;
                                CollapsingToolbarLayout ctlHeader = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.ctlHeader);
                                if (ctlHeader != null) {
                                    id = R.id.etAddress;
                                    // Casts are checked only at run time, so a view with this id
                                    // but another class throws ClassCastException here instead of
                                    // taking the missing-view path.
                                    TextInputEditText etAddress = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etAddress);
                                    if (etAddress != null) {
                                        id = R.id.etApartment;
                                        TextInputEditText etApartment = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etApartment);
                                        if (etApartment != null) {
                                            id = R.id.etCity;
                                            TextInputEditText etCity = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etCity);
                                            if (etCity != null) {
                                                id = R.id.etFloor;
                                                TextInputEditText etFloor = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etFloor);
                                                if (etFloor != null) {
                                                    id = R.id.etPostalCode;
                                                    TextInputEditText etPostalCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etPostalCode);
                                                    if (etPostalCode != null) {
                                                        // From here the lookups switch to LinearLayout
                                                        // casts, and each later nested block runs only when
                                                        // every earlier view was found.
                                                        id = R.id.llAddressType;
                                                        LinearLayout llAddressType = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAddressType);
                                                        if (llAddressType != null) {
                                                            id = R.id.llCityAndPostalCode;
                                                            LinearLayout llCityAndPostalCode = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llCityAndPostalCode);
                                                            if (llCityAndPostalCode != null) {
                                                                id = R.id.llFloorAndApartment;
                                                                LinearLayout llFloorAndApartment = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llFloorAndApartment);
                                                                if (llFloorAndApartment != null) {
                                                                    id = R.id.mcvHome;
                                                                    // Lookup order follows the field names
                                                                    // alphabetically, so a missing mcvHome is reported
                                                                    // before a missing tilAddress even though both are
                                                                    // required.
                                                                    MaterialCardView mcvHome = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.mcvHome);
                                                                    if (mcvHome != null) {
                                                                        id = R.id.mcvOther;
                                                                        MaterialCardView mcvOther = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.mcvOther);
                                                                        if (mcvOther != null) {
                                                                            id = R.id.mcvWork;
                                                                            MaterialCardView mcvWork = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.mcvWork);
                                                                            if (mcvWork != null) {
                                                                                id = R.id.svAddAddress;
                                                                                ScrollView svAddAddress = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.svAddAddress);
                                                                                if (svAddAddress != null) {
                                                                                    // A failure at tilAddress means the edit texts,
                                                                                    // cards and ScrollView were all found, since they
                                                                                    // come earlier in the chain.
                                                                                    id = R.id.tilAddress;
                                                                                    TextInputLayout tilAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilAddress);
                                                                                    if (tilAddress != null) {
                                                                                        id = R.id.tilApartment;
                                                                                        TextInputLayout tilApartment = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilApartment);
                                                                                        if (tilApartment != null) {
                                                                                            id = R.id.tilCity;
                                                                                            TextInputLayout tilCity = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilCity);
                                                                                            if (tilCity != null) {
                                                                                                id = R.id.tilFloor;
                                                                                                TextInputLayout tilFloor = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilFloor);
                                                                                                if (tilFloor != null) {
                                                                                                    id = R.id.tilPostalCode;
                                                                                                    TextInputLayout tilPostalCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilPostalCode);
                                                                                                    if (tilPostalCode != null) {
                                                                                                        id = R.id.tvAddressType;
                                                                                                        TextView tvAddressType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddressType);
                                                                                                        if (tvAddressType != null) {
                                                                                                            id = R.id.tvHeader;
                                                                                                            TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeader);
                                                                                                            if (tvHeader != null) {
                                                                                                                id = R.id.tvHome;
                                                                                                                TextView tvHome = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHome);
                                                                                                                if (tvHome != null) {
                                                                                                                    id = R.id.tvOther;
                                                                                                                    TextView tvOther = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOther);
                                                                                                                    if (tvOther != null) {
                                                                                                                        // If only this view is missing, every earlier lookup
                                                                                                                        // has already run, so the whole chain is searched
                                                                                                                        // before the throw.
                                                                                                                        id = R.id.tvWork;
                                                                                                                        TextView tvWork = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWork);
                                                                                                                        if (tvWork != null) {
                                                                                                                            // Reached only after every lookup returned non-null.
                                                                                                                            // rootView is cast to CoordinatorLayout only here,
                                                                                                                            // and the arguments must stay in the constructor's
                                                                                                                            // parameter order when a view is added.
                                                                                                                            return new FragmentEditAddressBinding((CoordinatorLayout) rootView, ablHeader, btnBack, btnSave, clAddAddress, clHeader, cpiSave, ctlHeader, etAddress, etApartment, etCity, etFloor, etPostalCode, llAddressType, llCityAndPostalCode, llFloorAndApartment, mcvHome, mcvOther, mcvWork, svAddAddress, tilAddress, tilApartment, tilCity, tilFloor, tilPostalCode, tvAddressType, tvHeader, tvHome, tvOther, tvWork);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id whose lookup returned null, and getResourceName turns it into a readable
        // name. For example, if tvWork is the only view missing, the message ends in
        // "net.fenverel.fenverel:id/tvWork". The exception is unchecked, so a layout that lacks a
        // view fails at runtime rather than at compile time.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
