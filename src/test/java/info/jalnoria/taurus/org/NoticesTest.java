/*
 * Four Robolectric tests cover Home's notice tab, the message list and the PDF preview, checking
 * both the views and the records kept in the ErpServer store. Each test signs in first, through
 * LoginSupport.login or Ui.signedIn. It then taps through the screens with the Ui helpers. Work
 * that finishes off the main thread is awaited with TestSupport.waitFor. Server-side effects are
 * read afterwards with routes.store.get(collection, id), so every check follows the same order:
 * act in the UI, wait, then read the store.
 */
package info.jalnoria.taurus.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import erpserver.ErpServer;
import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.notice.MsgFirstLevelEntity;
import info.jalnoria.taurus.entity.notice.NoticeMultiEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.noticemsg.CheckSavePictureActivity;
import info.jalnoria.taurus.ui.activity.noticemsg.NoticeMsgDetilActivity;
import info.jalnoria.taurus.ui.activity.noticemsg.NoticeMsgListActivity;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;

/** Notices on Home's notice tab (open one, mark all read) and the messages list (open one, mark all read). */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    @Test
    public void noticeTabOpensNoticesAndMarksAllRead() {
        // login hands back the HomeActivity itself, so the notice tab's views can be found on it
        // directly.
        HomeActivity home = LoginSupport.login();
        home.findViewById(R.id.home_tab_notice).performClick();
        RecyclerView list = Ui.find(home, R.id.notice_recyclerView);
        List<?> rows = Ui.rows(list, 2);
        assertEquals("冬季消防安全检查通知", ((NoticeMultiEntity) rows.get(0)).getTitle());
        // Row 0 starts unread, so its red point is visible; the same view is checked again after
        // mark-all-read.
        assertEquals(View.VISIBLE, Ui.row(list, 0).findViewById(R.id.redpoint).getVisibility());

        // The first notice has no detail link, so its tap only raises the toast. The second one
        // starts BaseWebViewActivity and passes its page in the "url_remote" extra.
        Ui.click(Ui.row(list, 0));
        assertEquals("sorry，详情链接不存在哦~", TestSupport.lastToast());
        Ui.click(Ui.row(list, 1));
        // getNextStartedActivity takes the next intent the shadow recorded, which is the one this
        // second tap started.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().getString("url_remote").endsWith("/files/notice-an1.html"));

        // Marking all read finishes asynchronously. The test polls until the first row's read flag
        // becomes 1, then checks that the red point hides and that the server added u1 to an2's
        // readBy array.
        Ui.click(home.findViewById(R.id.notice_all_read));
        TestSupport.waitFor(() -> ((NoticeMultiEntity) Ui.rows(list, 2).get(0)).getReadFlag() == 1);
        assertEquals(View.INVISIBLE, Ui.row(list, 0).findViewById(R.id.redpoint).getVisibility());
        assertTrue(TestSupport.server().routes.store.get("announcement", "an2").getJSONArray("readBy").contains("u1"));
    }

    @Test
    public void messagesOpenAndMarkRead() {
        ErpServer s = Ui.signedIn();
        // The "field3" extra carries the message type. The test without it shows that
        // mark-all-read then only shows a toast.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NoticeMsgListActivity.class).putExtra("field3", "MT");
        NoticeMsgListActivity msgs = TestSupport.start(NoticeMsgListActivity.class, i);
        RecyclerView list = msgs.findViewById(R.id.recyclerView_tabMsglist);
        List<?> rows = Ui.rows(list, 3);
        assertEquals(3, rows.size());
        assertEquals("阳光花园3号楼报修已完成", ((MsgFirstLevelEntity) rows.get(0)).getNoticeContent());

        // a swipe-menu row is tapped on its content (the row layout), inside the menu frame
        Ui.click((View) Ui.row(list, 0).findViewById(R.id.tv_message_title).getParent().getParent());
        // Opening a message marks only that record read ("2"), and m1 stays "0", so the first row
        // is m2.
        NoticeMsgDetilActivity detail = (NoticeMsgDetilActivity) Ui.following(msgs);
        assertEquals("阳光花园3号楼报修已完成", TestSupport.text(detail, R.id.tvDetil));
        TestSupport.waitFor(() -> "2".equals(s.routes.store.get("msg", "m2").getString("status")));
        assertEquals("0", s.routes.store.get("msg", "m1").getString("status"));

        // The header's right button marks all read. After m1 flips, m3 is asserted still "0", so
        // the mark does not reach every stored message.
        Ui.click(msgs.findViewById(R.id.include_head_right));
        TestSupport.waitFor(() -> "2".equals(s.routes.store.get("msg", "m1").getString("status")));
        assertEquals("0", s.routes.store.get("msg", "m3").getString("status"));
    }

    @Test
    public void markAllReadWithoutTypeOnlyTells() {
        Ui.signedIn();
        // Starting with a null intent means the list has no type extra.
        NoticeMsgListActivity msgs = TestSupport.start(NoticeMsgListActivity.class, null);
        Ui.click(msgs.findViewById(R.id.include_head_right));
        assertEquals("暂无未读消息", TestSupport.lastToast());
    }

    @Test
    public void pdfPreviewIsDownloadedAndWatermarked() throws Exception {
        // No missing-notice.pdf is put into s.fileDir, so the download fails and only the failure
        // toast appears.
        ErpServer s = Ui.signedIn();
        // nothing in the app opens the PDF preview; it is started as its enterInTo does
        android.app.Activity from = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CheckSavePictureActivity.enterInTo(from, s.baseUrl() + "/files/missing-notice.pdf");
        CheckSavePictureActivity pdf = (CheckSavePictureActivity) TestSupport.next(from);
        assertEquals("公告预览", TestSupport.text(pdf, R.id.include_head_title));
        TestSupport.waitFor(() -> "文件下载失败".equals(TestSupport.lastToast()));

        // A one-paragraph PDF is written with the com.lowagie library into the server's fileDir,
        // so the server can serve it at /files/notice-2.pdf.
        com.lowagie.text.Document doc = new com.lowagie.text.Document();
        com.lowagie.text.pdf.PdfWriter.getInstance(doc, new java.io.FileOutputStream(new java.io.File(s.fileDir, "notice-2.pdf")));
        doc.open();
        doc.add(new com.lowagie.text.Paragraph("notice"));
        doc.close();
        String url = s.baseUrl() + "/files/notice-2.pdf";
        CheckSavePictureActivity.enterInTo(from, url);
        CheckSavePictureActivity shown = (CheckSavePictureActivity) TestSupport.next(from);
        android.view.ViewGroup pages = (android.view.ViewGroup) ((android.view.ViewGroup) shown.findViewById(R.id.pdfView)).getChildAt(0);
        // The pdfView's first child holds the rendered pages, so a child appearing means at least
        // one page was drawn.
        TestSupport.waitFor(() -> pages.getChildCount() > 0);
        // the downloaded copy carries the watermark, drawn in the app's font
        // named from the whole address, so notices whose addresses end alike keep their own copies
        java.io.File saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                "cim公告文件下载/" + Integer.toHexString(url.hashCode()) + "2.pdf");
        // Decoding as ISO_8859_1 maps each byte to one character, so the font name can be searched
        // for in the raw PDF bytes.
        assertTrue(new String(java.nio.file.Files.readAllBytes(saved.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1).contains("DejaVuSans"));
    }
}
