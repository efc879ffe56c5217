/*
 * Shows the app name joined with the installed version name, and opens the agreement and privacy
 * pages in BaseWebActivity through goToWeb. goToWeb turns both resource ids into text before it
 * starts that screen.
 */
package com.welnevia.app.veterinary.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.base.BaseWebActivity;

/**
 * The app's name and version, with the user agreement and privacy policy.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.title_text)).setText(getString(R.string.about_us));
        try {
            // The version comes from the package manager's record of this app's own package. If
            // the lookup throws NameNotFoundException, the version label keeps its layout text and
            // only a stack trace is printed.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.app_name) + " " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.about_agreement).setOnClickListener(v -> goToWeb(R.string.agreement_url, R.string.agreement));
        findViewById(R.id.about_privacy).setOnClickListener(v -> goToWeb(R.string.privacy_url, R.string.privacy));
    }

    /**
     * Both arguments are string resource ids. They are resolved to text here, so the "url" and
     * "title" extras carry plain strings.
     */
    private void goToWeb(int url, int title) {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("url", getString(url));
        intent.putExtra("title", getString(title));
        startActivity(intent);
    }
}
