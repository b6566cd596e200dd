/*
 * Runs each screen's set-up hooks in a fixed order from onCreate and holds the shared tap
 * timestamp that click listeners compare against clickInterval.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Every screen of the app: it builds its views, then its data, then its ads, and keeps the time of
 * the last accepted tap so that taps closer than clickInterval are dropped.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Starts at 0, so the first tap passes the interval check.
     */
    public long lastClickTime;
    public long clickInterval = 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initLayout runs first because subclasses such as SettingActivity use the binding it sets
        // when their initData and initAds run.
        super.onCreate(savedInstanceState);
        initLayout();
        initData();
        initAds();
    }

    public abstract void initLayout();

    public void initData() {
    }

    public void initAds() {
    }
}
