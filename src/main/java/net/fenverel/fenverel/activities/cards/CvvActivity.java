/*
 * Asks the user for a card CVV and returns it to the calling activity. On confirm, input shorter
 * than three characters is rejected with a toast and the screen stays open. Otherwise the text is
 * returned under the "cvv" extra with RESULT_OK and the screen closes. The screen uses the locale
 * that LocaleChanger configures.
 */
package net.fenverel.fenverel.activities.cards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.franmontiel.localechanger.LocaleChanger;

import net.fenverel.fenverel.R;

public class CvvActivity extends AppCompatActivity {

    @BindView(R.id.etCVV)
    EditText etCvv;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvv);
        ButterKnife.bind(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }

    @OnClick(R.id.tvConfirm)
    public void onConfirmClick() {

        // Only a minimum length is checked here, for example "12" is rejected and "123" accepted;
        // this method sets no upper limit and checks no characters.
        if (etCvv.getText().toString().length() < 3) {
            Toast.makeText(CvvActivity.this, R.string.cvv_error, Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("cvv", etCvv.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
