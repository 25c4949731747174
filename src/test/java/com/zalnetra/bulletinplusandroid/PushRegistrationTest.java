/*
 * Robolectric tests that check how the app keeps the Firebase push token registered with the
 * bulletin API, reloads a church when its configuration changes on the server, and unregisters the
 * token when the user switches church. The tests share three things: the DataManager held by the
 * application component (registration flag, token, selected church), the application's
 * JobScheduler, and the server from TestApi. The scheduler only queues jobs and never runs them,
 * so runWork calls onHandleWork by reflection. Between phases the tests call cancelAll, so that
 * each pendingJobs check sees only the work enqueued since then.
 */
package com.zalnetra.bulletinplusandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zalnetra.bulletinplusandroid.messaging.BulletinMessagingService;
import com.zalnetra.bulletinplusandroid.messaging.RegistrationJobIntentService;
import com.zalnetra.bulletinplusandroid.messaging.UnregistrationJobIntentService;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.mvp.view.ChurchListFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.MainFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.SettingsActivity;
import com.zalnetra.bulletinplusandroid.stub.BulletinApiStub;
import com.zalnetra.bulletinplusandroid.util.DeviceUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The push token kept registered from the main screen, the configuration timestamp and changing church. */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    /**
     * Has to run before any screen is built, because TestApi.server sets the bulletin.api.url and
     * vimeo.api.url system properties that the app reads to find its server.
     */
    @BeforeClass
    public static void startApi() {
        TestApi.server();
    }

    /**
     * Every registration check reads or changes state here: isTokenRegistered, getToken, the
     * selected church id and the notification icon.
     */
    private static DataManager data() {
        return BulletinApplication.sAppComponent.dataManager();
    }

    /** Robolectric's JobScheduler keeps the jobs and runs none. */
    private static JobScheduler jobs() {
        // Each test gets a new application, so this returns that test's scheduler, which holds
        // everything JobIntentService.enqueueWork queued.
        return (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /** JobIntentService keeps the JobScheduler of the first application it saw; each test has its own. */
    @Before
    public void forgetEarlierSchedulers() throws Exception {
        // JobIntentService caches one work enqueuer per component in this static map, along with
        // the scheduler it was made for. Clearing the map sends this test's work to this test's
        // scheduler. Without it, pendingJobs could stay empty. The lookup depends on the private
        // field keeping this name.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    /**
     * Nothing runs the queued jobs, so this lists every job enqueued since the last cancelAll, in
     * the order the assertions expect.
     */
    private static List<JobInfo> pendingJobs() {
        return jobs().getAllPendingJobs();
    }

    /** Runs work enqueued for a JobIntentService, as the system does. */
    private static void runWork(Class<? extends JobIntentService> service, Intent intent) throws Exception {
        // onHandleWork is declared abstract on JobIntentService, so invoke dispatches to the given
        // subclass's override.
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        // create() runs the service's onCreate before the work is handed over. The call returns
        // when onHandleWork returns, and the tests still poll for effects that arrive
        // asynchronously.
        onHandleWork.invoke(Robolectric.buildService(service).create().get(), intent);
    }

    private static String currentToken() {
        return FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
    }

    private static String title(MainActivity activity) {
        // The toolbar title shows the loaded church's name, so the tests use it to tell which
        // configuration is on screen.
        return ((TextView) activity.findViewById(R.id.toolbar_title_textview)).getText().toString();
    }

    @Test
    public void mainScreenRegistersTheTokenAndANewTokenAgain() throws Exception {
        // This is the instance startApi already started, so its counters include calls made by
        // earlier tests. That is why statistics are compared against a value captured first.
        BulletinApiStub api = TestApi.server();
        ActivityController<MainActivity> controller = AppScreens.openMain("grace");
        // Opening grace's main screen with no registered token must queue the registration service
        // as its first job.
        assertEquals(RegistrationJobIntentService.class.getName(), pendingJobs().get(0).getService().getClassName());
        int statistics = api.statistics("grace");
        runWork(RegistrationJobIntentService.class, new Intent());
        assertTrue(AppScreens.until(() -> data().isTokenRegistered(), 10000));
        String token = currentToken();
        assertEquals(token, data().getToken());
        // The server keeps the registered tokens per church, mapping each token to the device
        // model that was sent with it.
        assertEquals(DeviceUtils.getDeviceModel(), api.registeredTokens("grace").get(token));
        assertTrue(AppScreens.until(() -> api.statistics("grace") == statistics + 1, 10000));

        // Firebase issues a new token: the flag is cleared and the new token registered
        jobs().cancelAll();
        // Deleting the instance id makes Firebase issue a token again. Passing it to onNewToken
        // copies what happens when Firebase rotates the token.
        FirebaseInstanceId.getInstance().deleteInstanceId();
        Robolectric.buildService(BulletinMessagingService.class).create().get().onNewToken(currentToken());
        assertFalse(data().isTokenRegistered());
        // The cancelAll above cleared the first registration job, so exactly one job here means
        // onNewToken queued one new registration.
        assertEquals(1, pendingJobs().size());
        runWork(RegistrationJobIntentService.class, new Intent());
        assertTrue(AppScreens.until(() -> data().isTokenRegistered(), 10000));
        assertEquals(currentToken(), data().getToken());
        assertTrue(api.registeredTokens("grace").containsKey(currentToken()));

        // with the token registered, opening the main screen sends statistics only
        jobs().cancelAll();
        // The first activity is destroyed, so the second openMain builds a fresh main screen. The
        // baseline count is read after that point.
        controller.pause().stop().destroy();
        int before = api.statistics("grace");
        AppScreens.openMain("grace");
        assertTrue(AppScreens.until(() -> api.statistics("grace") == before + 1, 10000));
        // The token is already registered, so the new screen must queue no registration job.
        assertTrue(pendingJobs().isEmpty());
    }

    @Test
    public void refusedRegistrationOrNoTokenLeavesTheFlagFalse() throws Exception {
        // the server refuses a church it does not know
        data().setSelectedChurchId("closed");
        runWork(RegistrationJobIntentService.class, new Intent());
        AppScreens.settle();
        assertFalse(data().isTokenRegistered());
        // After a refused registration, the token left in DataManager is "none".
        assertEquals("none", data().getToken());

        // Firebase gave no token ("none"): nothing is sent (the stand-in always gives one, so the step is called)
        data().setSelectedChurchId("grace");
        data().setTokenRegistered(true);
        RegistrationJobIntentService service = Robolectric.buildService(RegistrationJobIntentService.class).create().get();
        // The private sending step is called directly, skipping onHandleWork, so the service's
        // dependencies are injected here by hand before the call.
        BulletinApplication.sAppComponent.inject(service);
        Method send = RegistrationJobIntentService.class.getDeclaredMethod("sendRegistrationToServer", String.class);
        send.setAccessible(true);
        send.invoke(service, "none");
        AppScreens.settle();
        assertFalse(data().isTokenRegistered());
        // Besides the flag staying false, the server must not have received "none" as a token for
        // grace.
        assertFalse(TestApi.server().registeredTokens("grace").containsKey("none"));
    }

    @Test
    public void newerConfigurationOnTheServerReloadsTheChurch() throws Exception {
        ActivityController<MainActivity> controller = AppScreens.openMain("grace");
        MainActivity activity = controller.get();
        AppScreens.settle();
        Fragment main = AppScreens.shown(activity);
        controller.pause().stop().restart().resume();
        AppScreens.settle();
        assertSame(main, AppScreens.shown(activity));

        // The file lives in TestApi's temporary copy of the data. It must be restored in finally,
        // or later tests would see the renamed church.
        Path file = TestApi.data().resolve("churches/grace/configuration.json");
        String json = Files.readString(file);
        FileTime time = Files.getLastModifiedTime(file);
        try {
            Files.writeString(file, json.replaceFirst("Grace Community Church", "Grace Fellowship"));
            // The modification time is moved one minute ahead, so the changed file counts as newer
            // than the configuration the app already loaded.
            Files.setLastModifiedTime(file, FileTime.fromMillis(System.currentTimeMillis() + 60000));
            controller.pause().stop().restart().resume();
            // After the restart, the new name in the toolbar shows that the church was reloaded.
            assertTrue(AppScreens.until(() -> "Grace Fellowship".equals(title(activity)), 15000));
            assertTrue(AppScreens.shown(activity) instanceof MainFragment);
        } finally {
            Files.writeString(file, json);
            Files.setLastModifiedTime(file, time);
        }
    }

    @Test
    public void shortcutOfAnotherChurchUnregistersTheTokenAndOpensThatChurch() throws Exception {
        BulletinApiStub api = TestApi.server();
        ActivityController<MainActivity> controller = AppScreens.openMain("grace");
        MainActivity activity = controller.get();
        runWork(RegistrationJobIntentService.class, new Intent());
        assertTrue(AppScreens.until(() -> data().isTokenRegistered(), 10000));
        String token = data().getToken();
        // The registration job is cancelled, so the pending-job checks below see only what the
        // shortcut intents enqueue.
        jobs().cancelAll();

        // the same church only takes the new icon
        Fragment main = AppScreens.shown(activity);
        // Turns the API URL into the church's icon file URL: a URL ending ".../mobile_controller/"
        // becomes ".../files/grace/icon.png".
        String icon = api.apiUrl().replace("mobile_controller/", "files/grace/icon.png");
        controller.newIntent(MainActivity.Companion.createShortcutIntent(activity, "grace", icon));
        AppScreens.settle();
        assertEquals(icon, data().getChurchNotificationIcon());
        assertSame(main, AppScreens.shown(activity));
        // A shortcut for the church that is already selected must neither replace the screen nor
        // queue any job.
        assertTrue(pendingJobs().isEmpty());

        // A shortcut for a different church has to unregister grace's token first, so an
        // unregistration job is expected at the head of the queue.
        controller.newIntent(MainActivity.Companion.createShortcutIntent(activity, "stmark", null));
        assertEquals(UnregistrationJobIntentService.class.getName(), pendingJobs().get(0).getService().getClassName());
        // The extras carry the old token and the church it was registered for. These are the
        // values the unregistration work sends to the server.
        runWork(UnregistrationJobIntentService.class,
                new Intent().putExtra("fcm_token", token).putExtra("churchId", "grace"));
        // the work ends only once the server has answered
        assertFalse(api.registeredTokens("grace").containsKey(token));
        assertFalse(data().isTokenRegistered());
        assertTrue(AppScreens.until(() -> "St. Mark's Parish".equals(title(activity)), 15000));
        assertEquals("stmark", data().getSelectedChurchId());
    }

    @Test
    public void changingChurchInSettingsUnregistersTheTokenAndShowsTheChurchList() throws Exception {
        MainActivity activity = AppScreens.openMain("grace").get();
        runWork(RegistrationJobIntentService.class, new Intent());
        assertTrue(AppScreens.until(() -> data().isTokenRegistered(), 10000));
        // The registration job is cancelled so that the only job expected after the settings click
        // is the unregistration.
        jobs().cancelAll();

        // The menu click starts SettingsActivity. Robolectric records the intent, and the next
        // statement builds the screen from it.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.settings_change_church).performClick();
        assertEquals(UnregistrationJobIntentService.class.getName(), pendingJobs().get(0).getService().getClassName());
        // Changing church clears the selection and finishes settings, so MainActivity opens with
        // no church.
        assertNull(data().getSelectedChurchId());
        assertTrue(settings.isFinishing());

        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // the main screen of the old church does not stay under the new one
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // With no church selected, the restarted main screen must show the church list.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(AppScreens.shown(again) instanceof ChurchListFragment);
    }
}
