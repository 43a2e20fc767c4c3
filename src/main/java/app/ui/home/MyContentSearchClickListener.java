/*
 * Opens SearchActivity from the user's content screen, putting a source value in the intent that
 * marks the search as started from that list.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.dorvitix.juzi.ui.activity.SearchActivity;

public class MyContentSearchClickListener implements View.OnClickListener{

    public final MyContentFragment fragment;

    public MyContentSearchClickListener(MyContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        intent.putExtra("INTENT_IN_SEARCH_FROM", "INTENT_IN_SEARCH_FROM_MYCONTENT");
        fragment.startActivity(intent);
    }
}
