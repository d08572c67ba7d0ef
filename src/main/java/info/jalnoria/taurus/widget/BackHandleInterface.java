/*
 * Lets a host be told which BaseFragment is currently selected.
 */
package info.jalnoria.taurus.widget;

import info.jalnoria.taurus.ui.base.BaseFragment;

public interface BackHandleInterface {
	/**
	 * 设置所选的当前Fragment
	 * @param selectedFragment
	 */
	public void onSelectedFragment(BaseFragment selectedFragment);
}
