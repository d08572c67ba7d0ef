/*
 * Walks the training screens while signed in to the fake ERP server. The first test opens the
 * first training's detail, goes to sign-in and checks that a note alone is refused. It then writes
 * a real JPEG into the cache, hands it to the sign screen as an image-picker result and submits,
 * checking the sign record and the training's signedBy list on the server. The second test opens
 * the training's exam, takes the url_remote of the started page and fetches it over HTTP to show
 * that the server serves that page.
 */
package info.jalnoria.taurus.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Method;
import java.util.ArrayList;

import erpserver.ErpServer;
import info.jalnoria.taurus.Ui;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.study.TrainingListEntity;
import info.jalnoria.taurus.ui.activity.study.StudyExamActivity;
import info.jalnoria.taurus.ui.activity.study.TrainingActivity;
import info.jalnoria.taurus.ui.activity.study.TrainingDetailActivity;
import info.jalnoria.taurus.ui.activity.study.TrainingSignActivity;
import info.jalnoria.taurus.ui.activity.study.TrainingSignOperateActivity;

/** The study index's 培训 (2S012): the trainings, one's detail, and signing in with a photo and a note. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @Test
    public void listDetailAndSignIn() throws Exception {
        ErpServer s = Ui.signedIn();
        TrainingActivity trainings = TestSupport.start(TrainingActivity.class, null);
        RecyclerView list = trainings.findViewById(R.id.training_list);
        // Waits for at least two trainings; the first must be the winter fire training.
        assertEquals("冬季消防培训", ((TrainingListEntity) Ui.rows(list, 2).get(0)).getTitle());
        Ui.click(Ui.row(list, 0));
        TrainingDetailActivity detail = (TrainingDetailActivity) Ui.following(trainings);
        assertEquals("冬季消防培训", TestSupport.text(detail, R.id.training_detail_name));
        assertEquals("签到", TestSupport.text(detail, R.id.training_detail_sign));

        Ui.click(detail.findViewById(R.id.training_detail_sign_click));
        TrainingSignActivity sign = (TrainingSignActivity) Ui.following(detail);
        Ui.click(sign.findViewById(R.id.ll_sign_click));
        TrainingSignOperateActivity operate = (TrainingSignOperateActivity) Ui.following(sign);
        ((EditText) operate.findViewById(R.id.sign_oper_et_content)).setText("准时到场");
        Ui.click(operate.findViewById(R.id.signoper_btn_submit));
        // With a note but no photo, the submit is refused with this toast.
        assertEquals("请填写完整信息", TestSupport.lastToast());

        File photo = new File(operate.getCacheDir(), "sign.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40×30 JPEG is written, so the picked path names an actual image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // the image picker answers 1004 with the picked photo (request REQUEST_CODE_SELECT)
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // The picked items go in the extra_result_items extra as an ArrayList of ImageItem.
        result.invoke(operate, TrainingSignOperateActivity.REQUEST_CODE_SELECT, 1004, new Intent().putExtra("extra_result_items", picked));
        Ui.click(operate.findViewById(R.id.signoper_btn_submit));
        // The sign screen finishes itself on success, so the test waits for that before reading
        // the toast and the store.
        TestSupport.waitFor(operate::isFinishing);
        assertEquals("签到成功", TestSupport.lastToast());
        // Exactly one sign record must match both the training and the note, so a doubled submit
        // would fail here.
        assertEquals(1, s.routes.store.find("trainingSign", x -> "tr1".equals(x.getString("trainingId"))
                && "准时到场".equals(x.getString("remarks"))).size());
        assertTrue(s.routes.store.get("training", "tr1").getJSONArray("signedBy").contains("u1"));
    }

    @Test
    public void examFromTrainingOpensItsPage() throws Exception {
        ErpServer s = Ui.signedIn();
        TrainingActivity trainings = TestSupport.start(TrainingActivity.class, null);
        RecyclerView list = trainings.findViewById(R.id.training_list);
        Ui.rows(list, 2);
        Ui.click(Ui.row(list, 0));
        TrainingDetailActivity detail = (TrainingDetailActivity) Ui.following(trainings);
        Ui.click(detail.findViewById(R.id.train_to_exam));
        StudyExamActivity exam = (StudyExamActivity) Ui.following(detail);
        TestSupport.waitFor(() -> "消防安全考试".equals(TestSupport.text(exam, R.id.study_exam_name)));
        Ui.click(exam.findViewById(R.id.study_start_exam));
        // Takes the intent of the exam page's start. Its url_remote must point at the test
        // server's base address.
        String url = shadowOf(exam).getNextStartedActivity().getExtras().getString("url_remote");
        assertTrue(url.startsWith(s.baseUrl() + "/"));
        // A plain HTTP GET against the test server proves the address is served: status 200, an
        // HTML content type, and a UTF-8 body that names the exam.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("消防安全考试"));
        }
    }
}
