package info.jalnoria.taurus.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.contacts.ContactListEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;

/** Job 2: Home's contacts tab lists everybody under letter headers, searches, and asks to see a hidden mobile. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((ContactListEntity) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static TextView phone(ListView list, String name) {
        return list.getAdapter().getView(position(list, name), null, list).findViewById(R.id.item_contact_phone);
    }

    private static void ask(String reason) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_et_dialog)).setText(reason);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void contactsListSearchAndAskForMobile() {
        HomeActivity home = LoginSupport.login();
        home.findViewById(R.id.home_tab_contacts).performClick();
        ListView list = Ui.find(home, R.id.pinned_sListView);
        // the list is filled and sorted on a worker thread: wait for the letter headers at their places
        TestSupport.waitFor(() -> list.getAdapter().getCount() >= 12
                && "C".equals(((ContactListEntity) list.getAdapter().getItem(0)).getName()));
        assertEquals("陈静", ((ContactListEntity) list.getAdapter().getItem(1)).getName());
        assertEquals("13800000132", phone(list, "王芳").getText().toString());

        ((SearchView) home.findViewById(R.id.id_searchview)).setQuery("#示范物业二", false);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("王芳", ((ContactListEntity) list.getAdapter().getItem(0)).getName());
        ((SearchView) home.findViewById(R.id.id_searchview)).setQuery("", false);

        TextView hidden = phone(list, "陈静");
        assertEquals("获取号码", hidden.getText().toString());
        Ui.click(hidden);
        ask("");
        assertEquals("请简写申请理由", TestSupport.lastToast());
        Ui.click(hidden);
        ask("核对报销单据");
        TestSupport.waitFor(() -> "等待确认".equals(phone(list, "陈静").getText().toString()));
        assertEquals(1, TestSupport.server().routes.store.find("phoneRequest", a -> "u131".equals(a.getString("targetUserId"))
                && "核对报销单据".equals(a.getString("applyReason"))).size());
    }
}
