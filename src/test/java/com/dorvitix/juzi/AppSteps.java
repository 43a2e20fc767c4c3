package com.dorvitix.juzi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvitix.juzi.data.model.db.DbHelper;
import com.dorvitix.juzi.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.base.ActivityStack;
import app.main.adapter.FragmentTabAdapter;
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

    /** Lays the list out on a screen tall enough to bind all of its rows. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of that view id in the list's rows. */
    public static List<String> shown(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null && text.getVisibility() == View.VISIBLE) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Taps the row of the list at that adapter position. */
    public static void tapRow(RecyclerView list, int position) throws Exception {
        layOut(list);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** That page of a new main screen, shown. */
    public static View page(int page) throws Exception {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        main.viewPager.setCurrentItem(page, false);
        settle();
        return ((FragmentTabAdapter) main.viewPager.getAdapter()).fragments.get(page).getView();
    }

    public static void assertEmptyTexts(View page, int visibility) {
        assertEquals(visibility, page.findViewById(R.id.empty_desc_1).getVisibility());
        assertEquals(visibility, page.findViewById(R.id.empty_desc_2).getVisibility());
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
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
