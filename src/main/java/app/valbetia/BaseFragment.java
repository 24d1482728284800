package app.valbetia;

import android.app.Fragment;

/** The base of the main screen's fragments. */
public class BaseFragment extends Fragment {
}
