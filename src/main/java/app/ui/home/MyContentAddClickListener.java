/*
 * Opens AddMyContentActivity from the write button, setting INTENT_IN_EDIT_CONTENT_FROM to "add"
 * to mark how the editor was entered.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.dorvitix.juzi.ui.activity.AddMyContentActivity;

public class MyContentAddClickListener implements View.OnClickListener{

    public final MyContentFragment fragment;

    public MyContentAddClickListener(MyContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), AddMyContentActivity.class);
        intent.putExtra("INTENT_IN_EDIT_CONTENT_FROM", "add");
        fragment.startActivity(intent);
    }
}
