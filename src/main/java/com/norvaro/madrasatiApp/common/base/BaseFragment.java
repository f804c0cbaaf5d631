package com.norvaro.madrasatiApp.common.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. The list rows receive it as their item listener and cast it to the
 * fragment they belong to.
 */
public class BaseFragment extends Fragment {
}
