/*
 * Shows a two-button confirmation dialog with caller-supplied message and button labels. The left
 * button only closes it. The right button deletes the content open in the detail activity, shows a
 * short toast, posts an update event and finishes that activity.
 */
package app.text.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.ClickUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.MyContent;
import com.dorvitix.juzi.data.model.event.UpdateMyContentListEvent;
import com.dorvitix.juzi.ui.activity.ContentDetailActivity;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public TextView title;
    public TextView leftButton;
    public TextView rightButton;

    public String content;
    public String leftText;
    public String rightText;
    public DeleteCallback listener;

    /**
     * Has no methods; onClick casts the stored listener to ContentDetailActivity.DeleteHandler, so
     * callers must pass that type.
     */
    public interface DeleteCallback {

    }

    public ConfirmDialog(Context context, DeleteCallback listener, String content, String leftText, String rightText) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_confirm);
        this.listener = listener;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        title = findViewById(R.id.content);
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);
        title.setText(this.content);
        leftButton.setText(this.leftText);
        rightButton.setText(this.rightText);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils counts as too fast are dropped, so a double tap cannot delete
        // twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Switching on view ids needs constant resource ids, hence the lint suppression on the
        // class.
        switch (v.getId()) {
            case R.id.btn_left:
                dismiss();
                break;
            case R.id.btn_right:
                ContentDetailActivity.DeleteHandler handler = (ContentDetailActivity.DeleteHandler) listener;
                // The dialog is closed before deleting; the activity's content must be a MyContent
                // or the cast throws.
                dismiss();
                ((MyContent) handler.activity.content).deleteMyContent();
                ToastUtils.showShort("\u5220\u9664\u6210\u529f");
                // Posted on the default EventBus so any subscriber can reload its list.
                EventBus.getDefault().post(new UpdateMyContentListEvent());
                handler.activity.finish();
                break;
        }
    }
}
