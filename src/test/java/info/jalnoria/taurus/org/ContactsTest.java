/*
 * Runs the contacts features against the test server. The home tab's list is checked for its
 * letter headers, search and a request to see a hidden mobile, made through a reason dialog.
 * Further cases reload after an offline refresh, answer requests on the 通知 tab while signed in as
 * the person asked, and walk the department screens down to a dial intent. The private helpers
 * find a row by name, build its phone view through the adapter, and fill and confirm the request
 * dialog. Navigation goes through Ui and TestSupport.
 */
package info.jalnoria.taurus.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;

import com.weavey.loading.lib.LoadingLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import erpserver.ErpServer;
import info.jalnoria.taurus.entity.contacts.ContactListEntity;
import info.jalnoria.taurus.entity.contacts.ContactNoticeMultiEntity;
import info.jalnoria.taurus.ui.activity.contacts.ContactInfoActivity;
import info.jalnoria.taurus.ui.activity.contacts.GroupContactsActivity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.util.ArrayList;

/**
 * Home's contacts tab lists everybody under letter headers, searches, and asks to see a hidden mobile; the
 * person asked agrees or refuses on the contacts' 通知 tab; the department screens and a colleague's card with a call.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * This is a linear scan over every adapter item by name, with letter headers included as
     * ContactListEntity rows. It fails the test if no row matches.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((ContactListEntity) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static TextView phone(ListView list, String name) {
        // The row view is built straight from the adapter with no convertView, so it reflects
        // current data even for a row that is off screen or not laid out.
        return list.getAdapter().getView(position(list, name), null, list).findViewById(R.id.item_contact_phone);
    }

    /**
     * Fills the reason into the latest dialog and presses its positive button. It then idles the
     * main looper so the click's posted work runs before the caller asserts.
     */
    private static void ask(String reason) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_et_dialog)).setText(reason);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the sorted list with its headers, a search narrowed to one contact, and then a mobile
     * request. The request is refused without a reason and stored when given one.
     */
    @Test
    public void contactsListSearchAndAskForMobile() {
        HomeActivity home = LoginSupport.login();
        home.findViewById(R.id.home_tab_contacts).performClick();
        ListView list = Ui.find(home, R.id.pinned_sListView);
        // the list is filled and sorted on a worker thread: wait for the letter headers at their places
        TestSupport.waitFor(() -> list.getAdapter().getCount() >= 12
                && "C".equals(((ContactListEntity) list.getAdapter().getItem(0)).getName()));
        // Row 0 is the C header, so row 1 is the first contact under it.
        assertEquals("陈静", ((ContactListEntity) list.getAdapter().getItem(1)).getName());
        // 赵安 sorts by his pinyin, under Z
        int header = position(list, "赵安");
        // Walks upward from the contact's row to the nearest PINNED row, which is its letter
        // header.
        while (((ContactListEntity) list.getAdapter().getItem(header)).getItem_type() != ContactListEntity.PINNED) {
            header--;
        }
        assertEquals("Z", ((ContactListEntity) list.getAdapter().getItem(header)).getName());
        assertEquals("13800000132", phone(list, "王芳").getText().toString());

        ((SearchView) home.findViewById(R.id.id_searchview)).setQuery("#示范物业二", false);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("王芳", ((ContactListEntity) list.getAdapter().getItem(0)).getName());
        ((SearchView) home.findViewById(R.id.id_searchview)).setQuery("", false);

        // 获取号码 on the phone view marks a mobile that is hidden until a request is granted.
        TextView hidden = phone(list, "陈静");
        assertEquals("获取号码", hidden.getText().toString());
        Ui.click(hidden);
        // An empty reason is refused with a toast, and the row keeps its label.
        ask("");
        assertEquals("请简写申请理由", TestSupport.lastToast());
        Ui.click(hidden);
        ask("核对报销单据");
        // The phone view is rebuilt on each poll, so the new 等待确认 label is seen without relaying
        // out the list.
        TestSupport.waitFor(() -> "等待确认".equals(phone(list, "陈静").getText().toString()));
        // Exactly one request is stored with target u131 and the typed reason.
        assertEquals(1, TestSupport.server().routes.store.find("phoneRequest", a -> "u131".equals(a.getString("targetUserId"))
                && "核对报销单据".equals(a.getString("applyReason"))).size());
    }

    /**
     * Refreshes with no network, then reloads once the connection is back. The row count must
     * equal the count before the offline refresh.
     */
    @Test
    public void reloadAfterAnOfflineRefreshListsEachContactOnce() {
        HomeActivity home = LoginSupport.login();
        home.findViewById(R.id.home_tab_contacts).performClick();
        ListView list = Ui.find(home, R.id.pinned_sListView);
        LoadingLayout loading = home.findViewById(R.id.loadingLayout_contact_list);
        TestSupport.waitFor(() -> list.getAdapter().getCount() >= 12 && loading.getStatus() == LoadingLayout.Success);
        // The count includes the letter header rows and is compared after the reload.
        int rows = list.getAdapter().getCount();
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // Clearing the active network info makes the refresh show the No_Network state.
        shadowOf(net).setActiveNetworkInfo(null);
        Ui.click(home.findViewById(R.id.main_fab));
        assertEquals(LoadingLayout.No_Network, loading.getStatus());
        shadowOf(net).setActiveNetworkInfo(online);
        ArrayList<View> reload = new ArrayList<>();
        loading.findViewsWithText(reload, "重新加载", View.FIND_VIEWS_WITH_TEXT);
        Ui.click(reload.get(0));
        TestSupport.waitFor(() -> loading.getStatus() == LoadingLayout.Success);
        // The same count means the reload replaced the rows rather than appending a second copy.
        assertEquals(rows, list.getAdapter().getCount());
    }

    @Test
    public void askedPersonAgreesOrRefuses() {
        ErpServer s = Ui.signedIn();
        // Saving u131 as the username makes the newly started home screen act as the person who
        // was asked.
        SPUtils.putString("username", "u131");
        HomeActivity host = TestSupport.start(HomeActivity.class, null);
        host.findViewById(R.id.home_tab_contacts).performClick();
        // The red point on the notice tab shows that pending notices have loaded.
        TestSupport.waitFor(() -> host.findViewById(R.id.img_redpoint_notice).getVisibility() == View.VISIBLE);
        Ui.click(host.findViewById(R.id.tv_notice));
        RecyclerView list = Ui.find(host, R.id.recyclerView_contactNotice);
        // Waits for two request notices, one to accept and one to refuse.
        java.util.List<?> rows = Ui.rows(list, 2);
        assertEquals("王芳申请查看您的手机号：核对值班补贴", ((ContactNoticeMultiEntity) rows.get(0)).getNoticeContent());
        assertEquals(View.VISIBLE, Ui.row(list, 1).findViewById(R.id.item_contactnotice_agree).getVisibility());

        Ui.click(Ui.row(list, 0).findViewById(R.id.item_contactnotice_agree));
        // Once accepted, row 0 no longer has an agree button.
        TestSupport.waitFor(() -> Ui.row(list, 0).findViewById(R.id.item_contactnotice_agree) == null);
        Ui.click(Ui.row(list, 1).findViewById(R.id.item_contactnotice_refuse));
        // The two answers leave pr1 and pr2 with different statuses, 2 and 1.
        TestSupport.waitFor(() -> "2".equals(s.routes.store.get("phoneRequest", "pr1").getString("status")));
        assertEquals("1", s.routes.store.get("phoneRequest", "pr2").getString("status"));
        // Row 0 keeps the same request text after both answers.
        assertEquals("王芳申请查看您的手机号：核对值班补贴", ((TextView) Ui.row(list, 0).findViewById(R.id.tv_item_contactnotice_title)).getText().toString());
    }

    @Test
    public void departmentToColleagueCall() {
        // Walks from the department list to a member, then to the member's department and on to a
        // colleague's card.
        Ui.signedIn();
        // nothing in the app opens the department list; it leads on to the members, the department and a colleague
        GroupContactsActivity groups = TestSupport.start(GroupContactsActivity.class, null);
        RecyclerView rv = groups.findViewById(R.id.recyclerView_group_contact);
        // Ui.rows waits until ten department rows are bound.
        assertEquals(10, Ui.rows(rv, 10).size());
        assertEquals("音乐办公室", ((TextView) Ui.row(rv, 0).findViewById(R.id.item_group_contact_name)).getText().toString());
        Ui.click(Ui.row(rv, 1));
        Activity members = Ui.following(groups);
        assertEquals(10, Ui.rows(members.findViewById(R.id.recyclerView_contacts_list), 10).size());
        Ui.click(members.findViewById(R.id.include_head_right));
        Activity department = Ui.following(members);
        assertEquals("音乐办公室", TestSupport.text(department, R.id.tv_department_detil_name));
        // The fourth member row opens that colleague's card.
        Ui.click(Ui.row(department.findViewById(R.id.recyclerView_department_detil), 3));
        ContactInfoActivity info = (ContactInfoActivity) Ui.following(department);

        Ui.click(info.findViewById(R.id.img_info_dial));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog names the number before anything is dialled.
        assertEquals("确定要给13800000000拨打电话吗？", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming starts an ACTION_DIAL intent with a tel: URI, which opens the dialer rather
        // than placing the call.
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }
}
