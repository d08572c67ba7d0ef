/*
 * Tests the public-sentiment month screen: adding today's entry with a photo, then editing it
 * without losing the stored photo name. It also checks that the quick survey page loads with the
 * user's id. The month screen's bottom button is the state signal in both sentiment tests. It
 * reads 添加舆情 when today has no entry and 修改 once one is saved, and the same button opens the add
 * or edit screen. Stored results are read back from the server store's sentiment records.
 */
package info.jalnoria.taurus.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.complain.SurveyActivity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.sentiment.SentiMentAddActivity;
import info.jalnoria.taurus.ui.activity.sentiment.SentimentMainActivity;

/** Adding today's public sentiment with a photo, shown on the month's calendar; the quick photo survey. */
@RunWith(RobolectricTestRunner.class)
public class SentimentTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        // Each test starts from a fresh login and opens 舆情 from the home screen.
        home = LoginSupport.login();
    }

    @Test
    public void addTodaysSentiment() throws Exception {
        Activity month = Ui.service(home, "舆情");
        assertTrue(month instanceof SentimentMainActivity);
        TestSupport.waitFor(() -> "添加舆情".equals(TestSupport.text(month, R.id.btn_bottom)));
        assertEquals("暂无舆情", TestSupport.text(month, R.id.joblogcontent));
        Ui.click(month, R.id.btn_bottom);
        Activity add = Ui.following(month);
        assertTrue(add instanceof SentiMentAddActivity);
        Ui.type(add, R.id.txt_question, "业主反映夜间路灯不亮");
        // With only the question filled in, confirm is refused as incomplete.
        Ui.click(add, R.id.button_confirm);
        assertEquals("信息填写不完整", TestSupport.lastToast());

        Ui.type(add, R.id.txt_solve, "已通知工程部维修");
        // The photo result is fed back to the add screen under the screen's own request code.
        Ui.pickPhoto(add, SentiMentAddActivity.REQUEST_CODE_SELECT);
        Ui.click(add, R.id.button_confirm);
        Ui.waitFinished(add);
        // The button turning to 修改 shows the month screen reloaded and found today's entry.
        TestSupport.waitFor(() -> "修改".equals(TestSupport.text(month, R.id.btn_bottom)));
        assertEquals("业主反映夜间路灯不亮", TestSupport.text(month, R.id.joblogcontent));
    }

    @Test
    public void editingKeepsTheStoredPhotoName() throws Exception {
        Activity month = Ui.service(home, "舆情");
        TestSupport.waitFor(() -> "添加舆情".equals(TestSupport.text(month, R.id.btn_bottom)));
        Ui.click(month, R.id.btn_bottom);
        Activity add = Ui.following(month);
        Ui.type(add, R.id.txt_question, "业主反映电梯异响");
        Ui.type(add, R.id.txt_solve, "已通知维保单位");
        Ui.pickPhoto(add, SentiMentAddActivity.REQUEST_CODE_SELECT);
        Ui.click(add, R.id.button_confirm);
        Ui.waitFinished(add);
        TestSupport.waitFor(() -> "修改".equals(TestSupport.text(month, R.id.btn_bottom)));
        // rec is the stored record object itself, and the edit assertions below read it again
        // after the edit. They therefore rely on the store updating this same object in place.
        JSONObject rec = TestSupport.server().routes.store.find("sentiment", x -> "业主反映电梯异响".equals(x.getString("content"))).get(0);
        String stored = rec.getString("imageUrl");
        assertFalse(stored.isEmpty());

        // With today's entry saved, the same bottom button opens the edit screen.
        Ui.click(month, R.id.btn_bottom);
        Activity edit = Ui.following(month);
        assertTrue(edit instanceof SentiMentAddActivity);
        Ui.type(edit, R.id.txt_solve, "维保单位已处理");
        Ui.click(edit, R.id.button_confirm);
        Ui.waitFinished(edit);
        assertEquals("维保单位已处理", rec.getString("deal"));
        // The edit picks no new photo, so the stored image name must come through unchanged.
        assertEquals(stored, rec.getString("imageUrl"));
    }

    @Test
    public void surveyOpensForTheUser() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SurveyActivity.class)
                .putExtra("address", "定位中...").putExtra("latitude", 0.0).putExtra("longitude", 0.0);
        Activity survey = TestSupport.start(SurveyActivity.class, in);
        WebView page = survey.findViewById(R.id.show_echart);
        // The survey page's URL ends with the user id query parameter.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("userId=10001"));
    }
}
