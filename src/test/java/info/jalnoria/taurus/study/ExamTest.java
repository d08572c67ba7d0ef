/*
 * Opens the exam list for a signed-in user and expects exactly two exams, the second marked as
 * examined. It then taps each row's button and checks the started activity's url_remote. The open
 * exam points at the exam page for se1 with the user's name, and the marked one points at the
 * report page for se2.
 */
package info.jalnoria.taurus.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.jalnoria.taurus.Ui;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.study.Exam;
import info.jalnoria.taurus.ui.activity.study.ExamListActivity;

/** The exams (from 述职与考试): an open exam is taken on the exam pages, a marked one opens its report. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @Test
    public void takeOneAndSeeAMarkedOne() {
        Ui.signedIn();
        ExamListActivity exams = TestSupport.start(ExamListActivity.class, null);
        RecyclerView list = exams.findViewById(R.id.xrv_todolist);
        assertEquals(2, Ui.rows(list, 2).size());
        assertEquals(1, ((Exam) Ui.data(list).get(1)).getExamed());

        Ui.click(Ui.row(list, 0).findViewById(R.id.item_btn));
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // second tap's start.
        Intent take = shadowOf(exams).getNextStartedActivity();
        assertTrue(take.getExtras().getString("url_remote").contains("/cimexaming/se1?username=10001"));
        Ui.click(Ui.row(list, 1).findViewById(R.id.item_btn));
        assertTrue(shadowOf(exams).getNextStartedActivity().getExtras().getString("url_remote").contains("/cimexam-report/se2"));
    }
}
