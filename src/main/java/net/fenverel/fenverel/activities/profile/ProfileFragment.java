/*
 * Profile screen that refreshes the user's login label, referral credit, display name, avatar and
 * card-row visibility on every resume, and opens other activities from its rows. Data comes from
 * the App singleton and SPProvider, and views are bound in onCreateView, so onResume relies on
 * them being set. Each row click starts a separate activity. The terms and privacy rows reuse
 * FAQTermsActivity with a boolean extra.
 */
package net.fenverel.fenverel.activities.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jackandphantom.circularimageview.CircleImage;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.cards.CardsListActivity;
import net.fenverel.fenverel.activities.help.FAQTermsActivity;
import net.fenverel.fenverel.activities.settings.SettingsActivity;
import net.fenverel.fenverel.model.PayingMethod;
import net.fenverel.fenverel.utils.SPProvider;
import net.fenverel.fenverel.utils.Util;

import timber.log.Timber;

public class ProfileFragment extends Fragment {

    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvLoggedIn)
    TextView tvLoggedIn;
    @BindView(R.id.ivAvatar)
    CircleImage ivAvatar;
    @BindView(R.id.rlCards)
    RelativeLayout rlCards;
    @BindView(R.id.dividerCards)
    View dividerCards;
    @BindView(R.id.rlReferral)
    RelativeLayout rlReferral;
    @BindView(R.id.tvBonusPoints)
    TextView tvBonusPoints;

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * The fragment is given an empty arguments bundle.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        String loggedAs = "";
        // Only null is checked here, so an empty email still wins. For example, email "" with
        // username "bob" gives a blank login label.
        if (App.getInstance().getCurrentUser().getEmail() != null)
            loggedAs = App.getInstance().getCurrentUser().getEmail();
        else if (App.getInstance().getCurrentUser().getUsername() != null)
            loggedAs = App.getInstance().getCurrentUser().getUsername();
        else loggedAs = App.getInstance().getCurrentUser().getFullName();
        tvLoggedIn.setText(getString(R.string.logged_in, loggedAs));
        tvBonusPoints.setText(getString(R.string.referral_credit, Util.formatPrice(App.getInstance().getCurrentUser().getReferralPoints(), "")));
        String username = "";
        // The display name is chosen in this order: a non-empty full name, then the saved address
        // first name plus last name, then a non-empty username, then any non-null email. For
        // example, with no full name and address "Ana" / "Lee", it becomes "Ana Lee". If no branch
        // matches, the name stays empty.
        if (App.getInstance().getCurrentUser().getFullName() != null && !App.getInstance().getCurrentUser().getFullName().equals("")) {
            Timber.e("Full Name");
            username = App.getInstance().getCurrentUser().getFullName();
        } else if (SPProvider.getInstance(getActivity()).getAddressName() != null && !SPProvider.getInstance(getActivity()).getAddressName().equals("")) {
            Timber.e("Address Name");
            username = SPProvider.getInstance(getActivity()).getAddressName() + " " + SPProvider.getInstance(getActivity()).getAddressLastName();
        } else if (App.getInstance().getCurrentUser().getUsername() != null && !App.getInstance().getCurrentUser().getUsername().equals("")) {
            Timber.e("Username");
            username = App.getInstance().getCurrentUser().getUsername();
        } else if (App.getInstance().getCurrentUser().getEmail() != null) {
            Timber.e("Email");
            username = App.getInstance().getCurrentUser().getEmail();
        }
        tvUsername.setText(username);
        // Glide shows the user drawable until the avatar loads and caches the result on disk with
        // the ALL strategy.
        Glide.with(getActivity())
                .load(App.getInstance().getCurrentUser().getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.user)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivAvatar);
        // Paying method id 2 is card payment
        boolean hasCards = false;
        for (PayingMethod payingMethod : App.getInstance().getPayingMethods())
            if (payingMethod.getId().equals(2))
                hasCards = true;
        if (!hasCards) {
            // This method never sets them back to visible, so once hidden they stay hidden for
            // this view.
            rlCards.setVisibility(View.GONE);
            dividerCards.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rlSettings)
    public void onSettingsClick() {
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @OnClick(R.id.rlMyOrders)
    public void onMyOrdersClick() {
        startActivity(new Intent(getActivity(), OrdersActivity.class));
    }

    @OnClick(R.id.rlHelp)
    public void onHelpClick() {
        startActivity(new Intent(getActivity(), FAQTermsActivity.class));
    }

    @OnClick(R.id.rlCards)
    public void onCardsClick() {
        startActivity(new Intent(getActivity(), CardsListActivity.class));
    }

    @OnClick(R.id.rlReferral)
    public void onReferralClick() {
        startActivity(new Intent(getActivity(), PointsActivity.class));
    }

    @OnClick(R.id.rlTerms)
    public void onTermsClick() {
        Intent intent = new Intent(getActivity(), FAQTermsActivity.class);
        // The flag goes to FAQTermsActivity as a boolean extra. The help row starts the same
        // activity with no extra.
        intent.putExtra("isTerms", true);
        startActivity(intent);
    }

    @OnClick(R.id.rlPrivacy)
    public void onPrivacyClick() {
        Intent intent = new Intent(getActivity(), FAQTermsActivity.class);
        intent.putExtra("isPrivacy", true);
        startActivity(intent);
    }
}
