/*
 * A fragment that reads the target user id from its arguments in initView and otherwise only
 * inflates its layout. Its listener and data hooks do nothing.
 */
package info.jalnoria.taurus.ui.fragment.organizationstructure;

import android.os.Bundle;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.BaseFragment;

public class OrganizationStructureUsrStatusFragment extends BaseFragment {

    private String mUserId;

    /**
     * Stores the id under "targetUserId", the key initView reads, so the fragment must be created
     * through this method.
     */
    public static OrganizationStructureUsrStatusFragment getInstance(String targetUserId) {
        OrganizationStructureUsrStatusFragment fragment = new OrganizationStructureUsrStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("targetUserId", targetUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mUserId = getArguments().getString("targetUserId");
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_organization_structure_usr_status;
    }

    @Override
    protected void initData() {

    }

}
