/*
 * Resolves the manifest's launcher intent, builds MainActivity through its whole setup, then polls
 * the current page's list until its adapter reports rows, giving up after 500 rounds of a 10 ms
 * sleep plus a main-looper drain. It then scrolls to each position in turn so each row gets bound,
 * walks the page's view tree after every scroll, and gathers the texts into an ordered set before
 * printing them numbered.
 */
package com.dorvitix.juzi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvitix.juzi.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashSet;
import java.util.Set;

import app.main.adapter.FragmentTabAdapter;

/**
 * The app's start in its host, Robolectric: InitApp, then MainActivity from the manifest's launcher
 * intent; prints the checked tab and the texts the current page shows. Not named like a test, so
 * `mvn test` leaves it out; README runs it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Taking the intent from the package manager starts MainActivity the way the launcher
        // entry does, not from a hand-built intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorvitix.juzi");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View page = ((FragmentTabAdapter) activity.viewPager.getAdapter()).fragments
                .get(activity.viewPager.getCurrentItem()).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // At most about 5 seconds of sleeping; if the list is still empty the run goes on, the
        // scrolling loop runs zero times and no texts are printed.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RadioButton tab = activity.findViewById(activity.radioGroup.getCheckedRadioButtonId());
        System.out.println("[" + RuntimeEnvironment.getApplication().getString(R.string.app_name)
                + "] tab: " + tab.getText());
        // LinkedHashSet keeps first-seen order and drops texts met again, because rows still on
        // screen are walked again after each scroll.
        Set<CharSequence> texts = new LinkedHashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            collect(page, texts);
        }
        int n = 0;
        for (CharSequence text : texts) {
            System.out.println(++n + ". " + text);
        }
    }

    private static void collect(View view, Set<CharSequence> texts) {
        // An invisible or gone view is cut off together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView, buttons included, is taken whole; one with empty text is neither kept nor
        // searched further, since it is not a ViewGroup.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
