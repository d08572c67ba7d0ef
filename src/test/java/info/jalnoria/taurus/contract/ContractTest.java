package info.jalnoria.taurus.contract;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import erpserver.ErpServer;
import info.jalnoria.taurus.Ui;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.contract.ContractRecordsEntity;
import info.jalnoria.taurus.ui.activity.contract.ContractDetilStatusActivity;
import info.jalnoria.taurus.ui.activity.contract.ContractRecordsActivity;
import info.jalnoria.taurus.ui.activity.contract.NewContractApplyActivity;

/** Job 1: apply for a contract (as the work grid opens the form), then see it among the records and open its status. */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {

    private static void type(NewContractApplyActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void applyThenRecordsAndStatus() {
        ErpServer s = Ui.signedIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewContractApplyActivity.class).putExtra("edit_type", "new");
        NewContractApplyActivity apply = TestSupport.start(NewContractApplyActivity.class, i);
        type(apply, R.id.tv_contract_name, "绿化养护合同");
        Ui.click(apply.findViewById(R.id.contract_btn_submit));
        assertEquals("请填写合同名称、客户名称和合同金额", TestSupport.lastToast());
        type(apply, R.id.tv_custorm_name, "青山园林公司");
        type(apply, R.id.et_contract_money, "56000");
        type(apply, R.id.tv_contract_num, "HT-2026-031");
        Ui.click(apply.findViewById(R.id.contract_btn_submit));
        TestSupport.waitFor(apply::isFinishing);
        List<JSONObject> saved = s.routes.store.find("contract", c -> "绿化养护合同".equals(c.getString("name")));
        assertEquals(1, saved.size());
        assertEquals("u9", saved.get(0).getString("approverId"));

        ContractRecordsActivity records = TestSupport.start(ContractRecordsActivity.class, null);
        RecyclerView list = records.findViewById(R.id.recyclerView_contractRecords);
        List<?> rows = Ui.rows(list, 2);
        assertEquals("绿化养护合同", ((ContractRecordsEntity) rows.get(0)).getName());
        assertEquals("1", ((ContractRecordsEntity) rows.get(0)).getTaskState());
        assertEquals("2", ((ContractRecordsEntity) rows.get(1)).getTaskState());
        Ui.click(Ui.row(list, 0));
        ContractDetilStatusActivity status = (ContractDetilStatusActivity) Ui.following(records);
        TestSupport.waitFor(() -> "绿化养护合同".equals(TestSupport.text(status, R.id.tv_contract_name)));
        assertEquals("青山园林公司", TestSupport.text(status, R.id.tv_custorm_name));
    }
}
