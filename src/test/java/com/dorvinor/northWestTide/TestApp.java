package com.dorvinor.northWestTide;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The host's part that Robolectric leaves out: it starts the manifest's content providers
 * (FileProvider, Picasso's) as a device does, and gives each test's Application a fresh start.
 */
public class TestApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // FileProvider caches its paths, and each test has a new files folder.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            // The view models' factory keeps the first Application of the process.
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
