package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.dorvitix.juzi.ui.activity.ContentDetailActivity;

public class CollectItemClickListener implements c.e.a.b.a.d.a {

    public final CollectFragment fragment;

    public CollectItemClickListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.e.a.b.a.b_2<?, ?> adapter, View view, int position) {
        // Passes getContentId(), the collected content's id, not the collect entry's own id, under
        // the key my content also uses.
        Long contentId = fragment.collects.get(position).getContentId();
        Intent intent = new Intent(fragment.getActivity(), ContentDetailActivity.class);
        intent.putExtra("INTENT_CONTENT_ID", contentId);
        intent.putExtra("INTENT_IN_CONTENT_DETAIL_FROM", "INTENT_IN_CONTENT_DETAIL_FROM_CONTENT");
        fragment.startActivity(intent);
    }
}
