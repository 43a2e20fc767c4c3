/*
 * Copies a content item's text to the system clipboard when its copy button is clicked, logs an
 * analytics event and confirms with a toast. Both casts need the fragment to be attached to
 * MainActivity.
 */
package app.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvitix.juzi.data.model.db.Content;
import com.dorvitix.juzi.ui.activity.MainActivity;

public class CopyTextClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final Content content;

    public CopyTextClickListener(MainFragment fragment, Content content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).analytics.onEvent("um_event_copy_text");
        // 将内容复制到剪切板
        ClipboardManager clipboard = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only a description of the clip; the pasted value is the content text.
        ClipData clip = ClipData.newPlainText("label", content.getContent());
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShort("复制成功");
    }
}
