/*
 * Activity that only inflates the privacy_policy layout. The text shown comes from that layout,
 * which the splash test compares with the privacy_policy string.
 */
package jokes.app.in.hindi.hindi.latest.jokes.privacypolicy;

import android.app.Activity;
import android.os.Bundle;

import jokes.app.in.hindi.hindi.latest.jokes.R;

/**
 * Shows the app's privacy policy text.
 */
public class PrivacyPolicy extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
    }
}
