package com.talnenor.gpsvoz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as its launcher entry does, with the location permission granted, a GPS fix at
 * the Eiffel Tower and a geocoder that knows it and the Louvre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestGeocoder.class)
public abstract class AppTest {
    /**
     * Latitude and longitude pairs. Tests compare camera targets and share links against these
     * exact values.
     */
    static final double[] EIFFEL = {48.8584, 2.2945};
    static final double[] LOUVRE = {48.8606, 2.3376};
    Application app;

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity starts, so map screens don't ask. Tests that need a denial
        // set it themselves.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(EIFFEL[0]);
        fix.setLongitude(EIFFEL[1]);
        // Only a GPS fix is set. GPSTracker reads GPS first, so every screen sees the Eiffel Tower
        // as the current position.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // PLACES is static and shared by all tests, so it is emptied first. A test may clear it
        // again to make every lookup fail.
        TestGeocoder.PLACES.clear();
        TestGeocoder.PLACES.put("Eiffel Tower", EIFFEL);
        TestGeocoder.PLACES.put("Louvre", LOUVRE);
    }

    /** The activity that the manifest's launcher entry names, started and shown. */
    Activity launch() {
        // Starts through the manifest's launcher entry, so a wrong launcher activity fails here
        // rather than in a screen test.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Taps a button of the launcher and returns the screen that it starts. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(int buttonId) {
        // Starts a fresh launcher on each call, so one test can open several screens one after
        // another.
        Activity main = launch();
        main.findViewById(buttonId).performClick();
        return (T) next(main);
    }

    /** The activity that the given one started last, started and shown. */
    static Activity next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    private static Activity start(Intent intent) {
        try {
            // setup() runs create, start, resume and makes the activity visible, so views are laid
            // out before a test touches them.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static GoogleMap map(Activity activity) {
        // Reads a private field named mMap by reflection. A renamed field fails at run time, not
        // at compile time.
        return ReflectionHelpers.getField(activity, "mMap");
    }

    static String snackbar(Activity activity) {
        // Idles the main looper first so the posted snackbar view exists.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** Taps Share on the latest dialog and returns what the chooser that it starts would send. */
    static Intent share(Activity activity) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
