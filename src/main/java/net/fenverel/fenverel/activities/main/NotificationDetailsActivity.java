/*
 * Shows one notification from the launch extras "title", "message" and "image", and closes when OK
 * is tapped. MainActivity opens it with the push extras when the action is "info".
 */
package net.fenverel.fenverel.activities.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import net.fenverel.fenverel.R;

public class NotificationDetailsActivity extends AppCompatActivity {

    @BindView(R.id.btnOk)
    AppCompatButton btnOk;
    String title, desc, image;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDesc)
    TextView tvDesc;


    @BindView(R.id.ivImage)
    ImageView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        ButterKnife.bind(this);


        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("message");
        image = getIntent().getStringExtra("image");

        // Without an image URL the image view is removed from the layout, and title and text take
        // its space.
        if (image == null) {
            ivImage.setVisibility(View.GONE);
        }
        tvTitle.setText(title);
        tvDesc.setText(desc);
        RequestOptions requestOptions = new RequestOptions();
        // Crops to fill the view first, then rounds the corners with a 32-pixel radius; rounding
        // before the crop would let the crop cut the rounded corners off.
        requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(32));
        Glide.with(this)
                .load(image)
                .apply(requestOptions)
                .into(ivImage);

    }

    @OnClick(R.id.btnOk)
    public void onOkClick() {
        // OK only closes this screen and returns to whatever launched it.
        finish();
    }
}
