/*
 * Empty Fragment subclass that screen fragments can extend; it adds nothing to Fragment.
 */
package app.photo.editor.ui.base;

import androidx.fragment.app.Fragment;

public class CoreFragment extends Fragment {
}
