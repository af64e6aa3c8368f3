/*
 * Builds the database helper with itself before any fragment needs one, then shows the layout and
 * puts the list fragment in the container. displayInterstitial shows the full-screen ad on
 * request.
 */
package com.dratetia.us;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import ads.InterstitialAd;

public class MainActivity extends FragmentActivity {
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DataBaseHelper(this);
        setContentView(R.layout.activity_main);
        interstitial = new InterstitialAd(this);
        // On a restore the fragment manager brings back the fragments it had, so adding here again
        // would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.containerView, new List_Fragment()).commit();
        }
    }

    public void displayInterstitial() {
        interstitial.show();
    }
}
