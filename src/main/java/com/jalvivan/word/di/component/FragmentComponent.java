/*
 * Declares one inject overload per fragment type, each filling that fragment's injected fields;
 * DaggerFragmentComponent implements it.
 */
package com.jalvivan.word.di.component;

import com.jalvivan.word.ui.fragment.CutTheHitFragment;
import com.jalvivan.word.ui.fragment.GraphicTuFragment;
import com.jalvivan.word.ui.fragment.HomeFragment;
import com.jalvivan.word.ui.fragment.MediaEditorFragment;
import com.jalvivan.word.ui.fragment.MineFragment;
import com.jalvivan.word.ui.fragment.QuickShearFragment;
import com.jalvivan.word.ui.fragment.VideoJcFragment;

import dagger.Component;

@Component
public interface FragmentComponent {
    /**
     * Java picks the overload by the argument's static type, so callers must pass the concrete
     * fragment type to reach the matching method.
     */
    void inject(HomeFragment fragment);

    void inject(VideoJcFragment fragment);

    void inject(CutTheHitFragment fragment);

    void inject(MediaEditorFragment fragment);

    void inject(QuickShearFragment fragment);

    void inject(GraphicTuFragment fragment);

    void inject(MineFragment fragment);
}
