// Stand-in for the ad network, which can't be had here: no network call, only a plain
// full-screen placeholder with the word "Ad" that Back closes.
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
