/*
 * Empty support-library Fragment subclass that BaseMvpFragment extends as its common parent.
 */
package com.jalvivan.word.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
