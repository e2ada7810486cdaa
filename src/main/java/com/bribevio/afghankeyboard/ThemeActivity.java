/*
 * Lets the user choose one of 25 keyboard themes by tapping image buttons, stores the choice as an
 * index 0–24 under "theme_key" in the default shared preferences, and highlights the chosen
 * button. Once the Mobile Ads SDK finishes initializing, one native ad is loaded into five
 * template views and an interstitial ad is preloaded. Each tap shows a progress bar for 450 ms,
 * then redraws the buttons and advances a counter that tries to show the interstitial when it
 * reaches 2. That counter lives in the activity's own private preference file, not the default
 * file that holds the theme index.
 */
package com.bribevio.afghankeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.oriya.odia.hindi.keyboard.oriyakeyboard.odiakeyboard.type.free.infra.R;

import java.util.Map;

public class ThemeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The tag resolves to "String", because getClass is called on the string literal rather than
     * on this activity.
     */
    private static final String LOG_TAG = "NativeAdActivity".getClass().getSimpleName();
    /**
     * Last value computed by incrementAdCounter, which cycles it through 0, 1, 2.
     */
    int counterValue;
    TemplateView adTemplateView;
    TemplateView adTemplateView1;
    TemplateView adTemplateView2;
    TemplateView adTemplateView3;
    TemplateView adTemplateView4;
    SharedPreferences sharedPreferences;
    /**
     * Default used when nothing is stored under "count_key" yet, and afterwards the value read
     * back after each save.
     */
    int adCounter = 0;
    ImageButton theme1Button, theme2Button, theme3Button, theme4Button, theme5Button, theme6Button, theme7Button, theme8Button, theme9Button,
            theme10Button, theme11Button, theme12Button, theme13Button, theme14Button, theme15Button, theme16Button, theme17Button, theme18Button,
            theme19Button, theme20Button, theme21Button, theme22Button, theme23Button, theme24Button, theme25Button;
    /**
     * Index of the chosen theme. It matches both the position in themeIds and the value onClick
     * writes for that button, e.g. theme3_imageButton is index 2.
     */
    int selectedTheme;
    AdLoader adLoader;
    private AdManagerInterstitialAd mInterstitialAd;
    private ProgressBar progressBar;
    AdManagerAdRequest adRequest;

    /**
     * Kept as a field but only used as the loop variable in updateThemeButtons.
     */
    int themeIndex;
    /**
     * Order matters: the button at position n must be the one onClick maps to stored index n, or
     * the wrong button gets highlighted.
     */
    int[] themeIds = {
            R.id.theme1_imageButton, R.id.theme2_imageButton, R.id.theme3_imageButton,
            R.id.theme4_imageButton, R.id.theme5_imageButton, R.id.theme6_imageButton,
            R.id.theme7_imageButton, R.id.theme8_imageButton, R.id.theme9_imageButton,
            R.id.theme10_imageButton, R.id.theme11_imageButton, R.id.theme12_imageButton,
            R.id.theme13_imageButton, R.id.theme14_imageButton, R.id.theme15_imageButton,
            R.id.theme16_imageButton, R.id.theme17_imageButton, R.id.theme18_imageButton,
            R.id.theme19_imageButton, R.id.theme20_imageButton, R.id.theme21_imageButton,
            R.id.theme22_imageButton, R.id.theme23_imageButton, R.id.theme24_imageButton,
            R.id.theme25_imageButton
    };
    /**
     * Slots stay null until updateThemeButtons looks each view up.
     */
    ImageButton[] themeButtons = new ImageButton[themeIds.length];

    /**
     * Builds a native ad loader with a white background style and starts one load. It is called
     * only from the SDK initialization callback in onCreate.
     */
    private void loadNativeAd() {
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.white));
        adLoader =
                new AdLoader.Builder(this, getString(R.string.native_unitID))
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                                // Shared style object, so all five templates get the same white
                                // main background.
                                NativeTemplateStyle styles =
                                        new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
                                TemplateView template = findViewById(R.id.my_template);
                                TemplateView template1 = findViewById(R.id.my_template1);
                                TemplateView template2 = findViewById(R.id.my_template2);
                                TemplateView template3 = findViewById(R.id.my_template3);
                                TemplateView template4 = findViewById(R.id.my_template4);
                                // The templates are looked up again here instead of using the
                                // fields set in onCreate. The single loaded NativeAd is then
                                // handed to all five, so they all display the same ad.
                                template.setStyles(styles);
                                template1.setStyles(styles);
                                template2.setStyles(styles);
                                template3.setStyles(styles);
                                template4.setStyles(styles);
                                template.setNativeAd(nativeAd);
                                template1.setNativeAd(nativeAd);
                                template2.setNativeAd(nativeAd);
                                template3.setNativeAd(nativeAd);
                                template4.setNativeAd(nativeAd);

                            }
                        })
                        .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requests a new interstitial and stores it in mInterstitialAd when it arrives. Called after
     * SDK initialization and again each time an ad is shown, so the next one is preloaded.
     */
    public void loadInterstitialAd() {
        adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(this, getString(R.string.interstitial_unitID), adRequest, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failure is only logged. mInterstitialAd keeps whatever it held before, and no
                // retry is scheduled.
                Log.i(LOG_TAG, loadAdError.getMessage());

            }
            @Override
            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                // Stored so that showInterstitialAd can find it later.
                mInterstitialAd = interstitialAd;
                Log.i(LOG_TAG, "onAdLoaded");

                // Set the full-screen callback for the ad.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // Clears the reference only while it still holds this ad, so a next ad that
                    // loaded while this one was on screen stays ready to show.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        // Reset the interstitial ad.
                        if (mInterstitialAd == interstitialAd) {
                            mInterstitialAd = null;
                        }
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                        // Starts loading the next ad as soon as this one appears. That new ad may
                        // replace mInterstitialAd before dismissal, which is why the dismiss
                        // handler compares references.
                        loadInterstitialAd();
                    }
                });
            }
        });
    }


    /**
     * Advances the ad counter and shows the interstitial when it lands on 2. Trace with nothing
     * stored: 0→1, then 1→2 (ad shown), then 2→0, then 0→1, then 1→2 (ad shown). An ad is
     * attempted on every third selection, starting with the second.
     */
    public void incrementAdCounter() {
        // getPreferences opens a file scoped to this activity, separate from the default
        // preferences that hold "theme_key".
        SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();

        // Retrieve the current counter value
        counterValue = getPreferences(Context.MODE_PRIVATE).getInt("count_key", adCounter);

        // Increment the counter value
        if (counterValue < 2) {
            counterValue++;
        } else {
            counterValue = 0;
        }

        // Save the updated counter value
        editor.putInt("count_value", counterValue).apply();
        // Save the current counter value
        getPreferences(Context.MODE_PRIVATE).edit().putInt("count_key", counterValue).apply();

        // Load the current value of adCounter from SharedPreferences
        adCounter = getPreferences(Context.MODE_PRIVATE).getInt("count_key", adCounter);

        // Check if the counter value is 2 and show an ad
        if (adCounter == 2) {
            showInterstitialAd();
        }
    }

    /**
     * Looks up every theme button and paints the one at selectedTheme green and all others white.
     * If the stored index is outside 0..24, no button is highlighted.
     */
    public void updateThemeButtons() {
        for (themeIndex = 0; themeIndex < themeIds.length; themeIndex++) {
            // The array is refilled on each call rather than cached, so it always refers to the
            // current layout's views.
            themeButtons[themeIndex] = findViewById(themeIds[themeIndex]);
            if (themeIndex == selectedTheme) {
                themeButtons[themeIndex].setBackgroundResource(R.color.gnt_green);
            } else {
                themeButtons[themeIndex].setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * Shows the preloaded interstitial if there is one. Otherwise it only logs, and the missed
     * attempt is not retried.
     */
    public void showInterstitialAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    @SuppressLint({"ResourceAsColor", "NonConstantResourceId"})
    @Override
    public void onClick(View v) {
        // sharedPreferences is assigned in onCreate before any listener is attached, so it is
        // non-null here.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each button id maps to its zero-based position, the same position it has in themeIds.
        switch (v.getId()) {
            case R.id.theme1_imageButton:
                editor.putInt("theme_key", 0);
                break;
            case R.id.theme2_imageButton:
                editor.putInt("theme_key", 1);
                break;
            case R.id.theme3_imageButton:
                editor.putInt("theme_key", 2);
                break;
            case R.id.theme4_imageButton:
                editor.putInt("theme_key", 3);
                break;
            case R.id.theme5_imageButton:
                editor.putInt("theme_key", 4);
                break;
            case R.id.theme6_imageButton:
                editor.putInt("theme_key", 5);
                break;
            case R.id.theme7_imageButton:
                editor.putInt("theme_key", 6);
                break;
            case R.id.theme8_imageButton:
                editor.putInt("theme_key", 7);
                break;
            case R.id.theme9_imageButton:
                editor.putInt("theme_key", 8);
                break;
            case R.id.theme10_imageButton:
                editor.putInt("theme_key", 9);
                break;
            case R.id.theme11_imageButton:
                editor.putInt("theme_key", 10);
                break;
            case R.id.theme12_imageButton:
                editor.putInt("theme_key", 11);
                break;
            case R.id.theme13_imageButton:
                editor.putInt("theme_key", 12);
                break;
            case R.id.theme14_imageButton:
                editor.putInt("theme_key", 13);
                break;
            case R.id.theme15_imageButton:
                editor.putInt("theme_key", 14);
                break;
            case R.id.theme16_imageButton:
                editor.putInt("theme_key", 15);
                break;
            case R.id.theme17_imageButton:
                editor.putInt("theme_key", 16);
                break;
            case R.id.theme18_imageButton:
                editor.putInt("theme_key", 17);
                break;
            case R.id.theme19_imageButton:
                editor.putInt("theme_key", 18);
                break;
            case R.id.theme20_imageButton:
                editor.putInt("theme_key", 19);
                break;
            case R.id.theme21_imageButton:
                editor.putInt("theme_key", 20);
                break;
            case R.id.theme22_imageButton:
                editor.putInt("theme_key", 21);
                break;
            case R.id.theme23_imageButton:
                editor.putInt("theme_key", 22);
                break;
            case R.id.theme24_imageButton:
                editor.putInt("theme_key", 23);
                break;
            case R.id.theme25_imageButton:
                editor.putInt("theme_key", 24);
                break;
        }
        // If the view id matched no case, the editor is empty and apply leaves the stored theme
        // unchanged.
        editor.apply();
        // Reload the selected theme
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads back the value just applied from memory. When no case matched, this is the
        // previously stored theme.
        selectedTheme = sharedPreferences.getInt("theme_key", 0);
        // Show progress bar and set a delay
        progressBar.setVisibility(View.VISIBLE);
        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so the runnable can touch views. Several quick taps queue several runnables, and each
        // one advances the ad counter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hide progress bar and print a Toast message
                progressBar.setVisibility(View.GONE);
                // The redraw uses the selectedTheme set above, before the delay, so it shows the
                // latest tap.
                updateThemeButtons(); // Update the visual state of the theme buttons
                incrementAdCounter(); // Count the selection and show an ad when the counter reaches 2
                Toast.makeText(getApplicationContext(), "Theme is Successfully selected", Toast.LENGTH_SHORT).show();
            }
        }, 450);

    }


    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_theme);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Retrieve the theme ID from SharedPreferences
        selectedTheme = sharedPreferences.getInt("theme_key", 0);
        adTemplateView = findViewById(R.id.my_template);
        adTemplateView1 = findViewById(R.id.my_template1);
        adTemplateView3 = findViewById(R.id.my_template3);
        adTemplateView2 = findViewById(R.id.my_template2);
        adTemplateView4 = findViewById(R.id.my_template4);


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs each mediation adapter's description and latency for diagnostics.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                loadNativeAd();
                loadInterstitialAd();
            }
        });
        // These views must exist in activity_theme. findViewById returns null otherwise, and
        // setOnClickListener below would throw.
        theme1Button = findViewById(R.id.theme1_imageButton);
        theme2Button = findViewById(R.id.theme2_imageButton);
        theme3Button = findViewById(R.id.theme3_imageButton);
        theme4Button = findViewById(R.id.theme4_imageButton);
        theme5Button = findViewById(R.id.theme5_imageButton);
        theme6Button = findViewById(R.id.theme6_imageButton);
        theme7Button = findViewById(R.id.theme7_imageButton);
        theme8Button = findViewById(R.id.theme8_imageButton);
        theme9Button = findViewById(R.id.theme9_imageButton);
        theme10Button = findViewById(R.id.theme10_imageButton);
        theme11Button = findViewById(R.id.theme11_imageButton);
        theme12Button = findViewById(R.id.theme12_imageButton);
        theme13Button = findViewById(R.id.theme13_imageButton);
        theme14Button = findViewById(R.id.theme14_imageButton);
        theme15Button = findViewById(R.id.theme15_imageButton);
        theme16Button = findViewById(R.id.theme16_imageButton);
        theme17Button = findViewById(R.id.theme17_imageButton);
        theme18Button = findViewById(R.id.theme18_imageButton);
        theme19Button = findViewById(R.id.theme19_imageButton);
        theme20Button = findViewById(R.id.theme20_imageButton);
        theme21Button = findViewById(R.id.theme21_imageButton);
        theme22Button = findViewById(R.id.theme22_imageButton);
        theme23Button = findViewById(R.id.theme23_imageButton);
        theme24Button = findViewById(R.id.theme24_imageButton);
        theme25Button = findViewById(R.id.theme25_imageButton);
        theme1Button.setOnClickListener(this);
        theme2Button.setOnClickListener(this);
        theme3Button.setOnClickListener(this);
        theme4Button.setOnClickListener(this);
        theme5Button.setOnClickListener(this);
        theme6Button.setOnClickListener(this);
        theme7Button.setOnClickListener(this);
        theme8Button.setOnClickListener(this);
        theme9Button.setOnClickListener(this);
        theme10Button.setOnClickListener(this);
        theme11Button.setOnClickListener(this);
        theme11Button.setOnClickListener(this);
        theme12Button.setOnClickListener(this);
        theme13Button.setOnClickListener(this);
        theme14Button.setOnClickListener(this);
        theme15Button.setOnClickListener(this);
        theme16Button.setOnClickListener(this);
        theme17Button.setOnClickListener(this);
        theme18Button.setOnClickListener(this);
        theme19Button.setOnClickListener(this);
        theme20Button.setOnClickListener(this);
        theme21Button.setOnClickListener(this);
        theme22Button.setOnClickListener(this);
        theme23Button.setOnClickListener(this);
        theme24Button.setOnClickListener(this);
        theme25Button.setOnClickListener(this);

        // Initialize the ProgressBar
        progressBar = findViewById(R.id.progressBar);
        // Kept hidden until onClick shows it during the 450 ms delay.
        progressBar.setVisibility(View.GONE);

        // Retrieve the current theme preference and update the visual state of the theme buttons
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Loaded right before updateThemeButtons so the first highlight matches the stored theme,
        // or index 0 when none is stored.
        selectedTheme = sharedPreferences.getInt("theme_key", 0);
        updateThemeButtons();

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home/up button behaves like the system back button.
        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
