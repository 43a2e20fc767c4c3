package com.dorvitix.juzi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvitix.juzi.data.model.db.DbHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.base.ActivityStack;
import app.util.ClickUtils;
import app.util.ContentLoader;

/**
 * Steps the tests take as a user would, and the reset of what outlives one test in static fields.
 */
public final class AppSteps {

    /** Forgets the last test's database helper, event subscribers, activity stack and last tap. */
    public static void reset() throws Exception {
        Field db = field(DbHelper.class, "instance");
        if (db.get(null) != null) {
            ((DbHelper) db.get(null)).close();
        }
        db.set(null, null);
        EventBus bus = EventBus.getDefault();
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field(EventBus.class, "typesBySubscriber").get(bus)).keySet())) {
            bus.unregister(subscriber);
        }
        bus.removeAllStickyEvents();
        ActivityStack.Holder.instance.activities.clear();
        ClickUtils.lastClickTime = 0;
    }

    /** Starts the screen with the intent the app sends, then waits for its loads. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    public static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Waits for ContentLoader's background work and runs what it posts to the main thread. */
    public static void settle() throws Exception {
        ExecutorService executor = (ExecutorService) field(ContentLoader.class, "EXECUTOR").get(null);
        for (int i = 0; i < 3; i++) {
            executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A tap after a pause, so that ClickUtils does not take it for a double tap. */
    public static void tap(View view) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    /** Taps the row of the list at that adapter position. */
    public static void tapRow(RecyclerView list, int position) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The screen the app asked to open last, or null. */
    public static Intent nextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
