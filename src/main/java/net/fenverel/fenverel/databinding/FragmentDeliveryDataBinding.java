/*
 * Gives typed, non-null access to the views of the fragment_delivery_data layout. The inflate
 * overloads inflate that layout and hand its root to bind. bind looks up each required child by id
 * in a fixed order, stops at the first one that is missing and throws, and otherwise passes every
 * view to the private constructor. The resulting object only holds references: it keeps no other
 * state and does no further lookups, so each field points at the same view for the object's whole
 * life. Callers reach the hierarchy through getRoot and the public fields.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;

/**
 * View binding for the delivery data fragment layout.
 * Use {@link #inflate}/{@link #bind} to obtain an instance.
 */
public final class FragmentDeliveryDataBinding implements ViewBinding {
    /**
     * The FragmentDeliveryDataBinding root view accessor.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Like every view field below, this is assigned once by the private constructor and is never
     * null for an instance built by bind, because bind creates an instance only after each lookup
     * has returned a view.
     */
    public final AppBarLayout ablHeader;

    public final MaterialButton btnAddData;

    public final MaterialButton btnBack;

    /**
     * Declared and cast as a LinearLayout, so if the layout element with this id is another type,
     * the cast in bind throws ClassCastException rather than the missing-view
     * NullPointerException.
     */
    public final LinearLayout clBottom;

    public final ConstraintLayout clDeliveryData;

    public final ConstraintLayout clHeader;

    public final CircularProgressIndicator cpiAddData;

    public final CollapsingToolbarLayout ctlHeader;

    /**
     * Each edit text and its TextInputLayout (tilEmail and so on, below) are found by their own
     * ids from the root, so each pair is two independent lookups and neither view is derived from
     * the other.
     */
    public final TextInputEditText etEmail;

    public final TextInputEditText etFirstName;

    public final TextInputEditText etLastName;

    public final TextInputEditText etNote;

    public final TextInputEditText etPhone;

    public final TextInputLayout tilEmail;

    public final TextInputLayout tilFirstName;

    public final TextInputLayout tilLastName;

    public final TextInputLayout tilNote;

    public final TextInputLayout tilPhone;

    /**
     * tvHeader is the last lookup in bind, so it is reported as missing only when every other view
     * was found.
     */
    public final TextView tvHeader;

    /**
     * Returns the same CoordinatorLayout object that was passed to bind, with no copy and no new
     * lookup.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to build an instance; it assigns its arguments without
     * checking them and relies on bind having rejected any null.
     */
    private FragmentDeliveryDataBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnAddData, @NonNull MaterialButton btnBack, @NonNull LinearLayout clBottom, @NonNull ConstraintLayout clDeliveryData, @NonNull ConstraintLayout clHeader, @NonNull CircularProgressIndicator cpiAddData, @NonNull CollapsingToolbarLayout ctlHeader, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etNote, @NonNull TextInputEditText etPhone, @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilNote, @NonNull TextInputLayout tilPhone, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.ablHeader = ablHeader;
        this.btnAddData = btnAddData;
        this.btnBack = btnBack;
        this.clBottom = clBottom;
        this.clDeliveryData = clDeliveryData;
        this.clHeader = clHeader;
        this.cpiAddData = cpiAddData;
        this.ctlHeader = ctlHeader;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etNote = etNote;
        this.etPhone = etPhone;
        this.tilEmail = tilEmail;
        this.tilFirstName = tilFirstName;
        this.tilLastName = tilLastName;
        this.tilNote = tilNote;
        this.tilPhone = tilPhone;
        this.tvHeader = tvHeader;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the inflated root is returned
     * unattached, and the inflater has no container from which to create layout params for it.
     */
    @NonNull
    public static FragmentDeliveryDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToParent true requires a non-null parent, or parent.addView throws
     * NullPointerException; with false, parent may be null and is only used by the inflater for
     * layout params.
     */
    @NonNull
    public static FragmentDeliveryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here because inflate with attachToRoot true would return the
        // parent instead of the layout root, and bind needs the layout root; attaching is done
        // separately on the next lines.
        View root = inflater.inflate(R.layout.fragment_delivery_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // addView has already run by this point, so if bind throws, the inflated root stays
        // attached to parent.
        return bind(root);
    }

    /**
     * Looks up each required child in alphabetical field order, from ablHeader to tvHeader,
     * nesting every later lookup inside the null check of the one before. The first null ends the
     * chain and falls through to the throw, so only that view is reported: if both etEmail and
     * tvHeader are missing, the message names etEmail. A root that is not a CoordinatorLayout but
     * has all children fails only at the final cast, with ClassCastException.
     */
    @NonNull
    public static FragmentDeliveryDataBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported
        int id = R.id.ablHeader;
        // findChildViewById searches the views under rootView for the id, and a null result here
        // skips every later lookup.
        AppBarLayout ablHeader = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.ablHeader);
        if (ablHeader != null) {
            // Each assignment to id comes before its lookup; placing it after would make a failed
            // lookup report the previous view's id instead.
            id = R.id.btnAddData;
            MaterialButton btnAddData = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnAddData);
            if (btnAddData != null) {
                id = R.id.btnBack;
                MaterialButton btnBack = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnBack);
                if (btnBack != null) {
                    id = R.id.clBottom;
                    LinearLayout clBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.clBottom);
                    if (clBottom != null) {
                        id = R.id.clDeliveryData;
                        ConstraintLayout clDeliveryData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clDeliveryData);
                        if (clDeliveryData != null) {
                            id = R.id.clHeader;
                            ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clHeader);
                            if (clHeader != null) {
                                id = R.id.cpiAddData;
                                CircularProgressIndicator cpiAddData = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.cpiAddData);
                                if (cpiAddData != null) {
                                    id = R.id.ctlHeader;
                                    CollapsingToolbarLayout ctlHeader = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.ctlHeader);
                                    if (ctlHeader != null) {
                                        id = R.id.etEmail;
                                        // Each cast is checked only at run time, so a view with
                                        // this id but another class throws ClassCastException here
                                        // instead of reaching the missing-view path.
                                        TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etEmail);
                                        if (etEmail != null) {
                                            id = R.id.etFirstName;
                                            TextInputEditText etFirstName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etFirstName);
                                            if (etFirstName != null) {
                                                id = R.id.etLastName;
                                                TextInputEditText etLastName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etLastName);
                                                if (etLastName != null) {
                                                    id = R.id.etNote;
                                                    TextInputEditText etNote = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etNote);
                                                    if (etNote != null) {
                                                        id = R.id.etPhone;
                                                        TextInputEditText etPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etPhone);
                                                        if (etPhone != null) {
                                                            id = R.id.tilEmail;
                                                            TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilEmail);
                                                            if (tilEmail != null) {
                                                                id = R.id.tilFirstName;
                                                                TextInputLayout tilFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilFirstName);
                                                                if (tilFirstName != null) {
                                                                    id = R.id.tilLastName;
                                                                    TextInputLayout tilLastName = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilLastName);
                                                                    if (tilLastName != null) {
                                                                        id = R.id.tilNote;
                                                                        TextInputLayout tilNote = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilNote);
                                                                        if (tilNote != null) {
                                                                            id = R.id.tilPhone;
                                                                            TextInputLayout tilPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilPhone);
                                                                            if (tilPhone != null) {
                                                                                id = R.id.tvHeader;
                                                                                TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeader);
                                                                                if (tvHeader != null) {
                                                                                    // Reached only when all lookups returned non-null
                                                                                    // views. rootView itself is cast only now, and the
                                                                                    // arguments follow the constructor's parameter
                                                                                    // order, which matches the field order.
                                                                                    return new FragmentDeliveryDataBinding((CoordinatorLayout) rootView, ablHeader, btnAddData, btnBack, clBottom, clDeliveryData, clHeader, cpiAddData, ctlHeader, etEmail, etFirstName, etLastName, etNote, etPhone, tilEmail, tilFirstName, tilLastName, tilNote, tilPhone, tvHeader);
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
        // id still holds the id whose lookup returned null, so the message names that view. For
        // example, when etNote is the first one missing it ends in
        // "net.fenverel.fenverel:id/etNote". The exception is unchecked, so callers get no
        // compile-time reminder to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
