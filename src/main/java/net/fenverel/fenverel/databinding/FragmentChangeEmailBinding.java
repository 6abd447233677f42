/*
 * Gives typed access to the twelve child views of the change-email layout and to its
 * CoordinatorLayout root. Both inflate overloads inflate R.layout.fragment_change_email and pass
 * the new view to bind, and bind can also be called directly on a root that is already inflated.
 * bind looks up each required child by id and reaches the private constructor only when all of
 * them are found, so a returned instance never holds a null field. The fields are public and
 * final, so the bound views stay fixed for the life of the instance.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class FragmentChangeEmailBinding implements ViewBinding{
    /**
     * Not looked up like the children: it is the view handed to bind, cast to CoordinatorLayout,
     * and is exposed only through getRoot.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout ablHeader;
    public final MaterialButton btnBack;
    public final MaterialButton btnChangeEmail;
    public final ConstraintLayout clHeader;
    public final CircularProgressIndicator cpiChangeEmail;
    public final CollapsingToolbarLayout ctlHeader;
    public final TextInputEditText etCurrent;
    public final TextInputEditText etNewEmail;
    public final TextInputLayout tilCurrent;
    public final TextInputLayout tilNewEmail;
    public final TextView tvDescription;
    public final TextView tvHeader;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentChangeEmailBinding(CoordinatorLayout rootView, AppBarLayout ablHeader,
                                      MaterialButton btnBack, MaterialButton btnChangeEmail, ConstraintLayout clHeader,
                                      CircularProgressIndicator cpiChangeEmail, CollapsingToolbarLayout ctlHeader,
                                      TextInputEditText etCurrent, TextInputEditText etNewEmail, TextInputLayout tilCurrent,
                                      TextInputLayout tilNewEmail, TextView tvDescription, TextView tvHeader) {
        this.rootView = rootView;
        this.ablHeader = ablHeader;
        this.btnBack = btnBack;
        this.btnChangeEmail = btnChangeEmail;
        this.clHeader = clHeader;
        this.cpiChangeEmail = cpiChangeEmail;
        this.ctlHeader = ctlHeader;
        this.etCurrent = etCurrent;
        this.etNewEmail = etNewEmail;
        this.tilCurrent = tilCurrent;
        this.tilNewEmail = tilNewEmail;
        this.tvDescription = tvDescription;
        this.tvHeader = tvHeader;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no layout params from any container and is left unattached.
     */
    public static FragmentChangeEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChangeEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is passed as false here even when the caller wants attaching, because
        // passing true would make inflate return parent instead of the new view, and bind needs
        // the new view. A non-null parent still supplies layout params for the root.
        View view = inflater.inflate(R.layout.fragment_change_email, parent, false);
        // When attachToRoot is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentChangeEmailBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds exactly the id of the view that was
        // not found.
        int id;
        // The labelled block gives every failed lookup a single jump past the constructor call to
        // the throw below.
        missingId: {
            id = R.id.ablHeader;
            // A null result means no view with this id exists under rootView. Lookups run in field
            // order and the first miss stops the search. For example, if both etCurrent and
            // tvHeader are absent, the error names etCurrent because it is checked first.
            AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
            if (ablHeader == null) {
                break missingId;
            }

            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnChangeEmail;
            MaterialButton btnChangeEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeEmail == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.cpiChangeEmail;
            CircularProgressIndicator cpiChangeEmail = ViewBindings.findChildViewById(rootView, id);
            if (cpiChangeEmail == null) {
                break missingId;
            }

            id = R.id.ctlHeader;
            CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
            if (ctlHeader == null) {
                break missingId;
            }

            id = R.id.etCurrent;
            TextInputEditText etCurrent = ViewBindings.findChildViewById(rootView, id);
            if (etCurrent == null) {
                break missingId;
            }

            id = R.id.etNewEmail;
            TextInputEditText etNewEmail = ViewBindings.findChildViewById(rootView, id);
            if (etNewEmail == null) {
                break missingId;
            }

            id = R.id.tilCurrent;
            TextInputLayout tilCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tilCurrent == null) {
                break missingId;
            }

            id = R.id.tilNewEmail;
            TextInputLayout tilNewEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilNewEmail == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even when
            // every child was found.
            return new FragmentChangeEmailBinding((CoordinatorLayout) rootView, ablHeader, btnBack,
                    btnChangeEmail, clHeader, cpiChangeEmail, ctlHeader, etCurrent, etNewEmail,
                    tilCurrent, tilNewEmail, tvDescription, tvHeader);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name, so the message names the missing view rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
