/*
 * A Dagger module whose one provider opens the preferences file in private mode; @Singleton caches
 * that object per scoped component, and the graph must bind a Context for it.
 */
package com.zalnetra.bulletinplusandroid.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the app's default shared preferences (the "<package>_preferences" file).
 */
@Module
public class PreferenceModule {

    public PreferenceModule() {
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }
}
