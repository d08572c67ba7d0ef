/*
 * Holds a fragment that shows the fragment_message layout through BaseFragment. Its data, view and
 * listener hooks do nothing.
 */
package info.jalnoria.taurus.ui.fragment.contact;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.BaseFragment;

public class MessageFragment extends BaseFragment {

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
