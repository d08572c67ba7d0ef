/*
 * Exercises the study screens against the fake ERP server, signed in via Ui. The first test taps
 * index tiles found by name, opens the course list, plays one course and checks the study record
 * the server made. It then narrows the list through the 筛选 dialog on the all and topic tabs. The
 * second test feeds a course address to the web view client and expects one record, and the third
 * deletes every course-source type before filtering by kind. filter() retries the header button
 * until the dialog offers choices.
 */
package info.jalnoria.taurus.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import erpserver.ErpServer;
import info.jalnoria.taurus.Ui;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.study.StudyListBean;
import info.jalnoria.taurus.ui.activity.statisc.SimplePlayerNew;
import info.jalnoria.taurus.ui.activity.study.FilterStudyListActivity;
import info.jalnoria.taurus.ui.activity.study.StudyIndexActivity;
import info.jalnoria.taurus.ui.activity.study.StudyWebViewActivity;
import info.jalnoria.taurus.ui.activity.study.TopicStudyActivity;

/** The work grid's 学习教育 (F057): the study index, the courses, open one (a study record starts), a topic's courses. */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    private static int tile(RecyclerView grid, String name) {
        // Waits for at least five tiles, then searches by name. A missing name fails with an
        // AssertionError naming the tile rather than with a bad index.
        List<?> rows = Ui.rows(grid, 5);
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(((WorkIndexEntity) rows.get(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void indexCoursesAndTopic() {
        ErpServer s = Ui.signedIn();
        StudyIndexActivity index = TestSupport.start(StudyIndexActivity.class, null);
        RecyclerView grid = index.findViewById(R.id.recyclerView_mainten);
        Ui.click(Ui.row(grid, tile(grid, "学习排行")));
        assertEquals("排行榜即将开放", TestSupport.lastToast());
        Ui.click(Ui.row(grid, tile(grid, "课程学习")));
        Activity courses = Ui.following(index);
        assertTrue(courses instanceof FilterStudyListActivity);

        RecyclerView list = courses.findViewById(R.id.study_list);
        List<?> rows = Ui.rows(list, 3);
        assertEquals(3, rows.size());
        assertEquals("消防安全常识", ((StudyListBean) rows.get(1)).getName());
        Ui.click(Ui.row(list, 1));
        // The player may start after the tap returns, so the test polls peek, which leaves the
        // intent in place, before get takes it.
        TestSupport.waitFor(() -> shadowOf(courses).peekNextStartedActivity() != null);
        Intent p = shadowOf(courses).getNextStartedActivity();
        assertEquals(SimplePlayerNew.class.getName(), p.getComponent().getClassName());
        assertTrue(p.getStringExtra("videoUrl").endsWith("/files/course-sc2.mp4"));
        // The intent's recordId is the key of the study record the server stored for this course.
        assertEquals("sc2", s.routes.store.get("studyRecord", p.getStringExtra("recordId")).getString("studyId"));

        // 筛选: the course list keeps the courses of either chosen source that are of the chosen kind (服务礼仪)
        Dialog all = filter(courses, R.id.study_source_list);
        // Chooses the first two sources and the first kind. The expected two rows are the courses
        // of that kind from either source, with 物业服务礼仪 first.
        Ui.click(Ui.row(all.findViewById(R.id.study_source_list), 0));
        Ui.click(Ui.row(all.findViewById(R.id.study_source_list), 1));
        Ui.click(Ui.row(all.findViewById(R.id.study_sort_list), 0));
        Ui.click(all.findViewById(R.id.all_study_filter));
        TestSupport.waitFor(() -> Ui.data(list).size() == 2 && "物业服务礼仪".equals(((StudyListBean) Ui.data(list).get(0)).getName()));

        // Switching to the topic tab replaces the list with topics, here exactly one.
        Ui.click(courses.findViewById(R.id.topic_study_vedio_layout));
        TestSupport.waitFor(() -> Ui.data(list).size() == 1 && "新员工入职专题".equals(((StudyListBean) Ui.data(list).get(0)).getName()));
        Ui.click(Ui.row(list, 0));
        Activity topic = Ui.following(courses);
        assertTrue(topic instanceof TopicStudyActivity);
        RecyclerView topicList = topic.findViewById(R.id.topic_study_list);
        assertEquals("公司制度介绍", ((StudyListBean) Ui.rows(topicList, 1).get(0)).getName());

        // the topic tab's 筛选: the list shows the chosen topic's courses
        Dialog topics = filter(courses, R.id.study_topic_list);
        Ui.click(Ui.row(topics.findViewById(R.id.study_topic_list), 0));
        Ui.click(topics.findViewById(R.id.topic_study_filter));
        TestSupport.waitFor(() -> Ui.data(list).size() == 1 && "公司制度介绍".equals(((StudyListBean) Ui.data(list).get(0)).getName()));
    }

    @Test
    public void coursePageRecordsItsAid() {
        ErpServer s = Ui.signedIn();
        StudyWebViewActivity web = TestSupport.start(StudyWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyWebViewActivity.class).putExtra("url_remote", s.baseUrl() + "/study/index"));
        // The WebView is the first child of the web_base container, not the container itself.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.web_base)).getChildAt(0);
        // the web view starts a course's page, whose address goes on after its aid
        shadowOf(page).getWebViewClient().onPageStarted(page, s.baseUrl() + "/course?aid=sc2&from=list", null);
        // Exactly one record for sc2 must appear.
        TestSupport.waitFor(() -> s.routes.store.find("studyRecord", x -> "sc2".equals(x.getString("studyId"))).size() == 1);
    }

    /** with no course sources to choose from, the chosen kind still narrows the courses */
    @Test
    public void aChosenKindFiltersWhenThereAreNoSources() {
        ErpServer s = Ui.signedIn();
        // Removes every type in the 课程来源 group, so the dialog offers kinds but no sources.
        s.routes.store.find("studyType", t -> "课程来源".equals(t.getString("group"))).forEach(t -> s.routes.store.delete("studyType", t.getString("id")));
        Activity courses = TestSupport.start(FilterStudyListActivity.class, null);
        RecyclerView list = courses.findViewById(R.id.study_list);
        // Waits for the first three courses, so the filter's effect is checked against a loaded
        // list.
        Ui.rows(list, 3);
        Dialog all = filter(courses, R.id.study_sort_list);
        Ui.click(Ui.row(all.findViewById(R.id.study_sort_list), 1));
        Ui.click(all.findViewById(R.id.all_study_filter));
        TestSupport.waitFor(() -> Ui.data(list).size() == 1 && "消防安全常识".equals(((StudyListBean) Ui.data(list).get(0)).getName()));
    }

    /** taps the header's 筛选 until its dialog lists the server's choices (they load after the screen opens) */
    private static Dialog filter(Activity courses, int choices) {
        // Each try taps 筛选 and looks at the newest dialog. If that dialog is not showing or its
        // choice list is still empty, it is dismissed so the next tap opens a fresh one. The
        // getLatestDialog call afterwards then returns the dialog from the successful try, because
        // no other dialog opens in between.
        TestSupport.waitFor(() -> {
            Ui.click(courses.findViewById(R.id.include_head_right));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d.isShowing() && Ui.data(d.findViewById(choices)).size() > 0) {
                return true;
            }
            d.dismiss();
            return false;
        });
        return ShadowDialog.getLatestDialog();
    }
}
