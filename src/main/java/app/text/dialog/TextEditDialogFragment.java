/*
 * A full-screen dialog for editing a text sticker. It is seeded from the sticker's text and
 * colours and shows an edit field, a confirm and a back button, and a two-page colour pager. The
 * pager is driven by the two colour buttons. Confirm passes the result back through the callback,
 * which must be set before confirming. The soft keyboard is hidden on pause and on dismiss.
 */
package app.text.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.base.BaseActivity;
import app.ui.home.ColorSelectFragment;
import app.util.ClickUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvitix.juzi.R;
import com.dorvitix.juzi.ui.widget.NoScrollViewPager;

import editor.canvas.sticker.TextContent;
import editor.canvas.sticker.TextSticker;

public class TextEditDialogFragment extends DialogFragment implements ColorSelectFragment.ColorSelectListener {

    public static final String TAG = TextEditDialogFragment.class.getSimpleName();
    public EditText editText;
    public String initialText = "";
    /**
     * Defaults apply only when the no-argument constructor is used; the sticker constructor
     * overwrites both.
     */
    public int backgroundColor = Color.TRANSPARENT;
    public int textColor = Color.BLACK;

    public interface EditCallback {
    }

    /**
     * ConfirmClickListener casts this to StickerCallback; it is cleared in onDestroy, after which
     * confirm only closes the dialog.
     */
    public EditCallback callback = null;
    public BaseActivity activity;

    /**
     * Copies the sticker's text and colours into fields that onViewCreated later applies to the
     * edit field.
     */
    public TextEditDialogFragment(TextSticker sticker) {
        super();

        TextContent content = sticker.content;
        initialText = content.text;
        backgroundColor = content.backgroundColor;
        textColor = content.textColor;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setCancelable(true);

        editText = view.findViewById(R.id.edit_text);
        editText.setText(initialText);
        editText.requestFocus();
        editText.setTextColor(textColor);
        editText.setBackgroundColor(backgroundColor);

        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard at once along with the focus request above.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        view.findViewById(R.id.iv_back).setOnClickListener(new DismissClickListener(this));

        view.findViewById(R.id.input_layout)
                .setOnClickListener(new ShowKeyboardClickListener(this));

        view.findViewById(R.id.btn_right)
                .setOnClickListener(new ConfirmClickListener(this));


        // Page 0 gets EXTRA_EDIT_COLOR_TYPE 1 and is opened by the bg_color button; page 1 gets
        // type 0 and is opened by text_color. Both pages report back to this fragment.
        NoScrollViewPager pager = view.findViewById(R.id.fragment_vp);

        ColorSelectFragment colorSelectFragment = new ColorSelectFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_EDIT_COLOR_TYPE", 1);
        colorSelectFragment.setArguments(args);
        colorSelectFragment.listener = this;

        ColorSelectFragment textColorSelectFragment = new ColorSelectFragment();
        Bundle textArgs = new Bundle();
        textArgs.putInt("EXTRA_EDIT_COLOR_TYPE", 0);
        textColorSelectFragment.setArguments(textArgs);
        textColorSelectFragment.listener = this;

        // Uses the child fragment manager so the colour pages live inside this dialog's fragment.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return position == 0 ? colorSelectFragment : textColorSelectFragment;
            }
        });

        // Both listeners get the root view so each can deselect the other's button.
        view.findViewById(R.id.bg_color).setOnClickListener(new BgColorClickListener(pager, view));
        view.findViewById(R.id.text_color).setOnClickListener(new TextColorClickListener(pager, view));
    }

    /**
     * The FragmentManager needs a public no-argument constructor to re-create the fragment; in
     * that case the sticker values are not copied and the defaults remain.
     */
    public TextEditDialogFragment() {

    }

    @Override
    public void dismiss() {
        // Allows state loss so a dismiss after the host has saved its state does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity or this cast throws; onStart uses it for screen metrics.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the content view is inflated and attached, since window features cannot
        // be requested afterwards.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return inflater.inflate(R.layout.dialog_add_text, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the callback stops confirm from reaching the sticker and editor after the
        // fragment is destroyed.
        callback = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The keyboard is hidden here and in onPause, so it closes both when the dialog is
        // dismissed and when the screen is left.
        ClickUtils.hideSoftInput(getView());
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        ClickUtils.hideSoftInput(getView());
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // The window first fills the screen both ways with a transparent background so the
            // layout's own background shows.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Window window = dialog.getWindow();
            window.setLayout(width, height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is then reset to the display width in pixels, keeping the height just set; unlike
        // the block above, getDialog() is not null-checked here.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }
}
