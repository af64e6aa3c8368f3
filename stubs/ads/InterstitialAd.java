// Stand-in for the ad network: a full-screen "Ad" that Back closes.
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {
    private final Activity activity;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        TextView word = new TextView(activity);
        word.setText("Ad");
        word.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(word);
        dialog.show();
    }
}
