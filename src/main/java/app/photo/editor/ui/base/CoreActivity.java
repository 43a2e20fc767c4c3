package app.photo.editor.ui.base;

import androidx.appcompat.app.AppCompatActivity;

import lib.common.core.ad.AdManager;
import lib.common.core.analytics.Analytics;

/**
 * Base of every screen: holds the analytics and ad stand-ins the screens call.
 */
public class CoreActivity extends AppCompatActivity {
    public Analytics analytics = new Analytics();
    public AdManager adHelper = new AdManager();
}
