/*
 * Gives typed access to the seventeen child views of the change-password layout and to its
 * CoordinatorLayout root. Both inflate overloads inflate R.layout.fragment_change_password and
 * pass the result to bind, and bind can also be called on a root that is already inflated. bind
 * resolves each child by id in field order and calls the private constructor only after all
 * seventeen are found, so no field of a returned instance is null. Each field is assigned once in
 * the constructor and never changes afterwards.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentChangePasswordBinding implements ViewBinding{
    /**
     * The root is not searched for; it is the view passed to bind, cast to CoordinatorLayout, and
     * callers reach it through getRoot.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout ablHeader;
    public final MaterialButton btnBack;
    public final MaterialButton btnChangePassword;
    public final ConstraintLayout clHeader;
    public final CircularProgressIndicator cpiChangePassword;
    public final CollapsingToolbarLayout ctlHeader;
    public final TextInputEditText etCurrentPassword;
    public final TextInputEditText etNewPassword;
    public final LinearLayout llPasswordStrength;
    public final TextInputLayout tilCurrentPassword;
    public final TextInputLayout tilNewPassword;
    public final TextView tvDescription;
    public final TextView tvHeader;
    public final TextView tvPasswordStrength;
    /**
     * These three fields are declared in name order, so vStrengthThree comes before vStrengthTwo.
     * The constructor parameters and the lookups in bind follow that same order.
     */
    public final View vStrengthOne;
    public final View vStrengthThree;
    public final View vStrengthTwo;

    /**
     * Private, so bind is the only way to build an instance, and it passes only non-null views.
     * The argument order must match the parameter order exactly, because several parameters share
     * a type and a swap would still compile.
     */
    private FragmentChangePasswordBinding(CoordinatorLayout rootView, AppBarLayout ablHeader,
                                         MaterialButton btnBack, MaterialButton btnChangePassword, ConstraintLayout clHeader,
                                         CircularProgressIndicator cpiChangePassword, CollapsingToolbarLayout ctlHeader,
                                         TextInputEditText etCurrentPassword, TextInputEditText etNewPassword,
                                         LinearLayout llPasswordStrength, TextInputLayout tilCurrentPassword,
                                         TextInputLayout tilNewPassword, TextView tvDescription, TextView tvHeader,
                                         TextView tvPasswordStrength, View vStrengthOne, View vStrengthThree, View vStrengthTwo) {
        this.rootView = rootView;
        this.ablHeader = ablHeader;
        this.btnBack = btnBack;
        this.btnChangePassword = btnChangePassword;
        this.clHeader = clHeader;
        this.cpiChangePassword = cpiChangePassword;
        this.ctlHeader = ctlHeader;
        this.etCurrentPassword = etCurrentPassword;
        this.etNewPassword = etNewPassword;
        this.llPasswordStrength = llPasswordStrength;
        this.tilCurrentPassword = tilCurrentPassword;
        this.tilNewPassword = tilNewPassword;
        this.tvDescription = tvDescription;
        this.tvHeader = tvHeader;
        this.tvPasswordStrength = tvPasswordStrength;
        this.vStrengthOne = vStrengthOne;
        this.vStrengthThree = vStrengthThree;
        this.vStrengthTwo = vStrengthTwo;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflated root receives no container layout params and stays detached.
     */
    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Always inflates with attachToRoot false, because inflating with true would return parent
        // instead of the new view. Attaching is then done by hand below, so bind always receives
        // the layout root itself.
        View view = inflater.inflate(R.layout.fragment_change_password, parent, false);
        // A true attachToRoot requires a non-null parent, since addView is called on it without a
        // check.
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentChangePasswordBinding bind(View rootView) {
        // Updated before each lookup, so when a break happens it still holds the id that failed,
        // and the throw reports that one view.
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor and falling through
        // to the throw.
        missingId: {
            id = R.id.ablHeader;
            // ViewBindings.findChildViewById returns null when no view with the id exists under
            // rootView, and that null ends the search at the first gap.
            AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
            if (ablHeader == null) {
                break missingId;
            }

            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnChangePassword;
            MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePassword == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.cpiChangePassword;
            CircularProgressIndicator cpiChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (cpiChangePassword == null) {
                break missingId;
            }

            id = R.id.ctlHeader;
            CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
            if (ctlHeader == null) {
                break missingId;
            }

            id = R.id.etCurrentPassword;
            TextInputEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
            if (etCurrentPassword == null) {
                break missingId;
            }

            id = R.id.etNewPassword;
            TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.llPasswordStrength;
            LinearLayout llPasswordStrength = ViewBindings.findChildViewById(rootView, id);
            if (llPasswordStrength == null) {
                break missingId;
            }

            id = R.id.tilCurrentPassword;
            TextInputLayout tilCurrentPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilCurrentPassword == null) {
                break missingId;
            }

            id = R.id.tilNewPassword;
            TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilNewPassword == null) {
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

            id = R.id.tvPasswordStrength;
            TextView tvPasswordStrength = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordStrength == null) {
                break missingId;
            }

            id = R.id.vStrengthOne;
            View vStrengthOne = ViewBindings.findChildViewById(rootView, id);
            if (vStrengthOne == null) {
                break missingId;
            }

            // Because vStrengthThree is checked before vStrengthTwo, if both are absent the error
            // names vStrengthThree.
            id = R.id.vStrengthThree;
            View vStrengthThree = ViewBindings.findChildViewById(rootView, id);
            if (vStrengthThree == null) {
                break missingId;
            }

            id = R.id.vStrengthTwo;
            View vStrengthTwo = ViewBindings.findChildViewById(rootView, id);
            if (vStrengthTwo == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout, even after all
            // seventeen children were found.
            return new FragmentChangePasswordBinding((CoordinatorLayout) rootView, ablHeader, btnBack,
                    btnChangePassword, clHeader, cpiChangePassword, ctlHeader, etCurrentPassword,
                    etNewPassword, llPasswordStrength, tilCurrentPassword, tilNewPassword, tvDescription,
                    tvHeader, tvPasswordStrength, vStrengthOne, vStrengthThree, vStrengthTwo);
        }
        // Only reachable through a break. getResourceName converts the last id tried into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
