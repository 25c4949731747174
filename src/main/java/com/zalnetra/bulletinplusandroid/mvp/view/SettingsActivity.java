/*
 * Injects DataManager from the application component, shows a toolbar with an up arrow, and wires
 * the change-church control to changeChurch. changeChurch clears the church data and restarts the
 * app at MainActivity, while Up just finishes the activity.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.messaging.UnregistrationJobIntentService;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

/**
 * Settings screen with one action, changing the church.
 */
public class SettingsActivity extends AppCompatActivity {

    @Inject DataManager mDataManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before the click listener can run, since changeChurch reads
        // mDataManager.
        BulletinApplication.sAppComponent.inject(this);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.settings_change_church).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeChurch();
            }
        });
    }

    /**
     * Unregisters the current church's token and clears the selection, then starts MainActivity
     * anew, which finds no church selected and shows the church list.
     */
    private void changeChurch() {
        // The token and church id are read before clearChurchData is called, so the service gets
        // the values held at the time of the tap.
        if (mDataManager.isTokenRegistered()) {
            UnregistrationJobIntentService.Companion.start(getApplicationContext(),
                    mDataManager.getToken(), mDataManager.getSelectedChurchId());
        }
        mDataManager.clearChurchData();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // Clearing the task drops the old church's screens, so Back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes the activity, returning to whatever screen opened settings.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
