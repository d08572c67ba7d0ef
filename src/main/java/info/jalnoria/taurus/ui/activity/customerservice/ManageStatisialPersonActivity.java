package info.jalnoria.taurus.ui.activity.customerservice;

import androidx.fragment.app.Fragment;

import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.fragment.customerservice.ManageChartFragment;

/**
 * 项目人员收缴率：the people of one project (extras proId, companyname); a tap on a person opens
 * that person's statistics.
 */
public class ManageStatisialPersonActivity extends ManageStatisialActivity {

    @Override
    protected Fragment chartFragment(String from) {
        return ManageChartFragment.getInstance(3, "", getIntent().getStringExtra("proId"), Constants.customerService_getPeopleCharge, from);
    }

    @Override
    protected String title() {
        String name = getIntent().getStringExtra("companyname");
        return name == null ? "人员详情" : name;
    }
}
